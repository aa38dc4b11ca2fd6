package com.cisco.nm.expression.function;

/**
 * Thread local class used by the Function Engine
 */
public class ThreadLocalContext extends ThreadLocal<FunctionThreadUtils> {

    /**
     * Constructor
     */
    public ThreadLocalContext() {
        super();
    }
    
    @Override
    protected synchronized FunctionThreadUtils initialValue() {
        return new FunctionThreadUtils();
    }
    
    public FunctionThreadUtils getContext() {
        return get();
    }

}
