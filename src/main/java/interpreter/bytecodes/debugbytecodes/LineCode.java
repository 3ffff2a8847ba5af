package interpreter.bytecodes.debugbytecodes;

import interpreter.VirtualMachine;
import interpreter.bytecodes.ByteCode;
import interpreter.debugger.DebugVirtualMachine;

import java.util.Vector;

/**
 * LINE n marks the start of source line n; the debug machine stops after one whose line has a
 * breakpoint.
 */
public class LineCode extends ByteCode {

    private String line;

    /**
     * The cast means LINE runs only on a DebugVirtualMachine, which is why it appears only in
     * DEBUG_CODES.
     */
    @Override
    public void execute( VirtualMachine m ) {
        ((DebugVirtualMachine) m).setCurrentLine(Integer.parseInt(line));
    }

    @Override
    public void init( Vector<String> args ) {
        // The operand is parsed at execute time, so a non-numeric line number fails only when that
        // LINE runs.
        line = args.get(0);
    }

    @Override
    public String toString() {
        return "LINE " + line;
    }
}
