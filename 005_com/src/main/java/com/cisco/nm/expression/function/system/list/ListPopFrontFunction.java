/*
 * Removes the item at index 0 from the list in the first argument and returns the changed list,
 * rejecting a call with no arguments and an empty list with FunctionException codes.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListPopFrontFunction extends Function {

  public ListPopFrontFunction()
  {
    super("list.popfront", "Modifies a list by removing the first item from a list." +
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
    List<Value> list = ValueUtils.asInternalList(listValue,"list.popfront list parameter:");

    // list.remove(0) on an empty list would throw IndexOutOfBoundsException, so this check turns
    // that case into xde.list.EmptyList.
    if (list.isEmpty()) {
      throw new FunctionException("xde.list.EmptyList",
          "Empty List");
    }
    
    list.remove(0);
    
    // When the argument already has LIST type it is handed back, now one item shorter; other
    // argument types get a new Value wrapped around the converted list.
    if (listValue.getValueType() == Value.ValueType.LIST) {
      return listValue;
    } else {
      return new Value(list,false);
    }
  }
}
