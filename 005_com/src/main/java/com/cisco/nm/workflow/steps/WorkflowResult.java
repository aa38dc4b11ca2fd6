package com.cisco.nm.workflow.steps;

import com.cisco.nm.util.types.Value;

/** 
 * The base class for all workflow results
 */
public abstract class WorkflowResult implements StepResult
{
	/**
	 * Value constructor
	 * @param result	the workflow result
	 */
	public WorkflowResult(Value result)
	{
		// The value is stored as given, so a null result is held as null.
		this.value = result;
	}
	

	/**
	 * String constructor
	 * @param result	the workflow result
	 */
	public WorkflowResult(String result)
	{
		this.value = new Value(result);
	}
	
	/** 
	 * Returns the value of this result 
	 */
	public Value getValue()
	{
		return value;
	}
	
	/** The return value */
	private Value value;
}
