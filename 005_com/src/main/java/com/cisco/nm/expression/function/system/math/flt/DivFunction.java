/*
 * Plugs float division into the shared float arithmetic base as math.float.div.
 */
package com.cisco.nm.expression.function.system.math.flt;

public class DivFunction extends FloatMathFunction
{

    public DivFunction ()
    {
        super("math.float.div", "Floating point number division function.<br>Returns the result of the math operation numexpr1 / numexpr2<br>Both arguments and the result are cast to to floating point numbers.");
    }

    protected float run (float n1, float n2)
    {
        // A zero divisor doesn't throw: 1/0 is Infinity and 0/0 is NaN.
        return n1 / n2;
    }

}
