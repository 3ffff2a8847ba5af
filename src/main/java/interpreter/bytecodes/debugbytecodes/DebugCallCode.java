/*
 * Performs the normal CALL jump and argument capture, then has the debug machine open a new frame
 * record.
 */
package interpreter.bytecodes.debugbytecodes;

import interpreter.VirtualMachine;
import interpreter.bytecodes.CallCode;
import interpreter.debugger.DebugVirtualMachine;

public class DebugCallCode extends CallCode {

    @Override
    public void execute( VirtualMachine m ) {
        DebugVirtualMachine dbvm = (DebugVirtualMachine) m;

        super.execute(dbvm);

        // Runs after super.execute, so the jump and argument capture happen first.
        dbvm.newFER();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
