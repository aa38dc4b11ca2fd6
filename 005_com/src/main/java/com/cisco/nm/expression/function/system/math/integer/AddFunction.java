/*
 * Plugs long addition into the shared two-operand integer arithmetic base as math.integer.add.
 */
package com.cisco.nm.expression.function.system.math.integer;

public class AddFunction extends IntMathFunction
{

    public AddFunction ()
    {
        super("math.integer.add", "Integer number addition function.<br>Returns the result of the math operation numexpr1 + numexpr2<br>Both arguments and the result are cast to integer numbers.");
    }

    protected long run (long n1, long n2)
    {
        // Overflow wraps without error, as Java long arithmetic does.
        return n1 + n2;
    }

}
