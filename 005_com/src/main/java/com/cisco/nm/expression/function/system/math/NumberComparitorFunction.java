/*
 * Holds the number-reading helpers that the arithmetic functions share, and the base for
 * two-operand comparisons. call needs exactly two parameters, reads both as floats, passes them to
 * the subclass's compare and wraps the answer in a Boolean Value.
 */
package com.cisco.nm.expression.function.system.math;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public abstract class NumberComparitorFunction extends Function
{

    public static float parseFloat (Value v)
        throws FunctionException
    {
        return v.asFloat();
    }

    public static long parseInt (Value v)
        throws FunctionException
    {

        // When neither conversion succeeds the conversion error is passed on to the caller.
        long x = 0;

        try
        {
            x = v.asLong();
        }
        catch (TypeException e)
        {
            // Could be a float
            try
            {
                // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                x = (long)v.asFloat().floatValue();
            }
            catch (TypeException te)
            {
                throw te;
            }
        }

        return x;

    }

    public NumberComparitorFunction (String name, String description)
    {
        super(name, description, new String[] {"numexpr1", "numexpr2"});

    }

    public Value call (FunctionContext context, List<Value> parameters)
        throws FunctionException
    {
        // The count is checked before reading, so a wrong count fails without converting anything.
        if (parameters.size() != 2)
        {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        float v1 = parseFloat(parameters.get(0));
        float v2 = parseFloat(parameters.get(1));

        if (compare(v1, v2))
        {
            return new Value(Boolean.valueOf(true));
        }
        return new Value(Boolean.valueOf(false));
    }

    /**
     * Subclasses define the relation, and call supplies the operands in parameter order.
     */
    protected abstract boolean compare (float n1, float n2);

}
