/*
 * A workflow-level result carrying the given Value; BlockStep and ForeachStep pass it upward
 * unchanged.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.util.types.Value;

public class ExitWorkflowResult extends WorkflowResult
{
    public ExitWorkflowResult(Value result)
    {
        super(result);
    }
}
