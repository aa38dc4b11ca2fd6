package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

/**
 * A wrapped callback.  For use when a parent function is inserted before this one, and should be passed back.
 */
public class FunctionCallbackWrapped implements FunctionCallback
{
    public Function mainFunction;
    public FunctionCallback mainCallback;

    /**
     * Results are reported against the parent function, not the one that actually ran.
     */
    public FunctionCallbackWrapped(FunctionCallback mainCallback, Function parentFunction)
    {
        this.mainCallback = mainCallback;
        this.mainFunction = parentFunction;
    }
    
    /** Pass the result back using the main function */
    @Override
    public void functionResult(FunctionContext context, Function functionService, Value result)
    {
        mainCallback.functionResult(context, mainFunction, result);
    }

    /** Pass the exception back using the main function */
    @Override
    public void functionException(FunctionContext context, Function functionService, FunctionException fe)
    {
        mainCallback.functionException(context, mainFunction, fe);
    }
}
