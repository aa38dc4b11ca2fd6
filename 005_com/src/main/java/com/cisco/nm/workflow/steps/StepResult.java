package com.cisco.nm.workflow.steps;

/**
 * Represents the step result when running a step in a workflow.
 */
public interface StepResult {
}
