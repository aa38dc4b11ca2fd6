/*
 * Steps through a flow container one step at a time on an asynchronous loop. Each pass runs the
 * current step with this object as its StepCallback, and the step answers through runStepResult or
 * runStepException. A next-step result moves to the linked step and continues the loop, while any
 * other result, a cancel or an exception halts it. The finish handlers pop the scope pushed at the
 * start and then report to the runner callback. The function stack's current context must be a
 * WorkflowRunnerFunctionStackContext, since it is cast at each stage.
 */
package com.cisco.nm.workflow.run;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionStackContext;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.StaticItemLocation;
import com.cisco.nm.util.async.AsyncWhileLoop;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.FlowStepContainer;
import com.cisco.nm.workflow.steps.CancelWorkflowResult;
import com.cisco.nm.workflow.steps.NextStepResult;
import com.cisco.nm.workflow.steps.OutStepConnection;
import com.cisco.nm.workflow.steps.StartStep;
import com.cisco.nm.workflow.steps.Step;
import com.cisco.nm.workflow.steps.StepCallback;
import com.cisco.nm.workflow.steps.StepResult;
import com.cisco.nm.workflow.steps.WorkflowResult;
import com.cisco.nm.workflow.util.XDELogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a flow.
 * 
 */
public class FlowStepContainerRunner extends AsyncWhileLoop<FunctionException> implements StepCallback
{
    /**
     * The step being run or just run, also used in failure messages and location notices.
     */
    private Step currentStep;
    /**
     * Set only by flowFinishedWithResult and passed to runFlowResult on success.
     */
    private StepResult finalResult = null;
    private FlowStepContainerRunnerCallback runnerCallback;
    /** Cached context */
    protected FunctionContext context;
    /**
     * Built once per runner and handed to the item location controller with each detailed
     * notification.
     */
    protected FlowStepContainerItemLocationInformationProvider informationProvider;

    

	public FlowStepContainerRunner(FunctionContext context)
    {
    	super(FunctionException.class);
        this.context = context;
        informationProvider = new FlowStepContainerItemLocationInformationProvider(context);
    }
    
    public void runFlow(FlowStepContainerRunnerCallback runnerCallback, FlowStepContainer container)
    {
        // An empty parameter map means the new scope starts with no variables.
        runFlow(runnerCallback, container, new HashMap<String, Value>());
    }
    
    public void runFlow(FlowStepContainerRunnerCallback runnerCallback, FlowStepContainer container, Map<String, Value> initialParameters)
    {
        runFlowNoConsoleEvents(runnerCallback, container, initialParameters);
    }

    public void runFlowNoConsoleEvents(FlowStepContainerRunnerCallback runnerCallback, FlowStepContainer container, Map<String, Value> initialParameters)
    {
        this.runnerCallback = runnerCallback;

        // The cast comes before the start step check. A missing start step is reported through the
        // callback without pushing a scope or starting the loop.
        WorkflowRunnerFunctionStackContext instanceContext = (WorkflowRunnerFunctionStackContext)context.getStack().getStackContext();
        
        StartStep startStep = container.getStartStep();
        if ( startStep == null )
        {
            runnerCallback.runFlowException(new FunctionException("xde.workflow.StepNotFound", "No start step defined"));
            return;
        }
                
        // Push the scope
        instanceContext.getScopeStack().pushScope(container.getName(), initialParameters);
        
        // The scope pushed just above is named after the container and holds the initial
        // parameters. scopeTidy pops it when the loop ends, on success or on exception.
        currentStep = startStep;
        startLoop();
    }
    
    @Override
	protected boolean getContinueLoop() throws Throwable
    {
    	// Returns true, so ending the loop is left to the halt calls made in this class.
    	return true;
    }
        
	@Override
	protected void processLoop() throws Throwable
	{
        WorkflowRunnerFunctionStackContext instanceContext = 
            (WorkflowRunnerFunctionStackContext)context.getStack().getStackContext();

        // Cancel is checked before each step, so it takes effect at the next step boundary and
        // ends the flow with a result, not an exception.
        if (context.getCancelController().getCanceled())
        {
            flowFinishedWithResult(new CancelWorkflowResult());
            return;
        }
        
		try
        {
           	// Records the step in the current scope before running it, so the scope's latest step
           	// is the one executing.
           	instanceContext.getScopeStack().addStep(currentStep);

            if (XDELogger.debugEnabled())
            {
                XDELogger.logger.debug("Run ID " + context.getRunId() + ". Running step : " + currentStep.getItemLocationPath());
            }
            
            // Clears any exception stored by an earlier failure so the context reflects only this
            // step.
            instanceContext.setOptionalException(null);
            // The fuller notification with the information provider is sent only when the
            // controller returns true here.
            if (context.getItemLocationController().notifyItemLocation(currentStep))
            {
            	context.getItemLocationController().notifyItemLocationWithInformation(currentStep, informationProvider);

            }
            // This pass returns right after run; continuing or halting is left to runStepResult
            // and runStepException.
            currentStep.run(this, context);
            return;
        }
        catch (Throwable th)
        {
        	// processLoopException below wraps a Throwable in a StepFailed FunctionException for
        	// the loop.
        	haltLoopWithException(th);
        	return;
        }		
	}	
	
	public void runStepResult(StepResult stepResult)
    {
		if ( stepResult instanceof NextStepResult )
		{
			NextStepResult nextStepResult = (NextStepResult)stepResult;
			String outConnector = nextStepResult.getNext();
			// Looks up the out connector named by the result; a connector with no link is handled
			// the same as a missing one.
			OutStepConnection out = currentStep.getOutStepConnection(outConnector);
			if ( out != null && out.getLink() != null )
			{
				// The link ends at a connector, and that connector's parent step becomes the step
				// run on the next pass.
				currentStep = out.getLink().getTo().getParentStep();
				continueLoop();
                return;
			} else
            {
                FunctionException ex = new FunctionException("xde.workflow.StepNotFound", "Cannot find next step \"" + outConnector  + "\"");
                ex.setCustomExceptionStack(context);
                haltLoopWithException(ex);
                return;
            }
		}
		else
        {
			if (stepResult instanceof WorkflowResult) {
				//For calling other workflows need to set return value on previous context
				if (context.getStack().getStackContexts().size() >= 2) {
					WorkflowResult workflowResult = (WorkflowResult) stepResult;
					FunctionStackContext parent = context.getStack().getStackContexts().get(context.getStack().getStackContexts().size()-2);
					parent.setReturnValue(workflowResult.getValue());
				}
			}
            flowFinishedWithResult(stepResult);
        }
    }

    public void runStepException(FunctionException ex)
    {
    	haltLoopWithException(ex);
    }
	
	
	@Override
	protected FunctionException processLoopException(Throwable ex)
	{
        // Message example: Step <path> failed java.lang.NullPointerException:null. The original
        // Throwable is kept as the cause.
        FunctionException fe = new FunctionException("xde.workflow.StepFailed", "Step " + (currentStep == null ? "NULL" : currentStep.getItemLocationPath())  + " failed " + ex.getClass().getCanonicalName() + ":" + ex.getMessage(), ex);
        return fe;
	}
	
	
	
	
	/**
	 * Records the exception, notifies the item location controller, tidies the scope
	 * and passes the exception to the runner callback
	 * @param fe 
	 *
	 */
	@Override
	protected void finishedLoopWithException(FunctionException fe)
	{
        XDELogger.logger.debug("Run ID " + context.getRunId() + ". Exception thrown when running steps " + fe.getMessage(), fe);
        
        // Keeps an exception stack that is already attached, such as the one set when a next step
        // is not found.
        if (fe.getCustomExceptionStack() == null)
        {
            fe.setCustomExceptionStack(context);
        }
        
        WorkflowRunnerFunctionStackContext instanceContext = (WorkflowRunnerFunctionStackContext)context.getStack().getStackContext();
        if ( instanceContext != null )
        {
        	instanceContext.setOptionalException(fe);
        }

        if ( currentStep != null && context.getItemLocationController().notifyItemLocation(currentStep))
        {
        	context.getItemLocationController().notifyItemLocationWithInformation(currentStep, informationProvider);
        }

        // Gives the controller a second notice keyed by the exception's name, in addition to the
        // one for the failing step.
        ItemLocation feItemLocation = new StaticItemLocation(fe.getName());
        if ( context.getItemLocationController().notifyItemLocation(feItemLocation))
        {
        	context.getItemLocationController().notifyItemLocationWithInformation(feItemLocation, informationProvider);
        }
        
        // Popping before the callback matters, because WorkflowRunner removes its stack context in
        // the callback and scopeTidy reads that context.
        scopeTidy();
        
        runnerCallback.runFlowException(fe);
	}

	@Override
	protected void finishedLoopWithSuccess() throws Throwable
    {
        scopeTidy();
        runnerCallback.runFlowResult(finalResult);
    }

    private void scopeTidy()
    {
        WorkflowRunnerFunctionStackContext instanceContext = (WorkflowRunnerFunctionStackContext)context.getStack().getStackContext();        
        // Steps must leave their own scope pushes balanced for this pop to remove the scope pushed
        // in runFlowNoConsoleEvents.
        instanceContext.getScopeStack().popScope();
    }

    private void flowFinishedWithResult(StepResult result)
    {
        // The result is stored before halting so finishedLoopWithSuccess can pass it on.
        finalResult = result;
        haltLoopWithSuccess();
    }
}
