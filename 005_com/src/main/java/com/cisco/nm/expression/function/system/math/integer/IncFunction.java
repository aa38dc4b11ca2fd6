/*
 * Registers inc, a one-parameter function that reads its argument with the comparator's parseInt,
 * adds one and returns a Long Value.
 */
package com.cisco.nm.expression.function.system.math.integer;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.math.NumberComparitorFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class IncFunction extends Function
{

    public IncFunction ()
    {
        super("inc", "Integer number increment function.<br>Returns the result of the math operation numexpr + 1<br>The argument and the result are cast to integer numbers.", new String[] {"numexpr"});

    }

    public Value call (FunctionContext context, List<Value> parameters)
        throws FunctionException
    {
        // Exactly one parameter is allowed, and it is checked before any conversion.
        if (parameters.size() != 1)
        {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        long n1 = NumberComparitorFunction.parseInt(parameters.get(0));

        // Truncation comes first: a float reading of 2.9 becomes 2, giving 3, and -2.9 gives -1;
        // Long.MAX_VALUE wraps to Long.MIN_VALUE.
        long ret = n1 + 1;
        return new Value(Long.valueOf(ret));
    }

}
