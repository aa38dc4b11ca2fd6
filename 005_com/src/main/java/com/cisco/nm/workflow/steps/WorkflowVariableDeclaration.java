package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.workflow.definition.Workflow;

/** A workflow variable declaration */
public class WorkflowVariableDeclaration extends VariableDeclaration
{
	/** 
	 * Creates a WorkflowVariableDeclaration
	 * @param name		the variable name
	 * @param workflow	the workflow where the variable exists.
	 * @param argNumber the argument number of the variable
	 */
	public WorkflowVariableDeclaration(String name, Workflow workflow, int argNumber)
	{
		// The declaration is tied to the workflow's details, and the argument number only appears
		// in the description text.
		super(name, workflow.getWorkflowDetails());
		this.workflow = workflow;
		this.argNumber = argNumber;
	}
	
	/** Returns the argument number of this variable */
	public int getArgNumber()
	{
		return argNumber;
	}
	
	/** Returns the containing workflow */	
	public Workflow getWorkflow()
	{
		return workflow;
	}
	
	/** @see VariableDeclaration#getDescription */
	public String getDescription() 
	{
		// This text appears in validation problems, e.g. "xDE procedure parameter 2" when a name
		// clashes with the third... second-numbered parameter as stored.
		return "xDE procedure parameter " + getArgNumber();
	}
	
	private Workflow workflow;
	private int argNumber;
}
