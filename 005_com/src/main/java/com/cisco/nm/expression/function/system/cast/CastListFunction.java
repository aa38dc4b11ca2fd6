/*
 * Registers "cast.list", which requires exactly one argument and wraps that argument's list,
 * obtained through asInternalList, in a new Value.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CastListFunction extends Function {

    public CastListFunction() {
        super("cast.list","Cast/convert the given value to a list." +
              "  This will only succeed if the given value can be cast to a list.",new String[]{"list"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Cast must take 1 parameter");
        }

        Value value = parameters.get(0);
        // Unlike ConstFunction, which reads lists through asList, this uses asInternalList; both
        // pass false as the second constructor argument.
        return new Value(value.asInternalList(),false);
    }
}
