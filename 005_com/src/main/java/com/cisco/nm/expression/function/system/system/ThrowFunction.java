/*
 * Raises a script-level error on purpose: with exactly two parameters it throws a
 * FunctionException built from them, so call never returns normally.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;

import java.util.List;

public class ThrowFunction extends Function {

    public ThrowFunction() {
        super("system.throw", "throws an exception with the given name and message", new String[] { "exName", "exMessage" });
    }

    @Override
    public String call(List<String> parameters) throws FunctionException {
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }
        // The first parameter becomes the exception's first constructor argument and the second
        // its message, for example ("my.error", "bad input").
        throw new FunctionException(parameters.get(0), parameters.get(1));
    }
}
