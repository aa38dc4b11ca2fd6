/*
 * Base for two-operand float arithmetic. call requires exactly two parameters, reads each through
 * the comparator's parseFloat, applies the subclass's run and wraps the float result in a Value.
 */
package com.cisco.nm.expression.function.system.math.flt;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.math.NumberComparitorFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public abstract class FloatMathFunction extends Function
{

    public FloatMathFunction (String name, String description)
    {
        super(name, description, new String[] {"numexpr1", "numexpr2"});

    }

    public Value call (FunctionContext context, List<Value> parameters)
        throws FunctionException
    {
        if (parameters.size() != 2)
        {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        float n1 = NumberComparitorFunction.parseFloat(parameters.get(0));
        float n2 = NumberComparitorFunction.parseFloat(parameters.get(1));

        // run gets the operands in parameter order, which matters for sub and div: (7, 2) gives 5
        // or 3.5.
        float ret = run (n1, n2);

        // The result is always a Float Value, even when it is whole, such as 3.0.
        return new Value(Float.valueOf(ret));
    }

    protected abstract float run (float n1, float n2);

}
