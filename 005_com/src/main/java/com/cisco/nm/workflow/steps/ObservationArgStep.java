/*
 * Holds a name attribute and a JavaScript value expression, and is accepted as a child by the args
 * containers of the observation, record and progress steps. It has no input or output connections,
 * so it cannot be linked into the flow. Running it always reports a failure through the callback,
 * and validating it always adds a problem.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

/**
 * A container for an argument for an observation.
 *
 */
public class ObservationArgStep extends Step {
    public static final String NAME = "name";
    public static final String VALUE = "value";

    protected StepAttribute name =
            new StepAttribute(this, NAME);
    protected StepExpression value =
            new StepExpressionJavaScript(this, VALUE);

    public ObservationArgStep() throws BuildException {
        super();
    }

    public StepMember[] getStepMembers() {
        return new StepMember[]{
            description, name, value
        };
    }

    public OutStepConnection[] getOutStepConnections() {
        // An empty array, not null, so callers can iterate over the outputs without a check.
        return new OutStepConnection[0];
    }

    public InStepConnection getInStepConnection() {
        // A null input connection means no link can feed into this step.
        return null;
    }

    public void run(StepCallback callback, FunctionContext context) {
        callback.runStepException(new FunctionException("xde.workflow.StepFailed", "Don't run this, it's not really a step."));
    }

    public void validateStep(WorkflowValidationContext validationContext) {
		validationContext.problems.add(new ValidateProblem(this, "ObservationArgStep is deprecated because "+
			"all three step types which use it have been deprecated. "));

    }
}
