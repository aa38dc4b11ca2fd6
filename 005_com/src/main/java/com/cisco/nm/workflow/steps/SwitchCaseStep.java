package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.StepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

public class SwitchCaseStep extends Step {
    /**
     * Name of the property of a connection.
     */
    public static final String CONNECTION_NAME = "CONNECTION_NAME";

    public static final String CASE_EXPRESSION = "caseExpression";

    public static final String CASE = "case";

    protected StepAttribute caseAttr = new StepAttribute(this, CASE) {
        @Override
        public void setValueString(String newValue) {
            // The case text is wrapped in quotes, so it is stored as a JavaScript string literal.
            // Quotes and backslashes inside the text are escaped.
            caseExpression.setValueString("\"" + String.valueOf(newValue).replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        }
    };

    // This is the expression which has to evaluate to the same thing as the enclosing SwitchStep to follow the
    // out connection.
    protected StepExpression caseExpression = new StepExpressionJavaScript(this, CASE_EXPRESSION) {
        @Override
        public void setValueString(String newValue) {
            String oldValue = getValueString();
            super.setValueString(newValue);
            // Fires after the value is stored, so listeners on the switch step see the new
            // connection name.
            connectionNameChange(oldValue, newValue);
        }
    };

    // This connection is the next in the workflow
    protected OutStepConnection out = new OutStepConnection(null, "next") {
        @Override
        public Step getParentStep() {
            // The out connection belongs to the enclosing switch step, two levels up: case, then
            // container, then switch.
            return SwitchCaseStep.this.getParent().getParent();
        }

        @Override
        public String getName() {
            // Return what is in case expression
            return caseExpression.getValueString();
        }
    };

    /**
     * 
     * Creates a new SwitchCaseStep.
     * 
     * @throws BuildException
     *             if fails to build the step.
     */
    public SwitchCaseStep() throws BuildException {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StepMember[] getStepMembers() {
        // The out connection is not listed as a member.
        return new StepMember[] { description, caseAttr, caseExpression };
    }

    @Override
    public OutStepConnection[] getOutStepConnections() {
        // None are exposed here; the switch step reaches out through getOutStepConnection.
        return new OutStepConnection[0];
    }

    @Override
    public InStepConnection getInStepConnection() {
        // Nothing can go into a case step - look at the switch step instead
        return null;
    }

    @Override
    public void run(StepCallback callback, FunctionContext context) {
        // A case is never run directly; the enclosing switch follows its connection, so any direct
        // run fails.
        callback.runStepException(new FunctionException("xde.workflow.StepFailed",
            "Cannot call case step"));
    }

    public StepAttribute getCaseAttr() {
        return caseAttr;
    }

    public StepExpression getCaseExpression() {
        return caseExpression;
    }

    public OutStepConnection getOutStepConnection() {
        return out;
    }

    protected void connectionNameChange(String oldValue, String newValue) {
        StepContainer c = getParent();

        if (c != null) {
            Step s = c.getParent();

            if (s != null) {
                s.listeners.firePropertyChange(CONNECTION_NAME, oldValue, newValue);
            }
        }
    }

    @Override
    public void validateStep(WorkflowValidationContext validationContext) {
        // Needs the step to be inside a workflow that has a package.
        validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, out);
        validateExpression(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, caseExpression, true, 
            validationContext.guiValidation);
    }
}
