/*
 * Lets the item location controller read the running flow's debug stack and assign a variable into
 * the current JavaScript scope of a workflow run.
 */
package com.cisco.nm.workflow.run;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.expression.js.JavaScriptContextFactory;
import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;

import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

class FlowStepContainerItemLocationInformationProvider implements ItemLocationInformationProvider
{
	private FunctionContext context;
	
	public FlowStepContainerItemLocationInformationProvider(FunctionContext context)
	{
		this.context = context;
	}
	
	public List<ItemLocationStack> getCurrentStack(boolean includeVariables)
	{
		return context.getStack().getCurrentDebugStack(includeVariables);
	}

	public void setVariable(ItemLocationStackVariable variableScope)
	{
		FunctionStackContext stackContext = context.getStack().getStackContext();
		// Other stack context types have no scope stack, so for them the assignment is ignored.
		if ( stackContext instanceof WorkflowRunnerFunctionStackContext )
		{
			WorkflowRunnerFunctionStackContext instanceContext = (WorkflowRunnerFunctionStackContext)stackContext;
	
			Context cx = JavaScriptContextFactory.enterCompileContext();
			try
			{
				ScriptableObject scope = instanceContext.getScopeStack().getCurrentScope().getJsScope();
				// Defining the property on the innermost scope object makes it win over any
				// same-named variable in enclosing scopes. Attributes 0 leave it writable,
				// enumerable and deletable.
				ScriptableObject.defineProperty(scope, variableScope.name, JavaScriptVariableConversion.asObject(cx, scope, variableScope.value), 0);
			}
			finally
			{
				// Leaving in finally keeps the enter and leave calls paired even if the conversion
				// throws.
				JavaScriptContextFactory.leaveCompileContext();
			}
		}
	}
}
