package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * The target address is filled in later through setAddr from the label, so target stays null until
 * that resolution step runs.
 */
public class CallCode extends ByteCode {

    private String label;
    private Integer target;
    private Vector argValues;

    /**
     * execute CALL instruction
     *
     * @param m virtual machine
     */
    @Override
    public void execute( VirtualMachine m ) {
        m.changeAddr(target);

        // The arguments are captured only after the jump, so they exist only once the call has
        // executed.
        argValues = m.getArgs();
    }

    /**
     * initialize CALL instruction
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
     * set address for CALL
     *
     * @param addr address of instruction
     */
    public void setAddr( Integer addr ) {
        target = addr;
    }

    /**
     * CALL to string
     *
     * @return CALL as a string
     */
    @Override
    public String toString() {
        // Before execute runs, argValues is null and this method throws a NullPointerException.
        String func;

        // A label such as "f<3>" is printed as the function name "f" by cutting at the first '<'.
        int paren = label.indexOf('<');
        if (paren != -1) {
            func = label.substring(0, paren);
        } else {
            func = label;
        }

        StringBuilder str = new StringBuilder("CALL " + label + "   " + func + "(");

        int i = 0;

        if ( !argValues.isEmpty() ) {
            str.append(argValues.get(i));
        }

        // The counter advances even when the list is empty; the loop below then simply does not
        // run.
        i++;

        while (i<argValues.size()) {
            str.append(",").append(argValues.get(i));
            i++;
        }

        str.append(")");

        return str.toString();
    }
}
