package com.cisco.nm.expression.function;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides debugging information for a function call
 */
public class FunctionRunnerInformationProvider implements ItemLocationInformationProvider
{
    private FunctionContext functionContext;
    private Function function;
    private List<Value> paramList;
    private Value resultValue;
    
    /**
     * Debug location for one function call; it has no sub-items and no separator.
     */
    public static class FunctionRunnerItemLocation implements ItemLocation
    {
        private Function function;

        public FunctionRunnerItemLocation(Function function)
        {
            this.function = function;
        }

        /* (non-Javadoc)
         * @see com.cisco.nm.location.ItemLocation#getItemLocationSeperator()
         */
        @Override
        public String getItemLocationSeperator()
        {
            return "";
        }

        /* (non-Javadoc)
         * @see com.cisco.nm.location.ItemLocation#getItemLocationPath()
         */
        @Override
        public String getItemLocationPath()
        {
            return function.getItemLocationPath();
        }

        /* (non-Javadoc)
         * @see com.cisco.nm.location.ItemLocation#getItemByItemLocationPath(java.lang.String)
         */
        @Override
        public ItemLocation getItemByItemLocationPath(String path)
        {
            return null; // There are no sub items
        }
        
    }
    
    /**
     * Creates a new FunctionRunnerInformationProvider, which can return context information
     * about the running function.
     * @param functionContext context that the function was running in
     * @param function function that was being run
     * @param paramList parameter list that was used to call the function
     * @param resultValue results from running the function
     */
    public FunctionRunnerInformationProvider(FunctionContext functionContext, Function function, List<Value> paramList, Value resultValue)
    {
        this.functionContext = functionContext;
        this.function = function;
        this.paramList = paramList;
        this.resultValue = resultValue;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.location.ItemLocationInformationProvider#getCurrentStack(boolean)
     */
    public List<ItemLocationStack> getCurrentStack(boolean includeVariables)
    {
        List<ItemLocationStack> debugStacks = new ArrayList<ItemLocationStack>();
        List<ItemLocationStackVariable> variables = new ArrayList<ItemLocationStackVariable>();
        if (includeVariables)
        {
            for (int i = 0; i < paramList.size(); i++)
            {
                // Arguments past the last declared name reuse that last name, e.g. names (a, ...)
                // with three arguments give a, ..., ... . This fails if the function declares no
                // parameters.
                String name = function.getParamNames()[Math.min(function.getParamNames().length - 1, i)];
                Value value = paramList.get(i);
                variables.add(new ItemLocationStackVariable(name, value, false));
            }
            // The return value appears as an extra variable named "__return__" after the
            // parameters.
            variables.add(new ItemLocationStackVariable("__return__", resultValue, false));
        }

        ItemLocationStack thisItem = new ItemLocationStack(
                DebugController.getDebugFrame(),
                function.getItemLocationPath(),
                variables);
        debugStacks.add(thisItem);
        // This call's frame goes first, with the caller's frames from the stack after it.
        debugStacks.addAll(functionContext.getStack().getCurrentDebugStack(includeVariables));
        
        return debugStacks;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.location.ItemLocationInformationProvider#setVariable(com.cisco.nm.location.ItemLocationStackVariable)
     */
    public void setVariable(ItemLocationStackVariable variable)
    {
        // Changing variables is not supported; the request is ignored.
    }

}
