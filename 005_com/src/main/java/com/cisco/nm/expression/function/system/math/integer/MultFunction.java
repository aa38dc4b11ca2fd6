/*
 * Plugs long multiplication into the shared integer arithmetic base as math.integer.mult.
 */
package com.cisco.nm.expression.function.system.math.integer;

public class MultFunction extends IntMathFunction
{

    public MultFunction ()
    {
        super("math.integer.mult", "Integer number multiplication function.<br>Returns the result of the math operation numexpr1 * numexpr2<br>Both arguments and the result are cast to integer numbers.");
    }

    protected long run (long n1, long n2)
    {
        // Overflow wraps without error, as in plain Java long arithmetic.
        return n1 * n2;
    }

}
