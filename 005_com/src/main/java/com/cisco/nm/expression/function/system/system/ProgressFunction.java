/*
 * Implements system.progress, whose call only checks that at least one argument, the progress
 * message id, is supplied, and then returns an empty string. The constructor passes null for the
 * schema and names progressFunction and resultDocFunction as the non-breaking boundary parameter
 * names.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ProgressFunction extends Function {

    public ProgressFunction() {
        super("system.progress", "Report a (parameterized) progress message to the xDE client.<br>Calling this " +
               "function results in the progressReport method on the XDE client (callback) interface being called.",
               new String[] {"progressMessageId", Function.ELIPSES},
               null, new String[] {"progressFunction", "resultDocFunction"});
    }

    /**
     * @see com.cisco.nm.expression.function.Function#call
     * @return empty string
     */
    public Value call(final FunctionContext context, final List<Value> parameters) throws FunctionException {
        // Any number of extra arguments after the message id is accepted; only an empty list
        // fails.
        if (parameters.size() < 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", 
                    "Incorrect number of parameters"); 
        }
        // The progress function itself does nothing beyond checking its parameters.
        return new Value(""); 
    }

}
