package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

/**
 * Implements a throw step.  This consists of an exception name
 * expression and an optional value.
 *
 */
public class ThrowStep extends Step {
    /** The name of the in connection */
    public static final String IN = "in";

    /** The exception name attribute */
    public static final String EXNAME = "exname";

    /** The value attribute  */
    public static final String VALUE = "value";

    /**
     * The exception name for this step
     */
    private StepAttribute exName = new StepAttribute(this, EXNAME);

    /**
     * The value expression for this step
     */
    private StepExpression value = new StepExpressionJavaScript(this, VALUE);

    /**
     * The in step connection for this step
     */
    private InStepConnection in = new InStepConnection(this, IN);

    /** Returns the step members */
    public StepMember[] getStepMembers() {
        return new StepMember[] { description, exName, value };
    }

    /**
     * Creates a throw step
     * @throws BuildException
     */
    public ThrowStep() throws BuildException {}

    /**
     * Returns an empty array, since a throw step has no out connections
     * @return the out connections
     */
    public OutStepConnection[] getOutStepConnections() {
        return new OutStepConnection[0];
    }

    /**
     * Returns the step in connection
     */
    public InStepConnection getInStepConnection() {
        return in;
    }

    /**
     * Runs the throw step
     */
    public void run(final StepCallback callback, final FunctionContext context) {
        // An empty exception name is reported as a step failure
        if ("".equals(exName.getValueString())) {
            callback.runStepException(
                new FunctionException("xde.workflow.StepFailed",
                                       "Zero length exname"));
            return;
        }
        String valueString = value.getValueString();
        // An empty value expression is not evaluated and the exception is thrown with an empty
        // message.
        if (!valueString.equals("")) {
            value.executeExpression(new StepExpressionCallback() {
                public void executeExpressionResult(Value result) {
    		    	// An exit during value evaluation takes priority over throwing, and the value
    		    	// becomes the exit result.
    		    	if(context.getExited()) {
		        		callback.runStepResult(
	    			    	new ExitWorkflowResult(result));
    	    			return;
    		    	}
                    // The step never completes normally. The evaluated value only becomes the
                    // exception message.
                    callback.runStepException(
                        new FunctionException(exName.getValueString(), result.asString()));
                }
                public void executeExpressionException(FunctionException ex) {
                    callback.runStepException(ex);
                }
            }, context);
        }
        else {
            callback.runStepException(
                new FunctionException(exName.getValueString(), ""));
        }
    }

    /**
     * Validates the exception name and the value expression
     * @param validationContext the validation context object
     */
    public void validateStep(WorkflowValidationContext validationContext) {
        // Check the exception name for null and valid
        validateAttribute(
                getWorkflow().getPackage().getPackageRepository(),
                validationContext.problems, exName, true);
        String name = exName.getValueString();
        // An empty name is left to validateAttribute above, so it is not reported twice.
        if (name.length() > 0 && !FunctionException.validExceptionName(name)) {
            validationContext.problems.add(new ValidateProblem(exName,
                    "Invalid XDE exception name: \"" + name + "\""));
        }

        // Check the value string for validity
        validateExpression(
                getWorkflow().getPackage().getPackageRepository(),
                validationContext.problems, value, true, validationContext.guiValidation);
    }
}
