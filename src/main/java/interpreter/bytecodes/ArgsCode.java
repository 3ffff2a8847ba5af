package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * Holds the ARGS operand as text; it is parsed only when the instruction runs, so a non-numeric
 * operand fails at execution, not at load.
 */
public class ArgsCode extends ByteCode {

    String n;

    /**
     * execute ARGS instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        m.setFrame(Integer.parseInt(n));
    }

    /**
     * initialize ARGS instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        this.n = args.get(0);
    }

    /**
     * ARGS to string
     *
     * @return ARGS as a string
     */
    @Override
    public String toString() {
        return "ARGS " + n;
    }
}
