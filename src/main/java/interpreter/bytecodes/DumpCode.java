/*
 * Turns the debug machine's dump setting on or off, chosen once from the first argument at init.
 */
package interpreter.bytecodes;

import interpreter.VirtualMachine;

import java.util.Vector;

public class DumpCode extends ByteCode {

    private boolean isOn;

    @Override
    public void init( Vector<String> args ) {
        // Only the exact text "ON" enables dumping; "OFF", "on" or anything else disables it.
        if ( args.firstElement().equals("ON") ) {
            isOn = true;
        } else {
            isOn = false;
        }
    }

    @Override
    public void execute( VirtualMachine m ) {
        m.setDumpOn(isOn);
    }

}
