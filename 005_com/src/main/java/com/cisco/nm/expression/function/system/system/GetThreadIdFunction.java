/*
 * Implements system.getThreadId. It returns the Java id of the thread currently executing the
 * call, as a Long value.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * System function to return the unique ID of the current thread
 */
public class GetThreadIdFunction extends Function {

    public GetThreadIdFunction() {
        super("system.getThreadId",
              "Return the ID of the current executiong thread.<br>"
              + "This ID is unique for every thread and can be used to idenfiy one thread from another.",
              new String[] {});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Parameters are ignored with no count check. The id is the thread's at call time, so
        // calls for one run on different threads may differ.
        return new Value(Long.valueOf(Thread.currentThread().getId()));
    }
}
