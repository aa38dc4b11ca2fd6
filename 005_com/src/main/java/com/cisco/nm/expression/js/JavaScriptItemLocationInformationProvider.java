package com.cisco.nm.expression.js;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;

import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

/**
 * Gives the debugger the stack of a running script, and sets variables in the scope that the
 * script runs in on this thread.
 */
public class JavaScriptItemLocationInformationProvider implements ItemLocationInformationProvider
{
    private FunctionContext functionContext;

    public JavaScriptItemLocationInformationProvider(FunctionContext functionContext)
    {
        this.functionContext = functionContext;
    }

    public List<ItemLocationStack> getCurrentStack(boolean includeVariables)
    {
        return functionContext.getStack().getCurrentDebugStack(includeVariables);
    }

    /**
     * Does nothing when no script runs on this thread.
     */
    public void setVariable(ItemLocationStackVariable variable)
    {
        Context cx = Context.getCurrentContext();
        if (cx == null)
            return;
        ScriptableObject scope = JavaScriptContextFactory.getExecutionScope(cx);
        if (scope == null)
            return;
        ScriptableObject.putProperty(scope, variable.name, JavaScriptVariableConversion.asObject(cx, scope, variable.value));
    }
}
