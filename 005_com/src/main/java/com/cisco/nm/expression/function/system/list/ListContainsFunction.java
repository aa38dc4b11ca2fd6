/*
 * Tests whether the first argument, read as a list, holds the second argument, and returns the
 * answer as a Boolean Value.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class ListContainsFunction extends Function {

  public ListContainsFunction()
  {
    super("list.contains", "returns TRUE if the list contains a specific element, FALSE otherwise", 
        new String[] {"list", "element"});
  }

  public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
  {
    // Exactly two arguments are accepted; a third one is an error rather than being ignored.
    if (parameters.size() != 2) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect number of parameters");
    }
    List<Value> list = ValueUtils.asInternalList(parameters.get(0),
        "list.contains list parameter:");
    
    Value element = parameters.get(1);
    
    // The test goes through List.contains, so it relies on Value.equals: any item equal to the
    // element gives TRUE, and an empty list always gives FALSE.
    return new Value(Boolean.valueOf(list.contains(element)));
  }
}
