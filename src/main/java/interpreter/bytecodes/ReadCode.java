package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Scanner;
import java.util.Vector;

/**
 * READ prompts on standard output and reads one integer from standard input.
 */
public class ReadCode extends ByteCode {

    /** One Scanner on standard input for the whole run; the debugger's screen reads it too. */
    public static final Scanner reader = new Scanner(System.in);

    /**
     * execute READ instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        // Input that is not an integer throws InputMismatchException.
        System.out.print("Enter an integer: ");
        m.read(reader.nextInt());
    }

    /**
     * initialize READ instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {}

    /**
     * READ to string
     *
     * @return READ as a string
     */
    @Override
    public String toString() {
        return "READ";
    }
}
