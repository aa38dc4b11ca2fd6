/*
 * Answers whether the first argument, converted with ValueUtils.asInternalList, has no items, and
 * returns the answer as a Boolean Value.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListEmptyFunction extends Function {

  public ListEmptyFunction()
  {
    super("list.empty", "returns TRUE is the list is empty, FALSE otherwise", new String[] {"list"});
  }

  public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
  {
    // Zero arguments is an error; more than one is allowed, and only the first is examined.
    if (parameters.size() < 1) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    List<Value> list = ValueUtils.asInternalList(parameters.get(0),
        "list.empty list parameter:");
    
    // Unlike list.front or list.sort, this function treats an empty list as normal input and
    // returns TRUE for it.
    return new Value(Boolean.valueOf(list.isEmpty()));
  }
}
