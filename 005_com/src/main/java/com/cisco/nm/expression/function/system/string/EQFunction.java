/*
 * Compares two arguments by their string forms and returns the result as a boolean Value.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class EQFunction extends Function {
    public EQFunction() {
        super(
                "string.eq",
                "String equals operator." +
                "<br>Returns TRUE if the two strings are equivalent, FALSE otherwise.",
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
        
        // The comparison is exact and case-sensitive, after both Values are converted with
        // asString. Example: abc and ABC give FALSE, and abc with a trailing space also differs
        // from abc.
        if (expr1.equals(expr2)) {
            return new Value(Boolean.valueOf(true));
        }
        return new Value(Boolean.valueOf(false));
    }
}
