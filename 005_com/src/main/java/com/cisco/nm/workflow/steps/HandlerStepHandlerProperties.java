/*
 * Gives a handler a property map backed by the workflow's current JavaScript scope, so reading or
 * writing a handler property reads or writes a workflow variable. The scope is taken once, from
 * the stack context at construction, which must be a WorkflowRunnerFunctionStackContext. Every
 * provider operation enters a compile context and leaves it in finally.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.js.JavaScriptContextFactory;
import com.cisco.nm.expression.js.JavaScriptStackConversion;
import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.pal.client.PALProperties;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.run.WorkflowRunnerFunctionStackContext;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class HandlerStepHandlerProperties extends HandlerProperties 
{
	private ScriptableObject jsScope;

	HandlerStepHandlerProperties(FunctionContext functionContext)
	{
		WorkflowRunnerFunctionStackContext instanceContext = (WorkflowRunnerFunctionStackContext)functionContext.getStack().getStackContext();
		this.jsScope = instanceContext.getScopeStack().getCurrentScope().getJsScope();
		this.propertyProvider = new PALProperties.PALPropertyProvider()
		{

			// Converts the new value to a JavaScript object and defines it on the scope with
			// attribute 0. It returns the previous value, or null when the name was missing or
			// undefined.
			public Value put(String name, Value value) 
			{
				Value originalValue = null;
				Context cx = JavaScriptContextFactory.enterCompileContext();
				try
				{
					Object originalObj = JavaScriptVariableConversion.getObjectPropertyImplFromStack(jsScope, name);
					if (originalObj != null && originalObj != Undefined.instance)
						originalValue = JavaScriptVariableConversion.asValue(originalObj);
					Object obj = JavaScriptVariableConversion.asObject(cx, jsScope, value);
					jsScope.defineProperty(name, obj, 0);
				}
				finally
				{
					JavaScriptContextFactory.leaveCompileContext();
				}
				return originalValue;
			}

			// A missing or undefined variable reads as null, not as an error.
			public Value get(String name)
			{
				Value originalValue = null;
				JavaScriptContextFactory.enterCompileContext();
				try
				{
					Object originalObj = JavaScriptVariableConversion.getObjectPropertyImplFromStack(jsScope, name);
					if (originalObj != null && originalObj != Undefined.instance)
						originalValue = JavaScriptVariableConversion.asValue(originalObj);
				}
				finally
				{
					JavaScriptContextFactory.leaveCompileContext();
				}
				return originalValue;
			}

			// Names come from the scope's debug listing and are returned sorted, because they are
			// collected in a TreeSet.
			public Set<String> keySet()
			{
				Set<String> result = new TreeSet<>();
				JavaScriptContextFactory.enterCompileContext();
				try
				{
					List<ItemLocationStackVariable> debugScope = JavaScriptStackConversion.getDebugScope(jsScope);
					for (ItemLocationStackVariable debugScopeItem: debugScope)
					{
						result.add(debugScopeItem.name);
					}
				}
				finally
				{
					JavaScriptContextFactory.leaveCompileContext();
				}
				return result;
			}
			
			// Treats undefined like missing, matching get, so containsKey is true only when get
			// would return non-null.
			public boolean containsKey(String name)
			{
				boolean originalValueFound = false;
				JavaScriptContextFactory.enterCompileContext();
				try
				{
					Object originalObj = JavaScriptVariableConversion.getObjectPropertyImplFromStack(jsScope, name);
					if (originalObj != null && originalObj != Undefined.instance)
						originalValueFound = true;
				}
				finally
				{
					JavaScriptContextFactory.leaveCompileContext();
				}
				return originalValueFound;
			}
			
		};
	}
	
}
