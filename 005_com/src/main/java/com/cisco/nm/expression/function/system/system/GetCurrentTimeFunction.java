/*
 * Implements system.getCurrentTime. It returns System.currentTimeMillis as a Long value, and its
 * description notes that the value's granularity depends on the operating system.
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
public class GetCurrentTimeFunction extends Function {

    public GetCurrentTimeFunction() {
        super("system.getCurrentTime", "Returns the current time in milliseconds. <br>Note that while the unit of time of the return value is a millisecond, "
            + "<br>the granularity of the value depends on the underlying operating system and may be larger. "
            + "<br>For example, many operating systems measure time in units of tens of milliseconds. ", new String[] {});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
    	// Parameters are ignored, with no count check. Any number of arguments yields the current
    	// time.
    	return new Value(Long.valueOf(System.currentTimeMillis()));
    }
}
