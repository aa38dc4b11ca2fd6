/*
 * Compares two lists item by item and returns a Boolean Value; each argument is converted with
 * ValueUtils.asInternalList under its own error prefix, so a failure names list1 or list2.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListEqualsFunction extends Function {

  public ListEqualsFunction()
  {
    super("list.eq", "Checks two lists contains the same information." +
        "<br>" +
        "Returns TRUE if they are equal FALSE otherwise." +
        "<br>" +
    		"A full string comparison of each list item is performed (including whitespace and any other formatting).", 
        new String[] {"list1","list2"});
  }

  public Value call(FunctionContext context, List<Value> parameters)throws FunctionException 
  {
    // At least two arguments are needed; a third or later one is ignored.
    if (parameters.size() < 2) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    List<Value> list1 = ValueUtils.asInternalList(parameters.get(0),
        "list.eq list1 parameter:");

    List<Value> list2 = ValueUtils.asInternalList(parameters.get(1),
        "list.eq list2 parameter:");
    
    // List.equals requires the same size and pairwise equal items in the same order, judged by
    // Value.equals; for example [a, b] against [b, a] gives FALSE, and two empty lists give TRUE.
    if (list1.equals(list2)) {
      return new Value(Boolean.valueOf(true));
    }
    return new Value(Boolean.valueOf(false));
    
  }

}
