package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * WRITE prints whatever value the machine returns from write.
 */
public class WriteCode extends ByteCode {
   
    /**
     * execute WRITE instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        System.out.println(m.write());
    }

    /**
     * initialize WRITE instruction
     *
     * @param args arguments for instruction
     */
    @Override
    public void init( Vector<String> args ) {}

    /**
     * WRITE to string
     *
     * @return WRITE as a string
     */
    @Override
    public String toString() {
        return "WRITE";
    }
}
