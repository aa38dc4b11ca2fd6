/*
 * Fetches the item at a zero-based index, with the first argument converted by
 * ValueUtils.asInternalList and the second read as a whole number by
 * NumberComparitorFunction.parseInt.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.math.NumberComparitorFunction;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListItemFunction extends Function {

  public ListItemFunction()
  {
    super("list.item", "returns the nth item from a list (starting at 0)", new String[] {"list","n"});
  }

  public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
  {
    if (parameters.size() < 2) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    List<Value> list = ValueUtils.asInternalList(parameters.get(0),
        "list.item list parameter:");
    
    long n = NumberComparitorFunction.parseInt(parameters.get(1));
    
    // The index is kept as a long and checked before narrowing; for a three-item list, n = 2
    // returns the last item, while n = 3 or n = -1 raise xde.list.InvalidListIndex.
    if (n >= list.size() || n < 0) {
      throw new FunctionException("xde.list.InvalidListIndex",
      "Invalid Index");
    }
    
    // n is now below list.size(), so the int cast keeps its value.
    return list.get((int)n);
  }
}
