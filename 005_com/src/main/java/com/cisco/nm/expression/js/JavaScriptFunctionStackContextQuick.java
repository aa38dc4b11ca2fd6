package com.cisco.nm.expression.js;

import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.run.DebugController;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * The stack frame of a running script. Its name is the script's location followed by the current
 * line, once a line is known, e.g. "step.expression.3" or "fn.js@3".
 */
public class JavaScriptFunctionStackContextQuick extends FunctionStackContext
{
    private JavaScriptCompiler compiler;
    private ItemLocation itemLocationPath;
    private String itemLocationSeperator;
    private Integer lineNumber;
    private Scriptable scope;
    private Value returnValue;

    public JavaScriptFunctionStackContextQuick(JavaScriptCompiler compiler, ItemLocation itemLocationPath,
            String itemLocationSeperator)
    {
        this.compiler = compiler;
        this.itemLocationPath = itemLocationPath;
        this.itemLocationSeperator = itemLocationSeperator;
    }

    public void setLineNumber(int lineNumber)
    {
        this.lineNumber = lineNumber;
    }

    /**
     * The scope whose variables the frame shows; without one, the scope of the script running on
     * this thread.
     */
    public void setScope(Scriptable scope)
    {
        this.scope = scope;
    }

    @Override
    public void setReturnValue(Value returnValue)
    {
        this.returnValue = returnValue;
    }

    @Override
    public ItemLocation getStackName()
    {
        if (lineNumber == null)
            return itemLocationPath;
        return new StaticItemLocation(itemLocationPath.getItemLocationPath() + itemLocationSeperator + lineNumber);
    }

    @Override
    public ItemLocationStack getDebugStack(boolean includeVariables)
    {
        List<ItemLocationStackVariable> variables = new ArrayList<ItemLocationStackVariable>();
        if (includeVariables)
        {
            Scriptable variablesScope = scope;
            Context cx = Context.getCurrentContext();
            if (variablesScope == null && cx != null)
                variablesScope = JavaScriptContextFactory.getExecutionScope(cx);
            if (variablesScope != null && cx != null)
                variables.addAll(JavaScriptStackConversion.getDebugScope(variablesScope));
            if (returnValue != null)
                variables.add(new ItemLocationStackVariable("__return__", returnValue, false));
        }
        return new ItemLocationStack(DebugController.getDebugFrame(), getStackName().getItemLocationPath(), variables);
    }
}
