package interpreter.debugger;

import interpreter.Program;
import interpreter.VirtualMachine;
import interpreter.bytecodes.ByteCode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Stack;
import java.util.Vector;

/**
 * The machine under the debugger. It keeps a record for each active function, starting with
 * main's, and the source lines with their breakpoints. A symbol's position counts from 1 at the
 * bottom of the run stack.
 */
public class DebugVirtualMachine extends VirtualMachine {

    private final Stack<FunctionEnvironmentRecord> fers = new Stack<>();
    private final Vector<Source> source = new Vector<>();
    private boolean traceOn;
    private boolean atBreakpoint;

    public DebugVirtualMachine( Program program ) {
        super(program);
        // main's record is pushed here so fers.peek works before any FUNCTION; loadSource then
        // names it and gives its lines.
        newFER();
    }

    /**
     * Reads the source; main's record spans all of it.
     *
     * @param filename source file
     */
    public void loadSource( String filename ) throws IOException {
        for (String line : Files.readAllLines(Paths.get(filename))) {
            Source s = new Source();
            s.setSourceLine(line);
            source.add(s);
        }
        setFunc("main", 1, source.size());
    }

    /**
     * Runs until HALT, or until a LINE whose line has a breakpoint has executed.
     */
    @Override
    public void executeProgram() {
        // Cleared on entry, so continuing from a breakpoint doesn't stop again at once.
        atBreakpoint = false;
        // The test comes after each step: the stop follows the LINE, with pc already past it.
        while (isRunning && !atBreakpoint) {
            step();
        }
    }

    /**
     * LINE: sets the current line of the current function.
     */
    public void setCurrentLine( int line ) {
        fers.peek().currentLine = line;
        // Lines count from 1; a LINE beyond the source throws. Each LINE overwrites the flag, so
        // only the last one matters.
        atBreakpoint = source.get(line - 1).getIsBreakpoint();
    }

    public boolean getIsRunning() {
        return isRunning;
    }

    public int getPC() {
        return pc;
    }

    public ByteCode getCode( int addr ) {
        return program.getCode(addr);
    }

    public int getRunStackSize() {
        return runStack.size();
    }

    public int getValue( int position ) {
        // Positions count from 1: position 1 is run stack index 0.
        return runStack.get(position - 1);
    }

    public void newFER() {
        fers.push(new FunctionEnvironmentRecord());
    }

    public void endFER() {
        fers.pop();
    }

    public int getFERsize() {
        return fers.size();
    }

    public void setFunc( String name, int start, int end ) {
        FunctionEnvironmentRecord fer = fers.peek();
        fer.name = name;
        fer.start = start;
        fer.end = end;
    }

    public String getFuncName() {
        return fers.peek().name;
    }

    public int getFuncStart() {
        return fers.peek().start;
    }

    public int getFuncEnd() {
        return fers.peek().end;
    }

    public int getCurrentLine() {
        return fers.peek().currentLine;
    }

    public void enterSymbol( String id, int position ) {
        fers.peek().symbols.put(id, position);
    }

    public void popSymbol( int n ) {
        fers.peek().symbols.popIds(n);
    }

    /**
     * @return the current function's variables, each a name and its value
     */
    public String[][] getVars() {
        String[][] vars = fers.peek().symbols.getVar();
        for (String[] var : vars) {
            // The table gives each position as text; it is replaced in place by the value, so a
            // symbol at position 2 over [1,2] shows 2.
            var[1] = String.valueOf(getValue(Integer.parseInt(var[1])));
        }
        return vars;
    }

    public Vector<Source> getSource() {
        return source;
    }

    public boolean isTraceOn() {
        return traceOn;
    }

    public void setTraceOn( boolean on ) {
        traceOn = on;
    }
}
