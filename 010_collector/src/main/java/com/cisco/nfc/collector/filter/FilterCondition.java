/*
 * Answers whether a single data flow passes one filter test.
 */
package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.Interpreter;

public interface FilterCondition
{
  public boolean evaluate(Interpreter.DataFlow flow)
    throws Interpreter.FieldNotFoundException;  
}
