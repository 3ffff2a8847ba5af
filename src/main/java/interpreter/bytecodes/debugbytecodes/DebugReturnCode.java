/*
 * Performs RETURN, optionally prints an indented exit line with the returned value, then closes
 * the current frame record.
 */
package interpreter.bytecodes.debugbytecodes;

import interpreter.VirtualMachine;
import interpreter.bytecodes.ReturnCode;
import interpreter.debugger.DebugVirtualMachine;

public class DebugReturnCode extends ReturnCode {

    @Override
    public void execute( VirtualMachine m ) {
        DebugVirtualMachine dbvm = (DebugVirtualMachine) m;

        super.execute(dbvm);

        if ( dbvm.isTraceOn() ) {
            // Skips main, read and write, matching FunctionCode's entry trace; val is the stack
            // top ReturnCode read.
            String n = dbvm.getFuncName().toLowerCase();
            if ( !n.equals("main") && !n.equals("read") && !n.equals("write")) {
                String indent = "";
                for (int i = 0; i < dbvm.getFERsize(); i++) {
                    indent += "  ";
                }

                System.out.println(indent + "exit " + dbvm.getFuncName() + ": " + val);
            }
        }

        // Runs after the trace, so getFERsize above is measured before the record closes.
        dbvm.endFER();
    }

}
