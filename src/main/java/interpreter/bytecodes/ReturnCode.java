package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * val records the value on top of the stack after the frame is popped, for use in the debug trace.
 */
public class ReturnCode extends ByteCode {

    protected String label;
    protected int val;

    /**
     * execute RETURN instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        // The return address is popped before the frame.
        m.setPC(m.popReturnAddr());
        m.popFrame();
        // The value is read after the frame is removed, so it is whatever is then on top.
        val = m.peekRunStack();
    }

    /**
     * initialize RETURN instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        if (args.size() > 0) {
            label = args.get(0);
        } else {
            label = null;
        }
    }

    /**
     * RETURN to string
     *
     * @return RETURN as a string
     */
    @Override
    public String toString() {
        return label == null ? "RETURN" : "RETURN " + label;
    }

}
