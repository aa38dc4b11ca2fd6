/*
 * Plugs exact float equality into the shared two-operand comparator as math.eq.
 */
package com.cisco.nm.expression.function.system.math;

public class EQFunction extends NumberComparitorFunction
{

    public EQFunction ()
    {
        super("math.eq", "Number equality operator.<br>Returns the result of the comparison (numexpr1 == numexpr2).<br>Returns TRUE if equal FALSE otherwise.");
    }

    protected boolean compare (float n1, float n2)
    {
        // At float precision; a NaN operand gives false.
        return n1 == n2;
    }

}
