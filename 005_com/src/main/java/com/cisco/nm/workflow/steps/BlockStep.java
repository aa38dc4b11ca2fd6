/*
 * Runs a nested block of steps as a single step, then moves on along its only outgoing connection,
 * "next". run gives the block's container to a fresh FlowStepContainerRunner and translates how
 * the block finished. A WorkflowResult is passed up unchanged, and any other result becomes a
 * NextStepResult for "next". An exception goes to the caller's exception callback.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.FlowStepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;
import com.cisco.nm.workflow.run.FlowStepContainerRunner;
import com.cisco.nm.workflow.run.FlowStepContainerRunnerCallback;

public class BlockStep extends Step
{
    public static final String IN = "in";
    public static final String NEXT = "next";
    public static final String STEPS = "steps";

    private OutStepConnection next = new OutStepConnection(this, NEXT);
    private InStepConnection in = new InStepConnection(this, IN);
    /**
     * A FlowStepBlockContainer declares no variables of its own, so the block adds nothing to
     * variable scope.
     */
    private FlowStepContainer steps = new FlowStepBlockContainer(this, STEPS);

    public BlockStep() throws BuildException
    {
    }

    public StepMember[] getStepMembers()
    {
        return new StepMember[] { description, steps };
    }

    public OutStepConnection[] getOutStepConnections()
    {
        return new OutStepConnection[] { next };
    }

    public InStepConnection getInStepConnection()
    {
        return in;
    }

    public void run(final StepCallback callback, FunctionContext context)
    {
        FlowStepContainerRunner steps = new FlowStepContainerRunner(context);
        FlowStepContainerRunnerCallback runnerCallback = new FlowStepContainerRunnerCallback()
        {
            public void runFlowResult(StepResult result)
            {
                //
                // Any WorkflowResult will propogate up to the top level
                //
                if (result instanceof WorkflowResult) {
                    callback.runStepResult(result);
                }
                else {
                    // Every result that is not a WorkflowResult is treated as normal completion of
                    // the block. That includes a BreakStepResult or ContinueStepResult, since
                    // neither extends WorkflowResult.
                    callback.runStepResult(new NextStepResult(NEXT));
                }
            }

            public void runFlowException(FunctionException ex)
            {
                callback.runStepException(ex);
            }
        };
        steps.runFlow(runnerCallback, getFlowStepBlock(STEPS));
    }

    public void validateStep(WorkflowValidationContext validationContext)
    {
        // Only the "next" connection is checked here; the nested steps are not validated by this
        // method.
        validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, next);
    }
}
