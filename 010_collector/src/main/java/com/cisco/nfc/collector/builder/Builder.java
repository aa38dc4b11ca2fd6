package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;

/**
 * Common contract for key and value builders that pull one field out of a flow into an aggregation
 * field.
 */
public interface Builder {
    /**
     * Retrieve the value of the field associated with this builder from a DataFlow.
     * 
     * @param flow A reference to the flow that contains this value.
     * @param aggField The field in which to store this value.
     * @return A reference to the aggField holding the value.
     */
    public AggField getValue(Interpreter.DataFlow flow, AggField aggField)
            throws Interpreter.FieldNotFoundException;

    /**
     * Creates an AggField instance.
     * 
     * @return a reference to an AggField instance.
     */
    public AggField holderValue();

    public String getName();

    public String getId();

    /**
     * Retrieve the AggBuffer AggField type that matches this builder.
     * 
     * @return An integer representing a type of AggField.
     */
    public int getType();
}
