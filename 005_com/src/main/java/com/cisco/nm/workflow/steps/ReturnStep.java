/*
 * Defines a workflow step with one incoming connection and no outgoing ones, so the path it is on
 * stops here. Running it evaluates an optional JavaScript result expression and passes the value
 * to the step callback, wrapped as an exit or a return result. Its editable members are the
 * description and the result expression, and validation checks that expression.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

public class ReturnStep extends Step {

	public static final String IN = "in";

	public static final String RESULT = "result";

	private InStepConnection in;

	private StepExpression resultExpr;

	public ReturnStep() throws BuildException {
		super();
		this.in = new InStepConnection(this, IN);
		this.resultExpr = new StepExpressionJavaScript(this, RESULT);
	}

	public StepMember[] getStepMembers() {
		return new StepMember[] { description, this.resultExpr };
	}

	/**
	 * An empty array means no step can follow this one.
	 */
	public OutStepConnection[] getOutStepConnections() {
		return new OutStepConnection[0];
	}

	@Override
	public InStepConnection getInStepConnection() {
		return this.in;
	}

	public StepExpression getResultExprAttribute() {
		return this.resultExpr;
	}

	public InStepConnection getInConnection() {
		return this.in;
	}

	@Override
	public void run(final StepCallback callback, final FunctionContext context) {
		// A blank expression skips evaluation and returns TRUE as the workflow result.
		if (!this.resultExpr.getValueString().equals("")) {
			this.resultExpr.executeExpression(new StepExpressionCallback() {
				public void executeExpressionResult(Value result) {
					// The exited flag on the shared context decides whether the value is reported
					// as an exit or a plain return.
					if (context.getExited()) {
						callback.runStepResult(new ExitWorkflowResult(result));
					} else {
						callback.runStepResult(new ReturnWorkflowResult(result));
					}
				}

				// An evaluation failure goes to the callback's exception path, so no result is
				// produced.
				public void executeExpressionException(FunctionException ex) {
					callback.runStepException(ex);
				}
			}
				, context);
		} else {
			callback.runStepResult(new ReturnWorkflowResult(new Value(Function.TRUE)));
		}
	}

	//
	// Validation
	//

	@Override
	public void validateStep(WorkflowValidationContext validationContext) {
		validateExpression(getWorkflow().getPackage().getPackageRepository(), validationContext.problems,
			this.resultExpr, false, validationContext.guiValidation);

	}

}
