package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * BOP passes its operator token unchanged to the machine, which decides what the token means.
 */
public class BopCode extends ByteCode {

    String arg;

    /**
     * execute BOP instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        // The operator string is forwarded as read, with no validation here.
        m.bop(arg);
    }

    /**
     * initialize BOP instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        arg = args.get(0);
    }


    /**
     * BOP to string
     *
     * @return BOP as a string
     */
    @Override
    public String toString() {
        return "BOP " + arg;
    }

}
