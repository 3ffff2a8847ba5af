package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * LIT may carry an optional identifier; when one is present, add is set so the debug subclass can
 * enter a symbol for it.
 */
public class LitCode extends ByteCode {

    String n;
    String id;
    boolean add = false;

    /**
     * execute LIT instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        m.pushLit(Integer.parseInt(n));
    }

    /**
     * initialize LIT instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        n = args.get(0);

        if (args.size() > 1) {
            id = args.get(1);
            add = true;
        }
    }

    /**
     * LIT to string
     *
     * @return LIT as a string
     */
    @Override
    public String toString() {
        return "LIT " + n + (id == null ? "" : " " + id);
    }

    public String getID() {
        return id;
    }

    public boolean getAddSym() {
        return add;
    }
}
