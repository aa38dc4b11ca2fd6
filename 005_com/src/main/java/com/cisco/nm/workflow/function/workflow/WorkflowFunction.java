/*
 * Runs a workflow as an asynchronous expression function: each call checks its argument count,
 * binds arguments to parameter names and runs the workflow held by the owning
 * WorkflowFunctionRegistrySet, reporting the result or failure through the caller's
 * FunctionCallback.
 */
package com.cisco.nm.workflow.function.workflow;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.run.WorkflowRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Function that runs a user-written workflow as a custom function.
 */
public class WorkflowFunction extends Function {
	
	public WorkflowFunction(String name, String description, String[] paramNames) {
		super(name, description, paramNames, (javax.xml.validation.Schema) null, new String[] { "noAutoDebug" });
	}
		
	@Override
	public void callAsync(final FunctionCallback functionCallback, FunctionContext context, List<Value> parameters) {
		
		String[] paramNames = getParamNames();
		// A count mismatch goes to the callback and the workflow never runs.
		if (parameters.size() != paramNames.length) {
			functionCallback.functionException(context, this, new FunctionException(
					"xde.builtin.WrongNumberOfParameters", "Invalid number of parameters"));
			return;
		}

		// Binding is by position in declared order: names {"a","b"} with arguments [1, 2] give
		// {a=1, b=2}.
		Map<String, Value> params = new LinkedHashMap<String, Value>();
		
		for (int i = 0; i < parameters.size(); i++) {
			Value value = parameters.get(i);
			params.put( paramNames[i],   value );
		}
		
		// Both overrides forward to this call's callback, so each call gets its own runner.
		WorkflowRunner runner = new com.cisco.nm.workflow.run.WorkflowRunner(context) {
			
			@Override
			protected void workflowFinished(FunctionContext context, Value result) {
				functionCallback.functionResult(context, WorkflowFunction.this, result);
			}
			
			@Override
			protected void workflowException(FunctionContext context, FunctionException fe) {
				functionCallback.functionException(context, WorkflowFunction.this, fe);
			}
		};
				
		// The cast assumes the owning set is a WorkflowFunctionRegistrySet; getWorkflow reloads
		// the workflow if it was unloaded.
		WorkflowFunctionRegistrySet registrySet = (WorkflowFunctionRegistrySet)getFunctionRegistrySet();
		Workflow currentWorkflow = registrySet.getWorkflow();
		
		runner.run(currentWorkflow, params);
	}
}
