/*
 * Tests the interpreter from outside. Each test runs it as a child JVM on a named or freshly
 * written bytecode file with given standard input, then compares everything printed plus the exit
 * status with one expected string. The debugger tests share run.
 */
package interpreter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Runs Interpreter.main in its own process, as java -jar does, with the given standard input.
 */
public class InterpreterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * @return what the run printed, then "exit " and its exit status
     */
    public static String run( String input, String... args ) throws Exception {
        // The child loads compiled classes from target/classes, and it resolves relative paths
        // such as examples/ against the test's working directory.
        List<String> command = new ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "interpreter.Interpreter"));
        command.addAll(Arrays.asList(args));
        // Merging standard error lets usage and failure messages be checked in the same string.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes());
        process.getOutputStream().close();
        // Output is read to its end before waitFor, so the child cannot block on a full pipe.
        String output = new String(process.getInputStream().readAllBytes());
        return output + "exit " + process.waitFor();
    }

    private String file( String name, String text ) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Files.writeString(file.toPath(), text);
        return file.getPath();
    }

    @Test
    public void factorialOfFive() throws Exception {
        assertEquals("Enter an integer: 120\nexit 0", run("5\n", "examples/factorial.cod"));
    }

    @Test
    public void dumpPrintsEachInstructionAndItsFrames() throws Exception {
        String program = file("dump.cod", "GOTO start\nLABEL f<<2>>\nLOAD 0 n\nLIT 1\nBOP +\nRETURN\n"
                + "LABEL start\nLIT 0\nLIT 3\nDUMP ON\nARGS 1\nCALL f<<2>>\nDUMP OFF\nWRITE\nHALT\n");
        // LIT 0 and LIT 3 come before ARGS 1, so the frame starts at index 1: [0] [3]. LOAD 0
        // copies the 3, BOP + turns 3,1 into 4, and RETURN drops the callee frame, leaving [0,4];
        // DUMP lines are not printed.
        assertEquals("ARGS 1\n[0] [3]\nCALL f<<2>>   f(3)\n[0] [3]\nLOAD 0 n\n[0] [3,3]\nLIT 1\n[0] [3,3,1]\n"
                + "BOP +\n[0] [3,4]\nRETURN\n[0,4]\n4\nexit 0", run("", program));
    }

    @Test
    public void bopOperatorsAndFalseBranch() throws Exception {
        StringBuilder program = new StringBuilder();
        for (String op : "+ - * / == != < <= > >= | &".split(" ")) {
            // WRITE leaves its value, so POP 1 clears it; 7 and 2 under the twelve operators give
            // 9, 5, 14, 3 and the eight 0/1 results.
            program.append("LIT 7\nLIT 2\nBOP ").append(op).append("\nWRITE\nPOP 1\n");
        }
        // The first FALSEBRANCH pops 0 and skips writing 1; the second pops 5 and falls through,
        // so only 2 is written.
        program.append("LIT 0\nFALSEBRANCH a\nLIT 1\nWRITE\nLABEL a\nLIT 5\nFALSEBRANCH b\nLIT 2\nWRITE\nLABEL b\nHALT\n");
        assertEquals("9\n5\n14\n3\n0\n1\n0\n0\n1\n1\n1\n1\n2\nexit 0", run("", file("bop.cod", program.toString())));
    }

    @Test
    public void twoReadsFromOneInputStream() throws Exception {
        String program = file("read.cod", "READ\nREAD\nBOP +\nWRITE\nHALT\n");
        // Both READs take their numbers from one input stream; the prompts share a line because
        // the input is not echoed.
        assertEquals("Enter an integer: Enter an integer: 7\nexit 0", run("3\n4\n", program));
    }

    @Test
    public void unknownInstructionAndMissingFile() throws Exception {
        // LIT 1 loads before FOO is reached, yet loading stops at FOO, so nothing runs and the
        // exit status is 1.
        assertEquals("Unknown instruction: FOO\nexit 1", run("", file("foo.cod", "LIT 1\nFOO 2\n")));
        assertEquals("Cannot read nosuch.cod\nexit 1", run("", "nosuch.cod"));
    }
}
