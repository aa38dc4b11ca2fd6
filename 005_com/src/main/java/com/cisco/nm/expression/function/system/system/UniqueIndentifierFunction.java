/*
 * Hands out increasing long numbers from one counter shared by every instance of the class,
 * rejecting any parameters.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class UniqueIndentifierFunction extends Function {

    /**
     * Static, so all instances draw from the same sequence; AtomicLong keeps concurrent calls from
     * getting the same number.
     */
    private static AtomicLong nextId = new AtomicLong(1);

    public UniqueIndentifierFunction() {
        super("system.uniqueIndentifier", "Returns a incrementing number, guarenteed to be unique within one JVM", new String[] {});
    }

    @Override
    public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 0) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }
        // incrementAndGet returns the value after adding one, so the first call yields 2, not 1;
        // past Long.MAX_VALUE the counter wraps to Long.MIN_VALUE.
        return new Value(Long.valueOf(nextId.incrementAndGet()));
    }
}
