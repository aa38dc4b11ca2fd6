/*
 * Registers math.integer.new, a one-parameter function that reads its argument with the
 * comparator's parseInt and returns it as a Long Value, so it acts as a cast to integer.
 */
package com.cisco.nm.expression.function.system.math.integer;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.math.NumberComparitorFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class NewFunction extends Function
{

    public NewFunction ()
    {
        super("math.integer.new", "Interger number new/cast function.<br>Returns the result of the operation integer(numexpr)<br>Casts the argument to an integer number.", new String[] {"numexpr"});

    }

    public Value call (FunctionContext context, List<Value> parameters)
        throws FunctionException
    {
        // Exactly one parameter is allowed, and it is checked before any conversion.
        if (parameters.size() != 1)
        {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        // Unreadable input throws the conversion error.
        long n1 = NumberComparitorFunction.parseInt(parameters.get(0));

        // Any fractional part is already gone, so a float reading of -2.9 comes back as -2.
        long ret = n1;
        return new Value(Long.valueOf(ret));
    }

}
