package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * HALT takes no operands; execute defers stopping to the machine.
 */
public class HaltCode extends ByteCode {

    /**
     * execute HALT instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        m.halt();
    }

    /**
     * initialize HALT instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) { }

    /**
     * HALT to string
     *
     * @return HALT as a string
     */
    @Override
    public String toString() {
        return "HALT";
    }
}
