/*
 * Plugs float subtraction into the shared float arithmetic base as math.float.sub.
 */
package com.cisco.nm.expression.function.system.math.flt;

public class SubFunction extends FloatMathFunction
{

    public SubFunction ()
    {
        super("math.float.sub", "Floating point number subtraction function.<br>Returns the result of the math operation numexpr1 - numexpr2<br>Both arguments and the result are cast to to floating point numbers.");
    }

    protected float run (float n1, float n2)
    {
        // Operand order matters: (2, 7) gives -5.
        return n1 - n2;
    }

}
