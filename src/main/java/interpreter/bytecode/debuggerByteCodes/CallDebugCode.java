package interpreter.bytecode.debuggerByteCodes;

import interpreter.VirtualMachine;
import interpreter.bytecode.CallCode;
import interpreter.debugger.debugVirtualMachine;

public class CallDebugCode extends CallCode{
	public CallDebugCode(){
		args = "";
	}
	
	@Override
	public String toString(){
		return CodeName + " " + args;
	}

	@Override
	public void execute(VirtualMachine t) {
		// The machine must be a debugVirtualMachine, or this cast throws ClassCastException. The
		// debugger scope opens before the call frame is built.
		debugVirtualMachine debug_t = (debugVirtualMachine) t;
		debug_t.BeginScope();
		
		// top of the run stack is read but left in place and unused
		Integer.valueOf(t.peekRunStack()).intValue();
		// The display text repeats args, so "foo" shows as "CALL foo  foo(".
		String displayCode = CodeName + " " + args + "  " + args + "(";
		
		t.callFrame(displayCode);
		t.jal(addrs);
	}

}
