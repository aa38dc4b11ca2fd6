/*
 * A step with no outgoing connections that immediately reports a ContinueStepResult. ForeachStep
 * treats that result as a request to skip to the next item.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

public class ContinueStep extends Step
{
    public static final String IN = "in";

    private InStepConnection in = new InStepConnection(this, IN);

    public ContinueStep() throws BuildException
    {
    }

    public StepMember[] getStepMembers()
    {
        return new StepMember[] { description };
    }

    public OutStepConnection[] getOutStepConnections()
    {
        // The array is empty because control leaves through the reported result, not through a
        // connection.
        return new OutStepConnection[0];
    }

    public InStepConnection getInStepConnection()
    {
        return in;
    }

    public void run(StepCallback callback, FunctionContext context)
    {
        // Nothing is evaluated; the result is reported at once.
        callback.runStepResult(new ContinueStepResult());
    }

    public void validateStep(WorkflowValidationContext validationContext)
    {
    }
}
