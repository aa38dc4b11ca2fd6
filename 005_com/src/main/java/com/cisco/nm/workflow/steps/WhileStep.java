package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.async.AsyncWhileLoop;
import com.cisco.nm.util.types.BooleanType;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.FlowStepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;
import com.cisco.nm.workflow.run.FlowStepContainerRunner;
import com.cisco.nm.workflow.run.FlowStepContainerRunnerCallback;

/**
 * The xDE "while" statement.
 * 
 * The while step loops while a test is true. In other words, the body of the loop is skipped when the test
 * expression evaluates to false and execution proceeds immediately to the next flow block.
 * 
 * An "break" or "continue" within the steps in the while expression apply to this step.
 * 
 * Diagramatically:
 * <pre>
 *             +------------------+        +----------+
 * in -------> | test expression? | -yes-> | steps    | body
 *             +------------------+        +----------+
 *                     |                          |
 *                     no                       loop
 *                     |                          |
 *                     +----------+ <-------------+
 *                                |
 *                          +----------+
 *                          | next     |
 *                          +----------+
 * </pre>
 */
public class WhileStep extends Step
{
	/** step name for "test" StepMember */
	public final static String TEST = "test";
	/** step name for "in" StepMember */
	public final static String IN = "in";
	/** step name for "next" StepMember */
	public final static String NEXT = "next";
	/** step name for "steps" StepMember */
	public final static String STEPS = "steps";

	public WhileStep() throws BuildException
	{
		super();
		in = new InStepConnection(this, IN);
		next = new OutStepConnection(this, NEXT);
		test = new StepExpressionJavaScript(this, TEST);
		steps = new FlowStepBlockContainer(this, STEPS);
	}

	/** @see Step#getStepMembers */
	public StepMember [] getStepMembers()
	{
		return new StepMember [] {description, test, steps};
	}

	/** @see Step#getOutStepConnections */
	public OutStepConnection [] getOutStepConnections()
	{
		return new OutStepConnection [] {next};
	}

	/** @see Step#getInStepConnection */
	public InStepConnection getInStepConnection()
	{
		return in;
	}
	
	/** @see Step#run */
	public void run(StepCallback callback, FunctionContext context)
	{
		WhileStepImpl impl = new WhileStepImpl(callback, context);
		impl.startLoop();
	}
	
	/** @see Step#validateStep */
	public void validateStep(WorkflowValidationContext validationContext)
	{
		validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, next);
		validateExpression(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, test, true, validationContext.guiValidation);
	}

	/**
	 * Drives the loop asynchronously: each pass evaluates the test, then either runs the body or
	 * halts; the body's completion callback decides whether another pass starts.
	 */
	private class WhileStepImpl extends AsyncWhileLoop<FunctionException> 
		implements FlowStepContainerRunnerCallback, StepExpressionCallback
	{
		private WhileStepImpl(StepCallback callback, FunctionContext context)
		{
			super(FunctionException.class);
			this.callback = callback;
			this.context = context;
		}
		
		// this is where the loop continues
		protected boolean getContinueLoop() throws Throwable { return true; }

		// run the test expression
		protected void processLoop() throws Throwable 
		{
			test.executeExpression(this, context);
		}
		
		// test expression executed
		public void executeExpressionResult(Value result) 
		{
			// check for exit workflow function call
			if (context.getExited()) {
				callback.runStepResult(new ExitWorkflowResult(result));
				return;
			}
			
			Boolean testBool;
			try {
				// A result that is not a boolean string fails the step with the TypeException
				// rather than ending the loop quietly.
				testBool = BooleanType.fromString(result.asString());
			} catch (TypeException ex) {
				haltLoopWithException(ex);
				return;
			}
			
			if (!testBool) {
				// we're done
				haltLoopWithSuccess();
			} else {
				// run the body of the loop
				FlowStepContainerRunner runner = new FlowStepContainerRunner(context);
				runner.runFlow(this, getFlowStepBlock(STEPS));
			}						
		}
		
		// test expression threw an exception
		public void executeExpressionException(FunctionException ex)
		{
			haltLoopWithException(ex);
		}

		// body of the loop finished running
		public void runFlowResult(StepResult stepResult) 
		{
			// allow break or continue step results to continue the loop
			if (stepResult instanceof ContinueStepResult) {
				continueLoop();
			} else if (stepResult instanceof BreakStepResult) {
				haltLoopWithSuccess();
			}  else if (stepResult instanceof WorkflowResult) {
				callback.runStepResult(stepResult);
			} else {
				continueLoop();
			}
		}

		// body of the loop threw an exception
		public void runFlowException(FunctionException ex)
		{
			haltLoopWithException(ex);
		}
		
		// converts an unknown exception
		protected FunctionException processLoopException(Throwable th)
		{
			// Any other Throwable from the loop becomes a step failure that keeps the original as
			// its cause.
			return new FunctionException("xde.workflow.StepFailed", "Unknown exception : " + th.getMessage(), th);
		}

		// we're finished
		protected void finishedLoopWithException(FunctionException ex) 
		{
			callback.runStepException(ex);
		}
		
		// we're finished
		protected void finishedLoopWithSuccess() throws Throwable
		{
			// Normal completion, whether the test went false or a break was seen, follows the next
			// connection.
			callback.runStepResult(new NextStepResult(NEXT));
		}

		private StepCallback callback;
		private FunctionContext context;
	}

	private InStepConnection in;
	private OutStepConnection next;
	private StepExpression test;
	private FlowStepContainer steps;
}
