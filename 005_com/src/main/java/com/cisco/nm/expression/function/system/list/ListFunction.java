/*
 * Creates a list Value straight from the call's arguments, so the items appear in argument order.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ListFunction extends Function {

  public ListFunction()
  {
    super("list.new", "creates a list from the expression values." +
        "<br>" +
        "If no arguments are given a new empty list is returned." +
        "<br>" +
        "<pre>"+
        "  e.g. list.new(\"a\", \"b\") returns a list containing two items"+
        " \"a\" and \"b\".<pre>", new String[] { ELIPSES });
  }

  public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
  {
    
    // No size check is made: zero arguments give an empty list, and the arguments list itself goes
    // to the Value constructor without being copied here.
    return new Value(parameters);
  }
}
