/*
 * Loads a bytecode program, wraps it in a debugging virtual machine that also loads the named
 * source file, and hands control to a text UI that prints the source and then runs one user
 * command, over and over.
 */
package interpreter.debugger;

import interpreter.ByteCodeLoader;
import interpreter.Interpreter;
import interpreter.Program;
import interpreter.debugger.ui.DebugUI;

import java.io.IOException;

public class Debugger {
    private DebugUI ui;
    private DebugVirtualMachine dvm;
    private Interpreter interpreter;

    public Debugger(Interpreter interpreter){
        this.interpreter=interpreter;
    }

    public void debugRun(String filename, ByteCodeLoader loader)  throws IOException, InstantiationException, IllegalAccessException,ClassNotFoundException {
        Program program = loader.loadCodes();

        dvm = new DebugVirtualMachine(program);
        dvm.loadSource(filename);
        ui=new DebugUI(dvm);
        while(true){

            ui.dumpSource();
            ui.userCommand();

            // The running flag is checked after each command, so the loop exits only once the
            // machine reports it has stopped.
            if (!dvm.getIsRunning())
                break;
        }
    }
}
