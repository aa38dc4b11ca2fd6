/*
 * Lets a debugger see a running PAL function's stack and change its parameters. getCurrentStack
 * defers to the stack held by the function context, and setVariable writes into the PALProperties
 * object passed in.
 */
package com.cisco.nm.pal.run;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.pal.client.PALProperties;

import java.util.List;

public class PALRunnerItemLocationInformationProvider implements ItemLocationInformationProvider
{

    private PALProperties parameters;
    private FunctionContext context;

    public PALRunnerItemLocationInformationProvider(FunctionContext context, PALProperties parameters)
    {
        this.context = context;
        this.parameters = parameters;
    }

    @Override
    public List<ItemLocationStack> getCurrentStack(boolean showVariables)
    {
        return context.getStack().getCurrentDebugStack(showVariables);
    }

    @Override
    public void setVariable(ItemLocationStackVariable variableScope)
    {
        if (parameters == null)
        {
            return;
        }
        // A leading dollar sign is stripped, so "$count" and "count" name the same parameter.
        String variableName = variableScope.name.replaceFirst("^\\$", "");
        // Only parameters that already have a value are changed; an unknown name is ignored rather
        // than added.
        if (parameters.getPropertyValue(variableName) != null)
        {
            parameters.setPropertyValue(variableName, variableScope.value);
        }
    }

}
