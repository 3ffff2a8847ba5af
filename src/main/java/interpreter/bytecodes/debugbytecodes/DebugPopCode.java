/*
 * Pops values as POP does, then removes the same count of symbols from the debug machine.
 */
package interpreter.bytecodes.debugbytecodes;

import interpreter.VirtualMachine;
import interpreter.bytecodes.PopCode;
import interpreter.debugger.DebugVirtualMachine;

public class DebugPopCode extends PopCode {

    @Override
    public void execute( VirtualMachine m ) {
        DebugVirtualMachine dbvm = (DebugVirtualMachine) m;

        super.execute(dbvm);

        dbvm.popSymbol(getCount());
    }
}
