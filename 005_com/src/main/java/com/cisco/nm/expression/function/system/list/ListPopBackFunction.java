/*
 * Removes the last item from the list in the first argument and returns the changed list, in the
 * same way as list.popfront, list.remove, list.reverse and list.sort.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListPopBackFunction extends Function {

  public ListPopBackFunction()
  {
    super("list.popback", "Modifies a list by removing the last item from the list." +
    		"The modified list is returned", 
        new String[] {"list"});
  }

  public Value call(FunctionContext context, List<Value> parameters)throws FunctionException 
  {
    if (parameters.size() < 1) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    Value listValue = parameters.get(0);
    List<Value> list = ValueUtils.asInternalList(listValue,"list.popback list parameter:");

    // Removing at size() - 1 from an empty list would mean index -1, so emptiness is reported
    // first as xde.list.EmptyList.
    if (list.isEmpty()) {
      throw new FunctionException("xde.list.EmptyList",
          "Empty List");
    }
    
    list.remove(list.size()-1);
    
    // A LIST-typed argument is returned itself, so the removal is seen through it; an argument of
    // any other type is returned as a new Value around the converted list.
    if (listValue.getValueType() == Value.ValueType.LIST) {
      return listValue;
    } else {
      return new Value(list,false);
    }
  }
}
