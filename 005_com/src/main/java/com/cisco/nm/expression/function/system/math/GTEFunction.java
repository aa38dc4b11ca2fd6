/*
 * Plugs a greater-or-equal test into the shared two-operand float comparator as math.gte.
 */
package com.cisco.nm.expression.function.system.math;

public class GTEFunction extends NumberComparitorFunction
{

    public GTEFunction ()
    {
        super("math.gte", "Number greater than or equal operator.<br>Returns the result of the comparison (numexpr1 >= numexpr2).");
    }

    protected boolean compare (float n1, float n2)
    {
        // A NaN operand gives false.
        return n1 >= n2;
    }

}
