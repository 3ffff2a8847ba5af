/*
 * Debugger pop bytecode: passes the count to the debug machine's popEnv, removes that many run
 * stack values, then prints the instruction.
 */
package interpreter.bytecode.debuggerByteCodes;

import interpreter.VirtualMachine;
import interpreter.bytecode.PopCode;
import interpreter.debugger.debugVirtualMachine;

public class PopDebugCode extends PopCode{
	@Override
	public String toString() {
		return CodeName + " " + args;
	}
	@Override
	public void execute(VirtualMachine t) {
		
		// Throws ClassCastException unless the machine is a debugVirtualMachine.
		debugVirtualMachine debug_t = (debugVirtualMachine) t;
		debug_t.popEnv(args);
		int i = Integer.parseInt(args);
		// For example, args "3" pops three values, while zero or a negative count pops none.
		for (; i > 0; i--) {
			t.popRunStack();
		}
		
		String displayCode = CodeName + " " + args;
		
		t.printBytecode(displayCode);
	}

}
