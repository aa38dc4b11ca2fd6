/*
 * Implements system.isInputStream, which returns a boolean Value telling whether its single
 * argument wraps a java.io.InputStream object.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.InputStream;
import java.util.List;

/**
 * reports whether a value is an input stream handle
 */
public class IsInputStreamFunction extends Function {
    
    public IsInputStreamFunction() {
        super("system.isInputStream", "Tests for an input stream handle.<br>" +
                "Returns true if the value is an input stream handle, false otherwise.", new String[] {"value"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Exactly one argument is accepted; zero, or two or more, fail with the
        // wrong-number-of-parameters error key before any value is read.
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters"); 
        }
        Value paramValue = parameters.get(0);
        Object paramObject = paramValue.asObject();
        // instanceof is false for a null object, so a Value holding nothing reports false rather
        // than failing, while any InputStream subclass reports true.
        if (paramObject instanceof InputStream) {
            return new Value(TRUE);
        }
        else {
            return new Value(FALSE);
        }
    }
}
