/*
 * Plugs a less-or-equal test into the shared two-operand float comparator as math.lte.
 */
package com.cisco.nm.expression.function.system.math;

public class LTEFunction extends NumberComparitorFunction
{

    public LTEFunction ()
    {
        super("math.lte", "Number less than or equal operator.<br>Returns the result of the comparison (numexpr1 <= numexpr2).");
    }

    protected boolean compare (float n1, float n2)
    {
        // A NaN operand gives false.
        return n1 <= n2;
    }

}
