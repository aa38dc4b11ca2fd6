package com.cisco.nm.workflow.steps;

/**
 * The result from a step signalling that we proceed at a particular
 * named output.
 */
public class NextStepResult implements StepResult {
    private String next;

    /**
     * The name should match one of the step's out connection names.
     */
    public NextStepResult(String next) {
        this.next = next;
    }

    public String getNext() {
        return next;
    }
}
