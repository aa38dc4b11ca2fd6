/*
 * Implements system.currentTime. It takes no parameters and returns the current value of
 * System.currentTimeMillis wrapped in a Value.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * System function to return the current time in milliseconds.
 */
public class CurrentTimeFunction extends Function {

    public CurrentTimeFunction() {
        super("system.currentTime", "Returns the current time in milliseconds.<br>Returns the difference, measured in "
                + "milliseconds, between the current time and midnight, January 1, 1970 UTC.", new String[] {});

    }

    @Override
    public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {
        // Any parameter is rejected. GetCurrentTimeFunction, by contrast, returns the same value
        // without checking the count.
        if (parameters.size() != 0)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

    	// The millisecond count is boxed as a Long before it is wrapped.
    	return new Value(Long.valueOf(System.currentTimeMillis()));
    }
}
