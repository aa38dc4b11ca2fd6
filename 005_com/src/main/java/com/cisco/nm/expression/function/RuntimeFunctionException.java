/*
 * Carries either a FunctionException or an exit value inside an unchecked exception.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

public class RuntimeFunctionException extends RuntimeException {
    private static final long serialVersionUID = 9091524231854719368L;
    /**
     * Held apart from Throwable's own cause, which the constructors never set; getCause returns
     * this field.
     */
    private FunctionException cause;
    private Value exitResult;

    public RuntimeFunctionException(FunctionException cause) {
        this.cause = cause;
    }
    
    /**
     * Leaves cause null.
     */
    public RuntimeFunctionException(Value exitResult) {
        this.exitResult = exitResult;
    }

    public FunctionException getCause() {
        return cause;
    }
    
    public Value getExitResult() {
        return exitResult;
    }
}
