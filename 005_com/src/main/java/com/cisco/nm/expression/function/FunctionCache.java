package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Caching for function expression evaluation, to reduce repeated evaluations of the same function with the
 * same parameters.
 */

public interface FunctionCache {
    /**
     * Is there a result for a function expression with the specified parameters?  null if the expression is 
     * not known.
     */
    public Value getResult(Function function, List<Value> params) throws FunctionException;
    
    /**
     * Add a result for an expression to the cache
     */
    public void addResult(Function function, List<Value> params, Value result);
    
    /**
     * Clear everything
     */
    public boolean clearAll();
    
    /**
     * Clear results matching params prefix
     */
    public boolean clearResults(Function function, List<Value> params);
}
