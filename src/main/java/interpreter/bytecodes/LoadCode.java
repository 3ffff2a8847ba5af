package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * LOAD requires two operands; a missing identifier throws at init.
 */
public class LoadCode extends ByteCode {

    String n;
    String id;

    /**
     * execute LOAD instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        // Only the numeric offset affects execution; the identifier is kept for display.
        m.load(Integer.parseInt(n));
    }

    /**
     * initialize LOAD instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        n = args.get(0);
        id = args.get(1);
    }

    /**
     * LOAD to string
     *
     * @return LOAD as a string
     */
    @Override
    public String toString() {
        return "LOAD " + n + " " + id;
    }
}
