/*
 * A marker result with no data; receivers detect it with instanceof.
 */
package com.cisco.nm.workflow.steps;

public class BreakStepResult implements StepResult
{
    public BreakStepResult()
    {
    }
}
