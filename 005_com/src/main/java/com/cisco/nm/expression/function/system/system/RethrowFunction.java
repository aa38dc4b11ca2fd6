/*
 * Implements system.rethrow, which takes one argument and throws it as a FunctionException through
 * the recursive throwException helper, so a call never returns normally.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.ExceptionType;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * A function which re-throws an existing exception object.
 */
public class RethrowFunction extends Function {
    /**
     * Constructor
     */
    public RethrowFunction() {
        super("system.rethrow", "re-throws an existing java exception object", new String[] {"exceptionObject"});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        Value value = parameters.get(0);
        throwException(value.asObject());
        return new Value(false);
    }
    
    /**
     * Turns the object into a thrown FunctionException. An existing FunctionException is thrown
     * unchanged, and any other Throwable is wrapped under xde.genericException. An ExceptionType
     * is unwrapped and handled again, and anything else, including null, fails with
     * xde.types.InvalidObject.
     */
    private void throwException(Object object) throws FunctionException {
        // This check must come before the Throwable one, since a FunctionException is also a
        // Throwable and would otherwise be wrapped a second time.
        if (object instanceof FunctionException) {
            throw (FunctionException)object;
        }
        if (object instanceof Throwable) {
            throw new FunctionException("xde.genericException", "Exception thrown", (Throwable)object);
        }
        if (object instanceof ExceptionType) {
            Throwable th = ((ExceptionType) object).getException();
            // If the wrapped exception is null, the recursive call reaches the InvalidObject
            // error.
            throwException(th);
            return;
        }
        throw new FunctionException("xde.types.InvalidObject", "Exception to be re-thrown in not an exception object");
    }
}
