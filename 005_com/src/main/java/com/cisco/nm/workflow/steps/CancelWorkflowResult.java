/*
 * A workflow-level result built with the value Function.CANCELED.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.Function;

public class CancelWorkflowResult extends WorkflowResult
{
    public CancelWorkflowResult()
    {
        super(Function.CANCELED);
    }
}
