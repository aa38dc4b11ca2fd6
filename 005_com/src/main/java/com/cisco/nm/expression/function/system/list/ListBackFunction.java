/*
 * Returns the final item of the first argument, read as a list through ValueUtils.asInternalList;
 * a call with no arguments or with an empty list raises a FunctionException.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListBackFunction extends Function {

  public ListBackFunction()
  {
    super("list.back", "returns the last item from a list", new String[] { "list" });
  }

  public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
  {
    if (parameters.size() < 1) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    List<Value> list = ValueUtils.asInternalList(parameters.get(0),
        "list.back list parameter:");
    // An empty list has no last index (size() - 1 would be -1), so it is reported as
    // xde.list.EmptyList instead.
    if (list.isEmpty()) {
      throw new FunctionException("xde.list.EmptyList",
      "Empty List");
    }
    return list.get(list.size() - 1);
  }

}
