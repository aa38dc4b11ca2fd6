/*
 * Registers math.integer.sum, which takes one list-valued parameter, adds up its elements as longs
 * and returns the total as a Value.
 */
package com.cisco.nm.expression.function.system.math.integer;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.IntegerType;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class SumFunction extends Function{
	
	public SumFunction()
	{
		super("math.integer.sum", "sum a list of integers", new String[] {"listOfIntegers"});

	}

	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 1)
        {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of params");
        }
       // Each element is read through its string form and IntegerType.fromStringLong, not through
       // the comparator's parseInt.
       List<Value> listParam = parameters.get(0).asList();
       // The total starts at zero, so an empty list sums to 0.
       Long result = 0L;
       for (Value listElem : listParam)
       {
    	   result += IntegerType.fromStringLong(listElem.asString());
       }
       return new Value(result);
     
	}
	
	

}
