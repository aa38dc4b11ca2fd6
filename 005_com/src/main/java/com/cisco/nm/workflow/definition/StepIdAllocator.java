package com.cisco.nm.workflow.definition;

import com.cisco.nm.workflow.steps.Step;

/**
 * Allocates ids to steps within a step container.
 * 
 * Implementations may replace the default step naming scheme.
 */
public interface StepIdAllocator {

    /**
     * Called where a step id is required, the implementation should provide a
     * unique id
     * 
     * @return the new step id
     */
    public String getNextStepId(StepContainer stepContainer, Step stepPendingIdAllocation);

}
