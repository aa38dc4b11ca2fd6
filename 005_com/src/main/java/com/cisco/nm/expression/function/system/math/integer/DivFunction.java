/*
 * Plugs long division into the shared integer arithmetic base as math.integer.div.
 */
package com.cisco.nm.expression.function.system.math.integer;

public class DivFunction extends IntMathFunction
{

    public DivFunction ()
    {
        super("math.integer.div", "Integer number division function.<br>Returns the result of the math operation numexpr1 / numexpr2<br>Both arguments and the result are cast to integer numbers.");
    }

    protected long run (long n1, long n2)
    {
        // Rounds toward zero, so -7 / 2 is -3; a zero divisor throws ArithmeticException.
        return n1 / n2;
    }

}
