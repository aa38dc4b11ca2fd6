/*
 * Appends every argument after the first, in order, to the list in the first argument and returns
 * the changed list.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListPushBackFunction extends Function {

  public ListPushBackFunction()
  {
    super("list.pushback", "Modifies a list be adding a set of items to the " +
    		"end of a list." +
    		"The modified list is returned.", 
        new String[] {"list",ELIPSES});
  }

  public Value call(FunctionContext context, List<Value> parameters)
      throws FunctionException 
  {
    // A list and at least one item are required, so list.pushback(l) on its own is an error rather
    // than doing nothing.
    if (parameters.size() < 2) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    Value listValue = parameters.get(0);
    List<Value> list = ValueUtils.asInternalList(listValue,"list.pushback list parameter:");

    for (int i = 1; i < parameters.size(); i++) {
      list.add(parameters.get(i));
    }
    
    // A LIST-typed argument is returned itself, now holding the new items; other argument types
    // are returned as a new Value around the converted list.
    if (listValue.getValueType() == Value.ValueType.LIST) {
      return listValue;
    } else {
      return new Value(list,false);
    }
  }
}
