/*
 * Returns a new Value wrapping the asList result of the first argument.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ListCopyFunction extends Function {

  public ListCopyFunction()
  {
    super("list.copy", "Copies the given list, returning the copy" , 
    new String[] {"list"});
  }

  public Value call(FunctionContext context, List<Value> parameters)throws FunctionException 
  {
    if (parameters.size() < 1) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    
    // Only the first argument is read; further arguments are accepted and ignored, because the
    // check above sets only a minimum.
    return new Value(parameters.get(0).asList(),false);
  }
}
