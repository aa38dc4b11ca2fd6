/*
 * Inserts every argument after the first at the start of the list in the first argument, keeping
 * their argument order, and returns the changed list.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListPushFrontFunction extends Function {

  public ListPushFrontFunction()
  {
    super("list.pushfront", "Modifies a list by adding a set of items to " +
        "the start of a list." +
    		"The modified list is returned.", 
        new String[] {"list",ELIPSES});
  }

  public Value call(FunctionContext context, List<Value> parameters)
      throws FunctionException 
  {
    if (parameters.size() < 2) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    Value listValue = parameters.get(0);
    List<Value> list = ValueUtils.asInternalList(listValue,"list.pushfront list parameter:");

    // Walking the arguments backwards and inserting each at index 0 keeps their order: for list
    // [x] and items a, b, inserting b gives [b, x], then inserting a gives [a, b, x].
    for (int i = parameters.size()-1; i > 0; i--) {
      list.add(0,parameters.get(i));
    }
    
    if (listValue.getValueType() == Value.ValueType.LIST) {
      return listValue;
    } else {
      return new Value(list,false);
    }
  }
}
