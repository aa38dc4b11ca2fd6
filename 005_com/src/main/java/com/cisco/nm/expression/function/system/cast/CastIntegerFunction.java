/*
 * Registers "cast.integer", which takes exactly one argument and returns a new Value built from
 * that argument's asInteger conversion. A wrong argument count fails with the
 * wrong-number-of-parameters code.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CastIntegerFunction extends Function {

    public CastIntegerFunction() {
        super("cast.integer","Cast/convert the given value to a integer." +
              "  This will only succeed if the given value can be cast to a integer.",new String[] {"integer"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Cast must take 1 parameter");
        }

        Value value = parameters.get(0);
        // Any failure for a value that cannot become an integer comes from asInteger itself; this
        // method adds no handling of its own.
        return new Value(value.asInteger());              
    }
}
