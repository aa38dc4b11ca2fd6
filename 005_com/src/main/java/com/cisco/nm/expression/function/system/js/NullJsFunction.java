/*
 * Registers a JavaScript function name with parameters and a description, marked as built-in or
 * native, so that it can be listed but never run as an expression function. The flag changes only
 * the description prefix and the error message text.
 */
package com.cisco.nm.expression.function.system.js;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class NullJsFunction extends Function {
    private boolean builtIn;
    
    public NullJsFunction(String name, String [] paramNames, String description) {
        // Without an explicit flag, the function is treated as built-in.
        this(name,paramNames,description,true);
    }

    public NullJsFunction(String name, String [] paramNames, String description, boolean builtIn) {
        super(name,createDescription(description,builtIn),paramNames,null,new String [] {});
        this.builtIn = builtIn;
    }

    @Override
    public final Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Always throws; the message says built-in or native to match the flag.
        throw new FunctionException("xde.fn.FunctionInvalid", "Cannot directly call a JS "+(builtIn?"built-in":"native")+" function");
    }

    @Override
    public Value getType(List<Value> parameters) {
        // No result type is reported for these functions.
        return null;
    }
    
    private static String createDescription(String description, boolean builtIn) {
        StringBuilder buffer = new StringBuilder();
        // The prefix follows the flag, so a native function's description starts "Native
        // JavaScript function." before the caller's text.
        buffer.append(builtIn?"Built-in":"Native");
        buffer.append(" JavaScript function.<br>");
        buffer.append(description);
        return buffer.toString();
    }
}
