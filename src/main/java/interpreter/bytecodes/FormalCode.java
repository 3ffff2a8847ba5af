package interpreter.bytecodes;

import interpreter.VirtualMachine;
import interpreter.debugger.DebugVirtualMachine;

import java.util.Vector;

/**
 * FORMAL works only on a DebugVirtualMachine; the cast throws ClassCastException on a plain
 * machine.
 */
public class FormalCode extends ByteCode {

    private String arg;
    private String offset;

    /**
     * execute FORMAL instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        DebugVirtualMachine dbvm = (DebugVirtualMachine) m;

        // The offset counts back from the current stack size; for example, size 5 and offset 2
        // bind the symbol to position 3.
        dbvm.enterSymbol(arg, (dbvm.getRunStackSize() - Integer.parseInt(offset)));
    }

    /**
     * initialize FORMAL instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        arg = args.get(0);
        offset = args.get(1);
    }

    /**
     * FORMAL to string
     *
     * @return FORMAL as a string
     */
    @Override
    public String toString() {
        return "FORMAL " + arg + " " + offset;
    }

    public String getOffset() {
        return offset;
    }

}
