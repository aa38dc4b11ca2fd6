/*
 * Reverses the list in the first argument in place with Collections.reverse and returns the
 * changed list.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.Collections;
import java.util.List;

public class ListReverseFunction extends Function {

  public ListReverseFunction()
  {
    super("list.reverse", "Reverses the given list",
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
    // An empty list or a one-item list is accepted and left as it is.
    List<Value> list = ValueUtils.asInternalList(listValue,"list.reverse list parameter:");

    Collections.reverse(list);
    
    // A LIST-typed argument is returned itself, now reversed; an argument of any other type is
    // returned as a new Value around the converted list.
    if (listValue.getValueType() == Value.ValueType.LIST) {
      return listValue;
    } else {
      return new Value(list,false);
    }
  }
}
