/*
 * Turns step-id references into links between steps of one FlowStepContainer.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.OutStepConnection;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.steps.StepLink;

public class BuildContext
{
	private FlowStepContainer stepContainer;
	
	public BuildContext(FlowStepContainer stepContainer)
    {
		this.stepContainer = stepContainer;
    }
	
	public void resolveLink(Step step, String outConnectionName, String toStepId, boolean strict)
	throws BuildException
	{
		OutStepConnection outConnection = step.getOutStepConnection(outConnectionName);
		resolveLink(outConnection, toStepId, strict);
	}

	/**
	 * A missing id throws BuildException only when strict; otherwise the out connection stays
	 * unlinked. A found step gets a StepLink from outConnection to its in connection, attached by
	 * addConnections.
	 */
	public void resolveLink(OutStepConnection outConnection, String toStepId, boolean strict)
	throws BuildException
	{
		Step toStep = stepContainer.getStepById(toStepId);
	    if(toStep == null && strict)
	    {
	    	throw new BuildException("No such step \""+toStepId+"\"");
	    }
	    if(toStep != null)
	    {
	       StepLink stepLink = new StepLink(outConnection, toStep.getInStepConnection());
	       stepLink.addConnections();
	    }
	}
}
