package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * FALSEBRANCH carries a label whose address is supplied later through setAddr; until that happens
 * targetAddr is null.
 */
public class FalseBranchCode extends ByteCode {

    String label;
    Integer targetAddr;

    /**
     * execute FALSEBRANCH instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        // The machine decides whether to branch; this instruction only supplies the resolved
        // address.
        m.falseBranch(targetAddr);
    }

    /**
     * initialize FALSEBRANCH instruction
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
     * set address for FALSEBRANCH
     *
     * @param addr address of instruction
     */
    public void setAddr( Integer addr ) {
        targetAddr = addr;
    }

    /**
     * FALSEBRANCH to string
     *
     * @return FALSEBRANCH as a string
     */
    @Override
    public String toString() {
        return "FALSEBRANCH " + label;
    }
}
