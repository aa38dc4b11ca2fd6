/*
 * Sorts the list in the first argument in place by Value's natural ordering through
 * Collections.sort, and returns the changed list.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.Collections;
import java.util.List;

public class ListSortFunction extends Function {

  public ListSortFunction()
  {
    super("list.sort", "Modifies the given list by sorting it." +
    		"Lists containg numbers will be sorted in ascending numerical order." +
    		" All other lists will be treated as lists of Strings and sorted " +
    		"in ascending alphabetical order." +
    		"The modified list is returned.", 
        new String[] {"list"});
  }

  public Value call(FunctionContext context, List<Value> parameters)
      throws FunctionException 
  {
    if (parameters.size() < 1) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    Value listValue = parameters.get(0);
    List<Value> list = ValueUtils.asInternalList(listValue,"list.sort list parameter:");
 
    // Unlike list.reverse, this function rejects an empty list with xde.list.EmptyList rather than
    // returning it unchanged.
    if (list.isEmpty()) {
      throw new FunctionException("xde.list.EmptyList",
      "Empty List");
    }
    
    // Collections.sort is stable, so items that compare as equal keep their relative order; the
    // ordering itself comes from Value.compareTo.
    Collections.sort(list);
    
    // A LIST-typed argument is returned itself, now sorted; other types are wrapped in a new Value
    // around the sorted list.
    if (listValue.getValueType() == Value.ValueType.LIST) {
      return listValue;
    } else {
      return new Value(list,false);
    }
  }
}
