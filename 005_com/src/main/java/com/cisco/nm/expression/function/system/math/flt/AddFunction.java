/*
 * Plugs float addition into the shared two-operand float arithmetic base as math.float.add.
 */
package com.cisco.nm.expression.function.system.math.flt;

public class AddFunction extends FloatMathFunction
{

    public AddFunction ()
    {
        super("math.float.add", "Floating point number addition function.<br>Returns the result of the math operation numexpr1 + numexpr2<br>Both arguments and the result are cast to to floating point numbers.");
    }

    protected float run (float n1, float n2)
    {
        // Large magnitudes can overflow to infinity.
        return n1 + n2;
    }

}
