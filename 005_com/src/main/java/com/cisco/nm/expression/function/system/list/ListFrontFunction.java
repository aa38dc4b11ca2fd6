/*
 * Returns the item at index 0 of the first argument after conversion with
 * ValueUtils.asInternalList, and like list.back rejects a call with no arguments and an empty list
 * with FunctionException codes.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListFrontFunction extends Function {

  public ListFrontFunction()
  {
    super("list.front", "returns the first item from a list", new String[] {"list"});
  }

  public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
  {
    if (parameters.size() < 1) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    List<Value> list = ValueUtils.asInternalList(parameters.get(0),
        "list.front list parameter:");
    
    // Checked before get(0), which would otherwise throw an IndexOutOfBoundsException instead of
    // the xde.list.EmptyList error.
    if (list.isEmpty()) {
      throw new FunctionException("xde.list.EmptyList",
      "Empty List");
    }
    
    return list.get(0);
  }
}
