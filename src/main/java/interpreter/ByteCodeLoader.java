/*
 * Turns a bytecode file into a Program in two passes. The first pass splits each line on
 * whitespace and looks up the first word in the given name-to-class table. It creates that class
 * by reflection under interpreter.bytecodes, passes it the remaining words, and notes where each
 * LABEL sits. The second pass gives each CALL, GOTO and FALSEBRANCH the address noted for its
 * label. The two static tables decide whether the loaded program uses the plain or the debugger
 * instruction set.
 */
package interpreter;

import interpreter.bytecodes.ByteCode;
import interpreter.bytecodes.CallCode;
import interpreter.bytecodes.FalseBranchCode;
import interpreter.bytecodes.GoToCode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Reads a file of bytecodes, one instruction a line: its name, then its operands. Each name is
 * looked up in an instruction table that gives its class in interpreter.bytecodes.
 */
public class ByteCodeLoader {

    /** The instructions of a plain run. */
    public static final Map<String, String> CODES = new HashMap<>();
    /** The instructions under the debugger. */
    public static final Map<String, String> DEBUG_CODES = new HashMap<>();

    static {
        CODES.put("ARGS", "ArgsCode");
        CODES.put("BOP", "BopCode");
        CODES.put("CALL", "CallCode");
        CODES.put("DUMP", "DumpCode");
        CODES.put("FALSEBRANCH", "FalseBranchCode");
        CODES.put("GOTO", "GoToCode");
        CODES.put("HALT", "HaltCode");
        CODES.put("LABEL", "LabelCode");
        CODES.put("LIT", "LitCode");
        CODES.put("LOAD", "LoadCode");
        CODES.put("POP", "PopCode");
        CODES.put("READ", "ReadCode");
        CODES.put("RETURN", "ReturnCode");
        CODES.put("WRITE", "WriteCode");

        // The debug table starts as a copy of the plain one, and the puts below replace four
        // entries with classes in the debugbytecodes subpackage, since every looked-up name is
        // appended to "interpreter.bytecodes.". FORMAL, FUNCTION and LINE exist only here, so a
        // plain run of a file that contains them fails with Unknown instruction.
        DEBUG_CODES.putAll(CODES);
        DEBUG_CODES.put("CALL", "debugbytecodes.DebugCallCode");
        DEBUG_CODES.put("LIT", "debugbytecodes.DebugLitCode");
        DEBUG_CODES.put("POP", "debugbytecodes.DebugPopCode");
        DEBUG_CODES.put("RETURN", "debugbytecodes.DebugReturnCode");
        DEBUG_CODES.put("FORMAL", "FormalCode");
        DEBUG_CODES.put("FUNCTION", "FunctionCode");
        DEBUG_CODES.put("LINE", "debugbytecodes.LineCode");
    }

    private final String codeFile;
    private final Map<String, String> codes;

    public ByteCodeLoader( String codeFile, Map<String, String> codes ) {
        this.codeFile = codeFile;
        this.codes = codes;
    }

    /**
     * Loads every instruction, then gives each CALL, GOTO and FALSEBRANCH the address of its LABEL.
     *
     * @return the loaded program
     */
    public Program loadCodes() throws IOException, InstantiationException, IllegalAccessException, ClassNotFoundException {
        Vector<ByteCode> program = new Vector<>();
        HashMap<String, Integer> labels = new HashMap<>();

        for (String line : Files.readAllLines(Paths.get(codeFile))) {
            // Trimming first stops leading blanks from producing an empty first word; a blank line
            // still splits to one empty string, which is skipped below.
            Vector<String> args = new Vector<>(Arrays.asList(line.trim().split("\\s+")));
            String name = args.remove(0);
            if (name.isEmpty()) {
                continue;
            }
            if (!codes.containsKey(name)) {
                // Thrown as ClassNotFoundException so the caller reports it together with the
                // other reflective failures.
                throw new ClassNotFoundException("Unknown instruction: " + name);
            }
            ByteCode code = (ByteCode) Class.forName("interpreter.bytecodes." + codes.get(name)).newInstance();
            code.init(args);
            if (name.equals("LABEL")) {
                // A label's address is its own index, taken before it is added.
                labels.put(args.get(0), program.size());
            }
            program.add(code);
        }

        // This pass waits until every line is read, because a jump may name a label further down:
        // in GOTO start, LABEL f, LOAD, LIT, BOP, RETURN, LABEL start, the GOTO at 0 gets address
        // 6.
        for (ByteCode code : program) {
            if (code instanceof CallCode) {
                ((CallCode) code).setAddr(labels.get(((CallCode) code).getLabel()));
            } else if (code instanceof GoToCode) {
                ((GoToCode) code).setAddr(labels.get(((GoToCode) code).getLabel()));
            } else if (code instanceof FalseBranchCode) {
                ((FalseBranchCode) code).setAddr(labels.get(((FalseBranchCode) code).getLabel()));
            }
        }
        return new Program(program);
    }
}
