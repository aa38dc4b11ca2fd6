/*
 * Registers "cast.map", which requires exactly one argument and wraps that argument's map,
 * obtained through asInternalMap, in a new Value.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CastMapFunction extends Function {

    public CastMapFunction() {
        super("cast.map","Cast/convert the given value to a map." +
        		"  This will only succeed if the given value can be cast to a map.",new String[] {"map"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Cast must take 1 parameter");
        }

        Value value = parameters.get(0);
        // Unlike ConstFunction, which reads maps through asMap, this uses asInternalMap; both pass
        // false as the second constructor argument.
        return new Value(value.asInternalMap(),false);    
    }
}
