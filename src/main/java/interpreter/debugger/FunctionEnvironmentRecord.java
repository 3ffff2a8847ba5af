package interpreter.debugger;

/**
 * One active function: its name, its first and last source lines, its current line and its
 * symbols, each bound to its position on the run stack.
 */
class FunctionEnvironmentRecord {
    String name;
    /**
     * start and end are 1-based source lines; currentLine stays 0 until a LINE runs in this
     * function.
     */
    int start;
    int end;
    int currentLine;
    final Table symbols = new Table();
}
