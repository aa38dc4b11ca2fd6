/*
 * Builds one new list that holds the items of every argument, in argument order, with each
 * argument converted by ValueUtils.asInternalList.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class ListConcatFunction extends Function {

  public ListConcatFunction()
  {
    super("list.concat", "Combines a set of lists into one new list.  Combines " +
        "all the items from all of the given lists into a new list." , 
        new String[]{ELIPSES});
  }

  public Value call(FunctionContext context, List<Value> parameters)throws FunctionException 
  {
    List<Value> result = new ArrayList<Value>();

    // Counts arguments from 0 for the error prefix; the post-increment labels the first argument
    // "parameter 0" and the second "parameter 1".
    int paramNumber = 0;
    // With no arguments the loop does nothing and an empty list is returned.
    for (Value value : parameters) {
      List<Value> subList = ValueUtils.asInternalList(value,
          "list.concat parameter "+paramNumber++ +":");
      result.addAll(subList);
    }
    return new Value(result,false);
  }

}
