/*
 * Records the entered function's name and start and end values with the debug machine and, when
 * tracing is on, prints an indented call line listing the argument values found on the run stack.
 */
package interpreter.bytecodes;

import interpreter.VirtualMachine;
import interpreter.debugger.DebugVirtualMachine;

import java.util.Vector;

public class FunctionCode extends ByteCode {

    private String name;
    private String start;
    private String end;

    /**
     * execute FUNCTION instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        // The cast throws ClassCastException unless this runs on a DebugVirtualMachine.
        DebugVirtualMachine dbvm = (DebugVirtualMachine) m;
        
        dbvm.setFunc(name, getStart(), getEnd());

        if ( dbvm.isTraceOn() ) {
            String n = name.toLowerCase();
            // main, read and write are still recorded by setFunc but never produce a trace line.
            if ( n.equals("main") || n.equals("read") || n.equals("write")) {
                return;
            }

            String indent = "";
            // Two spaces are added for each count in getFERsize, e.g. a size of 3 gives six
            // spaces.
            for (int i = 0; i < dbvm.getFERsize(); i++) {
                indent += "  ";
            }

            StringBuilder trace = new StringBuilder(indent + name + "(");

            // The FORMAL codes directly after this FUNCTION supply the arguments: each value is
            // read at run-stack size minus that FORMAL's offset, as FormalCode.execute computes
            // it, and the loop stops at the first non-FORMAL code.
            int j = dbvm.getPC() + 1;
            ByteCode bc = dbvm.getCode(j);
            // Starts empty so the first value has no leading comma, giving output such as f(4,7).
            String separator = "";

            while (bc instanceof FormalCode) {
                trace.append(separator).append(dbvm.getValue(dbvm.getRunStackSize() - Integer.parseInt(((FormalCode) bc).getOffset())));
                separator = ",";
                bc = dbvm.getCode(++j);
            }

            trace.append(")");
            System.out.println(trace.toString());
        }
        
    }

    /**
     * initialize FUNCTION instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        name = args.get(0);
        start = args.get(1);
        end = args.get(2);
    }

    /**
     * FUNCTION to string
     *
     * @return FUNCTION as a string
     */
    @Override
    public String toString() {
        return "FUNCTION " + name + " " + getStart() + " " + getEnd();
    }

    /**
     * Parsed on each call, so a non-numeric argument throws NumberFormatException here, in execute
     * or in toString.
     */
    public int getStart() {
        return Integer.parseInt( start );
    }

    public int getEnd() {
        return Integer.parseInt( end );
    }

    public String getName() {
        return name;
    }
}
