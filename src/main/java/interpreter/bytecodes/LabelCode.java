package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * LABEL does nothing at runtime; it only marks a position for label resolution.
 */
public class LabelCode extends ByteCode {
    String label;

    /**
     * execute LABEL instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) { }

    /**
     * initialize LABEL instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        label = args.get(0);
    }

    /**
     * LABEL to string
     *
     * @return LABEL as a string
     */
    @Override
    public String toString() {
        return "LABEL " + label;
    }
}
