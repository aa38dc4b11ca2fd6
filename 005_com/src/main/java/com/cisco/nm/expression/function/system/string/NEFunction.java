/*
 * Returns TRUE only when the two arguments, each converted with asString, differ as text; it is
 * the negation of the equality test in EQFunction.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class NEFunction extends Function {
    public NEFunction() {
        super(
                "string.ne",
                "String not equals operator." +
                "<br>Returns TRUE if the two strings are NOT equivalent, FALSE otherwise.",
                new String[] { "expr1", "expr2" });
    }
    
    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        // Both operands are required; any other count is rejected before conversion.
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect parameter size");
        }

        String expr1 = parameters.get(0).asString();
        String expr2 = parameters.get(1).asString();
        
        // The comparison is exact and case-sensitive. Example: abc and ABC give TRUE; abc and abc
        // give FALSE.
        if (expr1.equals(expr2)) {
            return new Value(Boolean.valueOf(false));
        }
        return new Value(Boolean.valueOf(true));
    }
}
