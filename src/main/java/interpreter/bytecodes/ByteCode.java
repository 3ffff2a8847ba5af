package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

/**
 * Instructions are built in two phases: init receives the operand tokens, execute then acts on a
 * machine.
 */
public abstract class ByteCode {
    /**
     * execute ByteCode instruction
     *
     * @param m virtual machine
     */
    public abstract void execute( VirtualMachine m );

    /**
     * initialize ByteCode instruction
     *
     * @param args arguments for instruction
     */
    public abstract void init( Vector<String> args );
}
