/*
 * Plugs a strict greater-than test into the shared two-operand float comparator as math.gt.
 */
package com.cisco.nm.expression.function.system.math;

public class GTFunction extends NumberComparitorFunction
{

    public GTFunction ()
    {
        super("math.gt", "Number greater than operator.<br>Returns the result of the comparison (numexpr1 > numexpr2).");
    }

    protected boolean compare (float n1, float n2)
    {
        // Equal operands give false.
        return n1 > n2;
    }

}
