/*
 * Registers "cast.string", which takes exactly one argument and returns a new Value built from
 * that argument's asString conversion. A wrong argument count fails with the
 * wrong-number-of-parameters code.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CastStringFunction extends Function {

    public CastStringFunction() {
        super("cast.string","Cast/convert the given value to a string." +
              "  This will only succeed if the given value can be cast to a string.",new String[] {"string"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Cast must take 1 parameter");
        }

        Value value = parameters.get(0);
        // Any failure for a value that cannot become a string comes from asString itself; this
        // method adds no handling of its own.
        return new Value(value.asString());              
    }
}
