package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * GOTO jumps to targetAddr, which stays null until setAddr resolves the label.
 */
public class GoToCode extends ByteCode {

    String label;
    Integer targetAddr;

    /**
     * execute GOTO instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        m.goTo(targetAddr);
    }

    /**
     * initialize GOTO instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {
        label = args.get(0);
    }

    /**
     * get label
     *
     * @return label as a string
     */
    public String getLabel() {
        return label;
    }

    /**
     * set address for GOTO
     *
     * @param a address of instruction
     */
    public void setAddr( Integer a ) {
        targetAddr = a;
    }

    /**
     * GOTO to string
     *
     * @return GOTO as a string
     */
    @Override
    public String toString() {
        return "GOTO " + label;
    }

}
