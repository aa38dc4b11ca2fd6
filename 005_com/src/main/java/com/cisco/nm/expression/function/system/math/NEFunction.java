/*
 * Plugs float inequality into the shared two-operand comparator as math.ne.
 */
package com.cisco.nm.expression.function.system.math;

public class NEFunction extends NumberComparitorFunction
{

    public NEFunction ()
    {
        super("math.ne", "Number not equal operator.<br>Returns the result of the comparison (numexpr1 != numexpr2).<br>Returns TRUE if the numbers are NOT equal, FALSE otherwise.");
    }

    protected boolean compare (float n1, float n2)
    {
        // Always the negation of math.eq, so it is true whenever either operand is NaN.
        return n1 != n2;
    }

}
