package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.async.AsyncIterator;
import com.cisco.nm.util.types.ExceptionType;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.FlowStepContainer;
import com.cisco.nm.workflow.definition.StepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;
import com.cisco.nm.workflow.run.FlowStepContainerRunner;
import com.cisco.nm.workflow.run.FlowStepContainerRunnerCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements an exception handling step.  This consists of a
 * block of steps that can cause exceptions and then
 * catch blocks for specific exception types.  Finally, there
 * is a finally block that gets execute last, whether an exception 
 * occurs or not.
 *
 */
public class TryCatchStep extends Step {
	/**
	 * The name of the in connection
	 */
    public static final String IN = "in";
    
    /**
     * The name of the next step.
     */
    public static final String NEXT = "next";

    /**
     * The name of the try block
     */
    public static final String TRY = "try";

    /**
     * The name of the catch block
     */
    public static final String CATCH = "catch";
    
    /**
     * The name of the finally block
     */
    public static final String FINALLY = "finally";
    
    /**
     * Implementation of the catch step
     */
    private class TryCatchStepCatchImpl
        extends AsyncIterator<Step,FunctionException>
        implements FlowStepContainerRunnerCallback {
        /**
         * The main implementation of the step
         */
        private TryCatchStepImpl catchImpl;
    
        /**
         * The exception caught
         */
        private FunctionException caughtException;
    
        /**
         * Constructor.   Calls the base class with
         * the exception type to be thrown 
         * @param catchImpl the main implementation of the step
         * @param caughtException the exception caught
         */
        private TryCatchStepCatchImpl(TryCatchStepImpl catchImpl,
                FunctionException caughtException) {
            super(FunctionException.class);
            this.catchImpl = catchImpl;
            this.caughtException = caughtException;
        }
    
        @Override
        protected void processIterationItem(Step step) throws Throwable {
            if (step instanceof CatchStep) {
                CatchStep catchStep = (CatchStep)step;
                // Check to see that the catch block handles the caught exception
                String exnameString = catchStep.getExName();
                // Matching is by prefix, so a catch name like "xde." handles every exception whose
                // name starts with it, and "*" catches all. The first matching catch in block
                // order wins.
                if (exnameString.equals("*") ||
                        caughtException.getName().startsWith(exnameString)) {
                    // Handle the exception -- create a map of variable to provide
                    // exception result to the catch block
                    Map<String,Value> vars = 
                        new HashMap<String,Value>();
                    // The caught exception is exposed to the catch block only under the catch
                    // step's variable name.
                    vars.put(catchStep.getVariableName(),
                        new Value(new ExceptionType(caughtException)));
                    
                    FlowStepContainerRunner runner = 
                        new FlowStepContainerRunner(catchImpl.context);
                    runner.runFlow(this, catchStep.getSteps(), vars);
                }
                else {
                    // The catch block doesn't handle the exception, so 
                    // keep iterating through the catch blocks
                    continueIteration();
                }
            }
            else {
                // Only catch steps belong in the catches block. Anything else turns into a step
                // failure, and the finally block still runs.
                haltIterationWithException(new FunctionException(
                        "xde.workflow.StepFailed",
                        "Invalid type of step in catch block"));
            }
        }
        
        public void runFlowResult(StepResult catchResult) {
            // Called when the catch block completes.  A workflow
            // result (return or cancel) becomes the final result;
            // any other step result means that the catch just completed.
            // The finally block runs in either case.
            if (catchResult instanceof WorkflowResult) {
                // A plain completion of the catch keeps the default "next" result, so the
                // exception counts as handled.
                catchImpl.finalResult = catchResult;
            }
            catchImpl.runFinally();
        }
        
        public void runFlowException(FunctionException ex) {
            // If there's an exceptions just end
            haltIterationWithException(ex);
        }
    
        @Override
        protected FunctionException processIterationException(Throwable th) {
            return new FunctionException(
                    "xde.workflow.StepFailed",
                    "Unknown exception : " + th.getMessage(), th);
        }
    
        @Override
        protected void finishedIterationWithException(FunctionException ex) {
            catchImpl.finalException = ex;
            catchImpl.runFinally();
        }
    
        @Override
        protected void finishedIterationWithSuccess() throws Throwable {
            // When no catch matched, the original exception is re-raised, but only after finally
            // has run.
            catchImpl.finalException = caughtException;
            catchImpl.runFinally();
        }
    }

    /**
     * Embedded class to run the try, catch and finally blocks
     * of the step
     */
    private class TryCatchStepImpl implements FlowStepContainerRunnerCallback {
        /**
         * The callback for the step
         */
        private StepCallback callback;

        /**
         * The Xde context
         */
        private FunctionContext context;

        /**
         * The flag to indicate if the finally block
         * is currently running
         */
        private boolean runningFinally = false;

        /**
         * The final result of the step callback.  This
         * defaults to "next"
         */
        private StepResult finalResult = new NextStepResult(NEXT);

        /**
         * The final exception result of the step
         */
        private FunctionException finalException;

        private TryCatchStepImpl(StepCallback callback, FunctionContext context) {
            this.callback = callback;
            this.context = context;
        }

        /**
         * Runs the try block
         */
        private void run() {
            FlowStepContainerRunner runner = new FlowStepContainerRunner(context);
            runner.runFlow(this, tryBlock);
        }

        public void runFlowResult(StepResult tryResult) {
            // Called when the try or finally block completes successfully
            if (runningFinally) {
                runFlowResultFinally(tryResult);
            }
            else {
                runFlowResultTry(tryResult);
            }
        }
        
        private void runFlowResultTry(StepResult tryResult) {
            // This is just called if the try step completes normally.
            // A workflow result (return or cancel) becomes the final
            // result; any other step result means that the try just ended.
            if (tryResult instanceof WorkflowResult) {
                finalResult = tryResult;
            }
            runFinally();
            return;
        }

        private void runFlowResultFinally(StepResult finallyResult) {
            // If there was an earlier exception, then that is
            // what we use for the callback, otherwise return
            // the final result, or a workflow result from the
			// finally block if any
			if(finalException != null) {
				callback.runStepException(finalException);
			} else {
				StepResult actualResult = finalResult;
				if (finallyResult instanceof WorkflowResult) {
					actualResult = finallyResult;
				}
	            callback.runStepResult(actualResult);
			}
        }

        public void runFlowException(FunctionException ex) {
            if (runningFinally) {
                runFlowExceptionFinally(ex);
            }
            else {
                runFlowExceptionTry(ex);
            }
        }

        private void runFlowExceptionTry(FunctionException ex) {
            TryCatchStepCatchImpl catchImpl = 
                    new TryCatchStepCatchImpl(this, ex);
            catchImpl.initializeIterator(catchesBlock.getSteps().iterator());
            catchImpl.startIteration();
        }
        
        private void runFlowExceptionFinally(FunctionException ex) {
            // An exception thrown inside finally replaces any pending result or exception and is
            // not caught.
            callback.runStepException(ex);
        }
        
        private void runFinally() {
            // This is set before finally starts, so the later callbacks from that block are routed
            // to the finally handlers.
            runningFinally = true;
            // An exit skips the finally block entirely, as does a missing start step. An exit
            // never sets finalException, so finalResult is reported directly.
            if (finalResult instanceof ExitWorkflowResult || 
                    finallyBlock.getStartStep() == null) {
                // This is a "return" out of the workflow or there is
                // no finally block, so skip the finally clause and return
                runFlowResultFinally(finalResult);
            }
            else {
                FlowStepContainerRunner runner = new FlowStepContainerRunner(context);
                runner.runFlow(this, finallyBlock);
            }
        }
    }

    /**
     * The in step connection for this step
     */
    private InStepConnection in = new InStepConnection(this, IN);

    /**
     * The out step connection for this step
     */
    private OutStepConnection next = new OutStepConnection(this, NEXT);

    /**
     * The try block for this step.
     */
    private FlowStepContainer tryBlock = new FlowStepBlockContainer(this, TRY);

    /**
     * The catches block for this step.
     */
    private StepContainer catchesBlock = new StepBlockContainer(this, CATCH) {
        @Override
        public boolean stepClassAllowed(Class<? extends Step> stepClass) {
            return stepClass.equals(CatchStep.class);
        }
    };
    
    /**
     * The finally block for this step.
     */
    private FlowStepContainer finallyBlock = 
    			new FlowStepBlockContainer(this, FINALLY);

    /** Returns the step members */
    public StepMember[] getStepMembers() {
        return new StepMember[] { description, tryBlock, catchesBlock,
                finallyBlock };
    }

    /**
     * Constructor.   Allows the finally block to be empty.
     * @throws BuildException
     */
    public TryCatchStep() throws BuildException {
        // A try step may have no finally steps. runFinally then skips it through the null start
        // step check.
        finallyBlock.setEmptyIsInvalid(false);
    }

    /**
     * Returns an array of step out connections.  
     * @return StepOutConnection[] the out connections
     */
    public OutStepConnection[] getOutStepConnections() {
        return new OutStepConnection[] { next }; 
    }

    /**
     * Returns the in step connection for this step
     * @return the in step connection
     */
    public InStepConnection getInStepConnection() {
        return in;
    }

    /**
     * Run this step.  It entails running the <try> block or
     * statements, and if any exception occurs catching the exception
     * and running the <catch> step handler, if any.  The <finally>
     * block if any is run last.
     */
    public void run(StepCallback callback, FunctionContext context) {
        TryCatchStepImpl impl = new TryCatchStepImpl(callback, context);
        impl.run();
    }

    /**
     * Validates the out step connection of this step.
     * @param validationContext the validation context object
     */
    public void validateStep(WorkflowValidationContext validationContext) {
        validateConnection(
                getWorkflow().getPackage().getPackageRepository(),
                validationContext.problems, next);
    }
}
