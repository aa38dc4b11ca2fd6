/*
 * Plugs float multiplication into the shared float arithmetic base as math.float.mult.
 */
package com.cisco.nm.expression.function.system.math.flt;

public class MultFunction extends FloatMathFunction
{

    public MultFunction ()
    {
        super("math.float.mult", "Floating point number muliplication function.<br>Returns the result of the math operation numexpr1 * numexpr2<br>Both arguments and the result are cast to to floating point numbers.");
    }

    protected float run (float n1, float n2)
    {
        // Overflow goes to Infinity, and 0 times Infinity gives NaN.
        return n1 * n2;
    }

}
