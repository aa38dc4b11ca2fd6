/*
 * Keeps function results in memory, keyed by function id and parameter list, in a synchronized
 * HashMap. Each lookup or add builds a fresh ExpressionEntry as the key; its hash uses only the
 * parameter count and function id, and equality compares the id, the count and the parameters'
 * string forms. clearAll and clearResults hold the map's lock for their whole check-and-remove, so
 * other callers see either the old or the new contents.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Function cache to keep in memory
 */
public class FunctionCacheMemory implements FunctionCache
{
    /**
     * Everything we need to compare and store a result.
     */
    class ExpressionEntry 
    {
        private String name;
        private int functionId;
        private List<Value> params; 
        private List<String> stringParams; // params as strings - entries are compared this way
        private int hashCode;

        public ExpressionEntry(String name, int functionId, List<Value> params) { 
            this.name = name;
            this.functionId = functionId;
            // Copies the list itself (not the Values), so later adds or removes on the caller's
            // list leave the stored key unchanged.
            this.params = new ArrayList<Value>(params);
            // Integer.hashCode is the int itself, so this is 31 * count + id; for example, 2
            // parameters with id 7 give 69. Keys with the same id and count share a hash and are
            // told apart by equals.
            this.hashCode = 31 * new Integer(params.size()).hashCode() + new Integer(functionId).hashCode(); 
        }

        /** Name of the function */
        public String getName() { return name; }
        /** Function id of the function */
        public int getFunctionId() { return functionId; }
        /** Params as values */
        public List<Value> getParams() { return params; }
        /** Parameters as strings */
        public List<String> getParamsAsStrings() { 
            // The string form is built on first use and then kept, so repeated equals checks on
            // the same key skip the conversion.
            if (stringParams != null)
                return stringParams;
            stringParams = ValueUtils.asStrings(params); 
            return stringParams;
        }
        
        /** Hash code based on the parameter count and function id */
        @Override
        public int hashCode() { return hashCode; }
        /** Equals checks if the functionID and parameters are the same     */
        @Override
        public boolean equals(Object obj) {
            // The name is not compared here, and parameters whose string forms match count as
            // equal even if the Values differ.
            if (!(obj instanceof ExpressionEntry)) return false;
            ExpressionEntry other = (ExpressionEntry)obj;
            if (other.functionId != functionId) return false;
            if (other.params.size() != params.size()) return false;
            
            // Do deep equals on as strings of all the params
            if (!other.getParamsAsStrings().equals(getParamsAsStrings())) return false;
            return true;
        }
    }

    /** Synchronized map of expression entries to results */
    private Map<ExpressionEntry, Value> expressionResults = Collections.synchronizedMap(new HashMap<ExpressionEntry, Value>());
    
    @Override
    public Value getResult(Function function, List<Value> paramList) throws FunctionException
    {
        // Create an expression and look for a value
        ExpressionEntry key = new ExpressionEntry(function.getName(), function.getFunctionId(), paramList);
        // Returns null when no key matches.
        Value result = expressionResults.get(key);

        return result;
    }

    @Override
    public void addResult(Function function, List<Value> paramList, Value result)
    {
        ExpressionEntry entry = new ExpressionEntry(function.getName(), function.getFunctionId(), paramList);
        expressionResults.put(entry, result);
    }

    @Override
    public boolean clearAll()
    {
        // Locking the synchronized map makes the isEmpty check and clear one step; false means
        // there was nothing to clear.
        synchronized (expressionResults)
        {
            if (expressionResults.isEmpty()) return false;
            expressionResults.clear();
            return true;
        }
    }

    @Override
    public boolean clearResults(Function functionBase, List<Value> params)
    {
        boolean anyCleared = false;
        synchronized (expressionResults)
        {
            // Iterating a synchronized map needs its lock, and removing through the iterator
            // avoids ConcurrentModificationException.
            Iterator<Map.Entry<ExpressionEntry, Value>> iterator = expressionResults.entrySet().iterator();
            String functionName = functionBase.getName();
            int functionId = functionBase.getFunctionId();
            while (iterator.hasNext())
            {
                Map.Entry<ExpressionEntry, Value> entry = iterator.next();
                ExpressionEntry expressionEntry = entry.getKey();
                // Unlike equals, this match also requires the name to match.
                if (expressionEntry.name.equals(functionName) && expressionEntry.functionId == functionId)
                {
                    if (params.size() <= expressionEntry.params.size())
                    {
                        List<Value> entryParams = expressionEntry.getParams();
                        // Prefix match on Values, not strings: params [a] removes entries [a] and
                        // [a, b], while an empty list removes every entry for that function.
                        if (entryParams.subList(0, params.size()).equals(params))
                        {
                            iterator.remove();
                            anyCleared = true;
                        }
                    }
                }
            }
        }
        return anyCleared;
    }


}
