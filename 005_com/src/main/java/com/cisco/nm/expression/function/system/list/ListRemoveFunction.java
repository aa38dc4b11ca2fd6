/*
 * Removes the item at a zero-based index from the list in the first argument and returns the
 * changed list; the index comes from NumberComparitorFunction.parseInt applied to the second
 * argument.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.math.NumberComparitorFunction;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListRemoveFunction extends Function {

  public ListRemoveFunction()
  {
    super("list.remove", "Modifies a list by removing the nth item from a" +
    		" list (starting at 0)." +
        "The modified list is returned.", 
        new String[] {"list","n"});
  }

  public Value call(FunctionContext context, List<Value> parameters)
      throws FunctionException 
  {
    if (parameters.size() < 2) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    Value listValue = parameters.get(0);
    List<Value> list = ValueUtils.asInternalList(listValue,"list.remove list parameter:");
 
    long n = NumberComparitorFunction.parseInt(parameters.get(1));
    
    // For a list [a, b, c], n = 1 removes b and leaves [a, c]; n = 3 or any negative n raises
    // xde.list.InvalidListIndex before anything is removed.
    if (n >= list.size() || n < 0) {
      throw new FunctionException("xde.list.InvalidListIndex",
      "Invalid Index");
    }
    
    // The int cast selects List.remove(int), which removes by position; a boxed number would call
    // remove(Object) and look for an equal item instead.
    list.remove((int)n);
    
    // A LIST-typed argument is returned itself, one item shorter; other types get a new Value
    // around the converted list.
    if (listValue.getValueType() == Value.ValueType.LIST) {
      return listValue;
    } else {
      return new Value(list,false);
    }
  }
}
