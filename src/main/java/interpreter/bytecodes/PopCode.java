package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * POP's count is parsed on every call, and getCount also feeds symbol removal in the debug
 * subclass.
 */
public class PopCode extends ByteCode {

    String n;

    /**
     * execute POP instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        m.pop(Integer.parseInt(n));
    }

    /**
     * initialize POP instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        n = args.get(0);
    }

    /**
     * POP to string
     *
     * @return POP as a string
     */
    @Override
    public String toString() {
        return "POP " + n;
    }

    public int getCount() {
        return Integer.parseInt( n );
    }
}
