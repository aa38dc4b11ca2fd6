package com.cisco.nfc.collector;

/**
 * Defines a class that is interested in listening for incoming option data for
 * an option that the interpreter is handling as a special case (the option is
 * not the variable-length field case).
 * 
 */

public interface OptionDataListener {

    /**
     * Callback for the special option.
     * 
     * @param packet Packet that is being interpreted
     * @param iterator DataFlowIterator for the data flow that defines the data
     * @exception com.cisco.nfc.collector.Interpreter.NDEFormatException Parse
     *                error if option data not as expected (the callback can
     *                throw the exception if it is unable to handle or ignore
     *                the data format correctly).
     */
    public void onOptionData(Packet packet,
            Interpreter.OptionDataFlowIterator iterator)
            throws Interpreter.NDEFormatException;

}
