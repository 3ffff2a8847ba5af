/*
 * Drives the debugger end to end through the -d option of the shared run helper, feeding commands
 * and program input on one standard input. Each test checks that chosen pieces of the output
 * appear in order, using example sources or small programs written with their .cod beside them.
 */
package interpreter.debugger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static interpreter.InterpreterTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Debugs programs through Interpreter -d, which joins the Debugger to the loader and the machine.
 */
public class DebuggerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private void assertInOrder( String output, String... parts ) {
        int at = 0;
        for (String part : parts) {
            // Each search starts where the previous part was found, so the parts must appear in
            // the given order.
            at = output.indexOf(part, at);
            assertTrue("missing in order: " + part + "\n" + output, at >= 0);
        }
    }

    /** Writes a source and its bytecodes beside it, as -d reads them; returns the source's path. */
    private String program( String name, String text, String codes ) throws Exception {
        File source = tmp.newFile(name);
        Files.writeString(source.toPath(), text);
        Files.writeString(new File(source.getPath() + ".cod").toPath(), codes);
        return source.getPath();
    }

    /** A source whose line 2 binds x to 2, shadowing line 1's x; the POP on line 3 removes it. */
    private String shadowing() throws Exception {
        return program("shadow.x", "x = 1\n{ x = 2\n}\nend\n",
                "LINE 1\nLIT 1 x\nLINE 2\nLIT 2 x\nLINE 3\nPOP 1\nLINE 4\nHALT\n");
    }

    @Test
    public void breakpointTraceAndVariables() throws Exception {
        String output = run("sb 5 10\nt on\nc\n3\ndv\nc\nq\n", "-d", "examples/factorial.x");
        assertInOrder(output, "Enter an integer: ", "    factorial(3)\n      factorial(2)\n        factorial(1)\n"
                + "   3.     int factorial(int n) {\n   4.         if (n < 2) then {\n*  5.             return 1  <-----\n"
                + "   6.         }\n   7.         return n * factorial(n - 1)\n   8.     }\n> n: 1\n",
                "        exit factorial: 1\n      exit factorial: 2\n    exit factorial: 6\n6\n", "* 10. }  <-----\n", "exit 0");
    }

    @Test
    public void traceSeparatesArguments() throws Exception {
        String source = program("two.x", "int f(int a, int b) {\n}\nf(1, 2)\n", "GOTO start\nLABEL f\nFUNCTION f 1 2\n"
                + "FORMAL a 1\nFORMAL b 0\nRETURN f\nLABEL start\nLINE 3\nLIT 1\nLIT 2\nARGS 2\nCALL f\nHALT\n");
        assertInOrder(run("t on\nc\n", "-d", source), "    f(1,2)\n", "exit 0");
    }

    @Test
    public void popRestoresShadowedSymbol() throws Exception {
        assertInOrder(run("sb 3 4\nc\ndv\nc\ndv\nq\n", "-d", shadowing()), "x: 2\n", "x: 1\n", "exit 0");
    }

    @Test
    public void breakpointOutsideSourceIsRefused() throws Exception {
        // The source has four lines, so 9 is out of range and x is not a number; only 4 is set,
        // and c stops there.
        assertInOrder(run("sb 9 x 4\nc\nq\n", "-d", shadowing()),
                "no such line: 9\nno such line: x\n", "*  4. end  <-----", "exit 0");
    }
}
