/*
 * Registers "cast.xml", which requires exactly one argument and wraps that argument's XML,
 * obtained through asInternalXml, in a new Value.
 */
package com.cisco.nm.expression.function.system.cast;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CastXmlFunction extends Function {

    public CastXmlFunction() {
        super("cast.xml","Cast/convert the given value to a xml." +
              "  This will only succeed if the given value can be cast to a xml.",new String[]{"xml"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Cast must take 1 parameter");
        }

        Value value = parameters.get(0);
        // Unlike ConstFunction, which reads XML through asXml, this uses asInternalXml; both pass
        // false as the second constructor argument.
        return new Value(value.asInternalXml(),false);    
    }
}
