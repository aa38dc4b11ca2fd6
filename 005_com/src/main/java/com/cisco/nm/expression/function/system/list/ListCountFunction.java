/*
 * Reports how many items the first argument holds, once converted with ValueUtils.asInternalList,
 * as an Integer Value.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListCountFunction extends Function {

  public ListCountFunction()
  {
    super("list.count", "returns the number of items in a list", new String[] {"list"});
  }

  public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
  {
    // Only a lower bound is checked, so list.count(a, b) counts a and ignores b.
    if (parameters.size() < 1) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    List<Value> list = ValueUtils.asInternalList(parameters.get(0),
        "list.count list parameter:");
    
    // An empty list gives 0 rather than an error, unlike list.front and list.back.
    return new Value(Integer.valueOf(list.size()));
  }
}
