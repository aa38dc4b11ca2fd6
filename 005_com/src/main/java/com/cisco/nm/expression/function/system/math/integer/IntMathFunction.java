/*
 * Base for two-operand integer arithmetic. call requires exactly two parameters, reads each with
 * the comparator's parseInt, applies the subclass's run and wraps the long result in a Long Value.
 */
package com.cisco.nm.expression.function.system.math.integer;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.math.NumberComparitorFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public abstract class IntMathFunction extends Function
{
	public IntMathFunction (String name, String description)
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

        // parseInt truncates non-integer readings before run sees them, so 7.9 and 2.5 reach run
        // as 7 and 2.
        long n1 = NumberComparitorFunction.parseInt(parameters.get(0));
        long n2 = NumberComparitorFunction.parseInt(parameters.get(1));

        long ret = run (n1, n2);

        return new Value(Long.valueOf(ret));
    }

    /**
     * Receives the operands in parameter order.
     */
    protected abstract long run (long n1, long n2);
}
