/*
 * Runs a whole workflow as a flow container and reports the outcome to subclasses through
 * workflowFinished or workflowException. run pushes a new WorkflowRunnerFunctionStackContext onto
 * the context's function stack, then starts the inherited loop with itself as the callback. Both
 * callback methods remove that context again before reporting, so it stays on the stack only for
 * the duration of the run.
 */
package com.cisco.nm.workflow.run;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.Workflow;
import com.cisco.nm.workflow.steps.ExitWorkflowResult;
import com.cisco.nm.workflow.steps.StepResult;
import com.cisco.nm.workflow.steps.WorkflowResult;
import com.cisco.nm.workflow.util.XDELogger;

import java.util.Map;

public abstract class WorkflowRunner extends FlowStepContainerRunner implements FlowStepContainerRunnerCallback
{
    /**
     * Pushed by run and removed in the callbacks; the inherited runner casts the stack's current
     * context to this type.
     */
    private WorkflowRunnerFunctionStackContext instanceContext;
    
    public WorkflowRunner(FunctionContext context)
    {
        super(context);
    }
    
    public void run(Workflow workflow, Map<String, Value> initialParameters)
    {
        instanceContext = new WorkflowRunnerFunctionStackContext(workflow, context);

        try
        {
            context.getStack().addStackContext(instanceContext);
        }
        catch ( FunctionException fe )
        {
            // If the context cannot be pushed, the flow never starts and the failure goes straight
            // to the subclass.
            workflowException(context, fe);
            return;
        }
        
        
        if (XDELogger.debugEnabled())
        {
            // The argument string is built only when debug logging is on.
            String argumentString = StringUtilities.commaQuotedList(initialParameters.values());
            XDELogger.logger.debug("Run ID " + context.getRunId() + ". Running xDE procedure " + workflow.getPackageId() + "." + workflow.getName() + " with arguments " + argumentString);
        }
        
        super.runFlowNoConsoleEvents(this, workflow, initialParameters);
    }
    
    public void runFlowResult(StepResult stepResult)
    {

        if (stepResult instanceof WorkflowResult)
        {
            WorkflowResult finishedStepResult = (WorkflowResult)stepResult;
            
            if (XDELogger.debugEnabled())
            {
                XDELogger.logger.debug("Run ID " + context.getRunId() + ". xDE procedure completed with \"" + finishedStepResult.getValue().asString()  + "\"");
            }
                    
            // Removal comes after the inherited runner has popped its scope, a step that needed
            // this context in place.
            context.getStack().removeStackContext(instanceContext);
            
            if (finishedStepResult instanceof ExitWorkflowResult)
            {
                // An exit result marks the whole context as exited before the value is reported.
                context.setExited(true);
            }
            
            workflowFinished(context, finishedStepResult.getValue());
        }
        else
        {
            // Results that are not workflow results are reported as a StepFailed exception, and
            // runFlowException then removes the context.
            runFlowException(new FunctionException("xde.workflow.StepFailed", "xDE procedure completed with unknown result :" + stepResult.getClass().getName()));
        }
        
    }

    public void runFlowException(FunctionException ex)
    {
        context.getStack().removeStackContext(instanceContext);
        workflowException(context, ex);
    }
    
    protected abstract void workflowFinished(FunctionContext context, Value value);

    protected abstract void workflowException(FunctionContext context, FunctionException ex);
}
