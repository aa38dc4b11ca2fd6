package com.cisco.nm.workflow.run;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.workflow.steps.StepResult;

/**
 * Callback for when the workflow is finished running
 * 
 */
public interface FlowStepContainerRunnerCallback
{
    /**
     * Called once when the flow ends normally, including on cancel.
     */
    public void runFlowResult(StepResult stepResult);
    
    public void runFlowException(FunctionException ex);
}
