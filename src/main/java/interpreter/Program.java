package interpreter;

import interpreter.bytecodes.ByteCode;

import java.util.Vector;

/**
 * The loaded instructions in file order; an instruction's index is its address.
 */
public class Program {

    private final Vector<ByteCode> codes;

    public Program( Vector<ByteCode> codes ) {
        this.codes = codes;
    }

    /**
     * get instruction
     *
     * @param addr address of instruction
     * @return the instruction at that address
     */
    public ByteCode getCode( int addr ) {
        // An address outside 0 to size-1 throws, so a program must reach HALT before its last
        // instruction.
        return codes.get(addr);
    }
}
