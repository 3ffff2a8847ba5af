package interpreter;

import interpreter.bytecodes.ByteCode;
import interpreter.bytecodes.DumpCode;

import java.util.Stack;
import java.util.StringJoiner;
import java.util.Vector;

/**
 * The stack machine: a run stack of ints split into frames, a stack of return addresses and a
 * program counter. It runs a program from address 0 until HALT.
 */
public class VirtualMachine {

    protected Program program;
    protected Vector<Integer> runStack = new Vector<>();
    private Stack<Integer> framePointers = new Stack<>();
    private Stack<Integer> returnAddrs = new Stack<>();
    protected int pc;
    protected boolean isRunning = true;
    private boolean dumpOn;

    public VirtualMachine( Program program ) {
        this.program = program;
        // Frame 0 starts at index 0, so the main program's values form the bottom frame and
        // framePointers.peek never finds an empty stack.
        framePointers.push(0);
    }

    /**
     * Runs the program until HALT.
     */
    public void executeProgram() {
        while (isRunning) {
            step();
        }
    }

    /**
     * Fetches and executes one instruction, dumps it when DUMP is on, and advances the counter.
     */
    protected void step() {
        ByteCode code = program.getCode(pc);
        code.execute(this);
        // DUMP ON and DUMP OFF are never printed themselves, only the instructions between them.
        if (dumpOn && !(code instanceof DumpCode)) {
            System.out.println(code);
            StringJoiner frames = new StringJoiner(" ");
            for (int f = 0; f < framePointers.size(); f++) {
                // Each frame runs from its pointer to the next one, the last to the top: pointers
                // [0,1] over [0,3] print "[0] [3]".
                int end = f + 1 < framePointers.size() ? framePointers.get(f + 1) : runStack.size();
                frames.add(runStack.subList(framePointers.get(f), end).toString().replace(" ", ""));
            }
            System.out.println(frames);
        }
        // The counter moves after execute, so a jump to a LABEL's address resumes at the
        // instruction after that LABEL.
        pc++;
    }

    private int popRunStack() {
        return runStack.remove(runStack.size() - 1);
    }

    /**
     * ARGS: the top n values become a new frame.
     */
    public void setFrame( int n ) {
        // Example: with [0,3] on the stack, ARGS 1 pushes pointer 1, so the new frame is [3].
        framePointers.push(runStack.size() - n);
    }

    /**
     * CALL: saves the return address and jumps.
     */
    public void changeAddr( Integer addr ) {
        // The saved address is the CALL's own; with the increment in step, returning to it resumes
        // just after the CALL.
        returnAddrs.push(pc);
        pc = addr;
    }

    /**
     * @return the values of the top frame
     */
    public Vector<Integer> getArgs() {
        return new Vector<>(runStack.subList(framePointers.peek(), runStack.size()));
    }

    public int popReturnAddr() {
        return returnAddrs.pop();
    }

    public void setPC( int addr ) {
        pc = addr;
    }

    /**
     * RETURN: drops the top frame, keeping its top value as the result on the caller's frame.
     */
    public void popFrame() {
        int result = popRunStack();
        // Example: [0,3,4] with the top frame at 1 gives result 4, truncates to [0] and pushes,
        // leaving [0,4].
        runStack.setSize(framePointers.pop());
        runStack.add(result);
    }

    public int peekRunStack() {
        return runStack.lastElement();
    }

    /**
     * Pops two values and pushes the result; comparisons, | and & give 1 or 0.
     *
     * @param op operator
     */
    public void bop( String op ) {
        // Right is popped first, so LIT 7, LIT 2, BOP - gives 5; "/" truncates toward zero, 7 / 2
        // being 3, and throws ArithmeticException on 0.
        int right = popRunStack();
        int left = popRunStack();
        runStack.add(switch (op) {
            case "+" -> left + right;
            case "-" -> left - right;
            case "*" -> left * right;
            case "/" -> left / right;
            case "==" -> left == right ? 1 : 0;
            case "!=" -> left != right ? 1 : 0;
            case "<" -> left < right ? 1 : 0;
            case "<=" -> left <= right ? 1 : 0;
            case ">" -> left > right ? 1 : 0;
            case ">=" -> left >= right ? 1 : 0;
            // | and & test for non-zero, not bits: 7 | 2 gives 1.
            case "|" -> left != 0 || right != 0 ? 1 : 0;
            case "&" -> left != 0 && right != 0 ? 1 : 0;
            default -> throw new IllegalArgumentException("Unknown operator: " + op);
        });
    }

    /**
     * FALSEBRANCH: pops the top value and jumps when it is 0.
     */
    public void falseBranch( Integer addr ) {
        if (popRunStack() == 0) {
            pc = addr;
        }
    }

    public void goTo( Integer addr ) {
        pc = addr;
    }

    public void pushLit( int n ) {
        runStack.add(n);
    }

    /**
     * LOAD: pushes a copy of the value at that offset in the top frame.
     */
    public void load( int offset ) {
        // Offset 0 is the first value of the top frame, the first argument after ARGS.
        runStack.add(runStack.get(framePointers.peek() + offset));
    }

    public void pop( int n ) {
        for (int i = 0; i < n; i++) {
            popRunStack();
        }
    }

    public void read( int n ) {
        runStack.add(n);
    }

    /**
     * @return the top value, left in place
     */
    public int write() {
        // The value stays on the stack; a program drops it with POP.
        return peekRunStack();
    }

    public void halt() {
        isRunning = false;
    }

    public void setDumpOn( boolean on ) {
        dumpOn = on;
    }
}
