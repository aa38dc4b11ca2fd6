/*
 * Returns a new list holding the first argument's items with duplicates dropped; a LinkedHashSet
 * finds the duplicates through Value.equals and Value.hashCode.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ListUniqueFunction extends Function {

  public ListUniqueFunction()
  {
    super("list.unique", "Copies the given list, returning a copy that does " +
        "not contain duplicates" , 
        new String[] {"list"});
  }

  public Value call(FunctionContext context, List<Value> parameters)
      throws FunctionException 
  {
    if (parameters.size() < 1) {
      throw new FunctionException("xde.builtin.WrongNumberOfParameters",
          "Incorrect parameter size");
    }
    
    // Calls asInternalList on the Value directly rather than through ValueUtils, so no
    // "list.unique" message prefix is supplied.
    List<Value> oldList = parameters.get(0).asInternalList();
    
    // keeps the first occurrence of each item, in the original order
    LinkedHashSet<Value> set = new LinkedHashSet<Value>(oldList);
    // The set is copied into an ArrayList so the result is indexable; for [a, b, a] the result is
    // [a, b], and oldList itself is not changed.
    List<Value> newList = new ArrayList<Value>(set);
    
    return new Value(newList,false);
  }
}
