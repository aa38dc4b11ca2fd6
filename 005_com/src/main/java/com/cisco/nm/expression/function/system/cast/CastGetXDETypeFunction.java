/*
 * Registers "cast.getXDEType", which reports the expression-language type of its single argument,
 * as opposed to the Java class name that cast.getJavaType reports.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 *  Get the actual type of Value
 */
public class CastGetXDETypeFunction extends Function {

    public CastGetXDETypeFunction() {
        super("cast.getXDEType","Returns the actual type of the value",new String[] {"value"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","getType must take 1 parameter");
        }
        Value value = parameters.get(0);
        // The result is whatever toString gives for the type returned by getValueType, the same
        // type that ConstFunction switches on.
        return new Value(value.getValueType().toString());
    }

}
