package interpreter.debugger.ui;

import interpreter.bytecodes.ReadCode;
import interpreter.debugger.DebugVirtualMachine;
import interpreter.debugger.Source;

import java.util.Scanner;
import java.util.Vector;

/**
 * The debugger's screen: shows the current function's source and carries out one command at a
 * time, read from the same standard input as READ.
 */
public class DebugUI {

    private static final String HELP = "sb N [N..]  set breakpoints\n"
            + "cb N [N..]  clear breakpoints\n"
            + "c           continue\n"
            + "dv          show variables\n"
            + "t on|off    function trace\n"
            + "q           quit\n"
            + "?           this list";

    private final DebugVirtualMachine dvm;

    public DebugUI( DebugVirtualMachine dvm ) {
        this.dvm = dvm;
    }

    /**
     * Prints the current function's lines: '*' marks a breakpoint, '<-----' the current line.
     */
    public void dumpSource() {
        Vector<Source> source = dvm.getSource();
        // A start below 1 is raised to 1 so source.get(i - 1) never gets a negative index.
        for (int i = Math.max(dvm.getFuncStart(), 1); i <= dvm.getFuncEnd(); i++) {
            Source line = source.get(i - 1);
            System.out.println((line.getIsBreakpoint() ? "*" : " ") + String.format("%3d. ", i)
                    + line.getSourceLine() + (i == dvm.getCurrentLine() ? "  <-----" : ""));
        }
    }

    /**
     * Reads one command and carries it out; end of input quits.
     */
    public void userCommand() {
        // Sharing READ's scanner takes commands and program input from one stream in order: in
        // "c\n3\n" the 3 answers READ. A second Scanner on System.in could buffer the other's
        // input.
        Scanner in = ReadCode.reader;
        System.out.print("> ");
        // End of input halts the machine, just as q does.
        if (!in.hasNext()) {
            dvm.halt();
            return;
        }
        String command = in.next();
        // Operands are the rest of the line: "sb 5 10" gives ["5","10"]; a bare command gives
        // [""], so a lone "t" shows the list.
        String[] args = in.nextLine().trim().split("\\s+");

        switch (command) {
            case "sb":
            case "cb":
                for (String arg : args) {
                    setBreakpoint(arg, command.equals("sb"));
                }
                break;
            case "c":
                // Runs on from the current pc until the next breakpoint or HALT.
                dvm.executeProgram();
                break;
            case "dv":
                for (String[] var : dvm.getVars()) {
                    System.out.println(var[0] + ": " + var[1]);
                }
                break;
            case "q":
                dvm.halt();
                break;
            case "t":
                if (args[0].equals("on") || args[0].equals("off")) {
                    dvm.setTraceOn(args[0].equals("on"));
                    break;
                }
                // any other operand falls through to the list
            default:
                System.out.println(HELP);
        }
    }

    private void setBreakpoint( String arg, boolean on ) {
        Vector<Source> source = dvm.getSource();
        // At most nine digits, so parseInt cannot overflow; a sign or any other text becomes 0 and
        // is refused.
        int line = arg.matches("\\d{1,9}") ? Integer.parseInt(arg) : 0;
        if (line < 1 || line > source.size()) {
            System.out.println("no such line: " + arg);
        } else {
            source.get(line - 1).setIsBreakpoint(on);
        }
    }
}
