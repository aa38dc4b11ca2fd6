/*
 * Registers math.float.new, a one-parameter function that reads its argument through the
 * comparator's parseFloat and returns that float as a Float Value, so it serves as a cast to
 * float.
 */
package com.cisco.nm.expression.function.system.math.flt;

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
        super("math.float.new", "Floating point number new/cast function.<br>Returns the result of the operation float(numexpr)<br>Casts the argument to a floating point number.", new String[] {"numexpr"});
    }

    public Value call (FunctionContext context, List<Value> parameters)
        throws FunctionException
    {
        // Exactly one parameter is allowed; extra or missing arguments fail before any conversion.
        if (parameters.size() != 1)
        {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        float n1 = NumberComparitorFunction.parseFloat(parameters.get(0));

        // There is no arithmetic; the read itself performs the conversion.
        float ret = n1;

        return new Value(Float.valueOf(ret));
    }

}
