/*
 * Evaluates a JavaScript test expression and sends the workflow to the "then" or "else" output,
 * depending on whether the result reads as true or false. The result comes back asynchronously
 * through the expression callback. There the value is converted with BooleanType.fromString and
 * reported to the step callback as a NextStepResult that names the chosen output. An exited
 * context short-circuits this to an ExitWorkflowResult, and conversion or evaluation failures are
 * reported through runStepException.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.BooleanType;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one step if an expression evaluates to true, and
 * another if the expression evaluates to false.
 *
 */
public class IfStep extends Step {
    /**
     * Connection and member names; THEN and ELSE are also the output names that NextStepResult
     * carries back to the caller.
     */
    public static final String IN = "in";
    public static final String THEN = "then";
    public static final String ELSE = "else";

    public static final String TEST = "test";
    private OutStepConnection thenOut =
            new OutStepConnection(this, THEN);
    private OutStepConnection elseOut =
            new OutStepConnection(this, ELSE);
    private StepExpression test =
            new StepExpressionJavaScript(this, TEST);

    private InStepConnection in = new InStepConnection(this, IN);

    public IfStep() throws BuildException {
    }

    public StepMember[] getStepMembers() {
        // The then/else/in connections are not members, so only the inherited description and the
        // test expression are listed here.
        return new StepMember[]{description, test};
    }

    public OutStepConnection[] getOutStepConnections() {
        return new OutStepConnection[]{thenOut, elseOut};
    }

    public InStepConnection getInStepConnection() {
        return in;
    }

    public void run(final StepCallback callback, final FunctionContext context) {
        test.executeExpression(new StepExpressionCallback() {
            public void executeExpressionResult(Value result) {

                // If evaluating the test ended the workflow, the step reports an exit carrying the
                // value and skips the boolean conversion, so neither branch is taken.
                if (context.getExited()) {
                    callback.runStepResult(new ExitWorkflowResult(result));
                    return;
                }

                Boolean booleanResult;
                try {
                    // The value is converted through its string form; text that BooleanType does
                    // not accept raises TypeException, which is reported as a step failure instead
                    // of a branch.
                    booleanResult = BooleanType.fromString(result.toString());
                } catch (TypeException e) {
                    callback.runStepException(e);
                    return;
                }

                // Unboxing picks the output: TRUE leads to "then", and FALSE leads to "else".
                if (booleanResult) {
                    callback.runStepResult(new NextStepResult(THEN));
                } else {
                    callback.runStepResult(new NextStepResult(ELSE));
                }
            }
            public void executeExpressionException(FunctionException ex) {
                callback.runStepException(ex);
            }
        },context);
    }

    public void validateStep(WorkflowValidationContext validationContext) {
        validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, thenOut);
        validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, elseOut);
        // The test expression is checked after both connections, and all three checks add their
        // problems to the same list.
        validateExpression(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, test, true, validationContext.guiValidation);
    }

    /**
     * Make then the first output
     *
     * @return the list of output connections
     */
    public List<OutStepConnection> getPreferredOutStepConnections() {

        // The superclass list is copied so it is not modified. "then" is removed before being
        // inserted at index 0, so it appears only once and the others keep their order, e.g.
        // [else, then] becomes [then, else].
        List<OutStepConnection> preferredOutStepConnections =
                new ArrayList<OutStepConnection>(super.getPreferredOutStepConnections());
        preferredOutStepConnections.remove(thenOut);
        preferredOutStepConnections.add(0, thenOut);

        return preferredOutStepConnections;
    }
}
