/*
 * Reads the command line and either runs a bytecode file loaded with the plain instruction table,
 * or gives a Debugger the source path and a loader, using the debug table, for that path plus
 * .cod. Read failures and reflective failures, such as an unknown instruction, print a message and
 * end the process with status 1.
 */
package interpreter;

import interpreter.debugger.Debugger;

import java.io.IOException;

/**
 * Starts the machine: {@code <codefile>} runs a file of bytecodes; {@code -d <source>} debugs the
 * program whose source is {@code <source>} and whose bytecodes are {@code <source>.cod}.
 */
public class Interpreter {

    private final String file;

    public Interpreter( String file ) {
        this.file = file;
    }

    void run() throws IOException, ReflectiveOperationException {
        new VirtualMachine(new ByteCodeLoader(file, ByteCodeLoader.CODES).loadCodes()).executeProgram();
    }

    void debug() throws IOException, ReflectiveOperationException {
        new Debugger(this).debugRun(file, new ByteCodeLoader(file + ".cod", ByteCodeLoader.DEBUG_CODES));
    }

    public static void main( String[] args ) {
        // Debug mode needs exactly two arguments with -d first; any other argument count than one,
        // such as two without -d, prints the usage line.
        boolean debug = args.length == 2 && args[0].equals("-d");
        if (args.length != 1 && !debug) {
            System.err.println("Usage: java -jar interpreter.jar <codefile> | -d <source>");
            System.exit(1);
        }
        try {
            if (debug) {
                new Interpreter(args[1]).debug();
            } else {
                new Interpreter(args[0]).run();
            }
        } catch (IOException e) {
            System.err.println("Cannot read " + e.getMessage());
            System.exit(1);
        } catch (ReflectiveOperationException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
