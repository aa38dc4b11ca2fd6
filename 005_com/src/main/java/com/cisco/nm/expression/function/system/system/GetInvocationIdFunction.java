/*
 * Implements system.getInvocationId. It takes no parameters and returns the run id of the current
 * function context as a decimal string.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * System function to return the unique ID of the current processor invocation
 */
public class GetInvocationIdFunction extends Function {

    public GetInvocationIdFunction() {
        super("system.getInvocationId",
              "Return the ID of the current procedure invocation.<br>"
              + "This ID is unique for every XDE engine invocation and can be used to idenfiy one run from another.",
              new String[] {});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 0 )
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");

        // The run id is converted with Integer.toString, so run 42 becomes the string "42" and a
        // negative id keeps its minus sign.
        return new Value(Integer.toString(context.getRunId()));
    }
}
