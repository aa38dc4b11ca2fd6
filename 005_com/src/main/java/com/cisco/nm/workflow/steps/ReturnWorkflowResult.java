/*
 * Marks a workflow result as a normal return carrying the step's value.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.util.types.Value;

/**
 * see {@linkplain ReturnStep}.
 */
public class ReturnWorkflowResult extends WorkflowResult {

	public ReturnWorkflowResult(Value result) {
		super(result);
	}

}
