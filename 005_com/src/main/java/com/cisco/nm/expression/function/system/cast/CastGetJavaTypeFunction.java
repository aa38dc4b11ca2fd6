/*
 * Registers "cast.getJavaType", which returns, as a string, the canonical Java class name of the
 * object held inside its single argument, as exposed by asObject.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 *  Get the actual type of object
 */
public class CastGetJavaTypeFunction extends Function {

    public CastGetJavaTypeFunction() {
        super("cast.getJavaType","Returns the actual type of the value",new String[] {"value"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","getType must take 1 parameter");
        }
        Value value = parameters.get(0);
        Object object = value.asObject();
        // A null payload yields the string "null" rather than throwing. Otherwise getCanonicalName
        // is used, which for local or anonymous classes returns null.
        if (object == null) {
            return new Value("null");
        }
        return new Value(object.getClass().getCanonicalName());
    }

}
