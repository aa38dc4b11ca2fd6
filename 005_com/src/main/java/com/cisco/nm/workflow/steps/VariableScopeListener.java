package com.cisco.nm.workflow.steps;

/**
 * A listener for variable scope updates.
 * 
 * A step can decide whether or not it cares about variable scope. If it does - it should implement this interface and
 * register an instance of it in its workflow.
 */
public interface VariableScopeListener
{
	/**
	 * Called by the workflow to notify a step that variable scope has changed
	 */
	public void variableScopeChanged();
}
