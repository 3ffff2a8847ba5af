/*
 * Pushes a literal as LIT does and, if a name was given, binds it in the debug symbol table.
 */
package interpreter.bytecodes.debugbytecodes;

import interpreter.VirtualMachine;
import interpreter.bytecodes.LitCode;
import interpreter.debugger.DebugVirtualMachine;

public class DebugLitCode extends LitCode {

    @Override
    public void execute( VirtualMachine m ) {
        DebugVirtualMachine dbvm = (DebugVirtualMachine) m;

        super.execute(dbvm);

        if (getAddSym()) {
            // Read after the push, so the offset counts the new value: pushing onto 2 values
            // records 3.
            int offset = dbvm.getRunStackSize();
            dbvm.enterSymbol(getID(), offset);
        }
    }
}
