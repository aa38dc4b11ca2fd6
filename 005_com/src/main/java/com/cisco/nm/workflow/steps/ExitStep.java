/*
 * Ends the workflow with a result value. run looks up the "result" JavaScript expression. If the
 * expression text is empty, the value is Function.TRUE. Otherwise the expression is evaluated
 * asynchronously, and its value or exception is reported through the callback. The value is
 * wrapped in an ExitWorkflowResult, which BlockStep and ForeachStep pass straight up.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

public class ExitStep extends Step
{
    public static final String IN = "in";
    public static final String RESULT = "result";

    private StepExpression result = new StepExpressionJavaScript(this, RESULT);
    private InStepConnection in = new InStepConnection(this, IN);

    public ExitStep() throws BuildException
    {
    }

    public StepMember[] getStepMembers()
    {
        return new StepMember[] { description, result };
    }

    public OutStepConnection[] getOutStepConnections()
    {
        return new OutStepConnection[0];
    }

    public InStepConnection getInStepConnection()
    {
        return in;
    }

    public void run(final StepCallback callback, final FunctionContext context)
    {
        // The expression is looked up by member name; if the lookup gives null, the step reports
        // xde.workflow.StepFailed instead of running.
        StepExpression tReturn = getExpression(RESULT);
        if (tReturn == null) {
            callback.runStepException(new FunctionException("xde.workflow.StepFailed", "Failed to find expression"));
            return;
        }

        // The raw expression text is tested, so an empty expression is never executed and falls
        // back to TRUE.
        if (!tReturn.getValueString().equals("")) {
            tReturn.executeExpression(new StepExpressionCallback()
            {
                public void executeExpressionResult(Value result)
                {
                    callback.runStepResult(new ExitWorkflowResult(result));
                }

                public void executeExpressionException(FunctionException ex)
                {
                    callback.runStepException(ex);
                }
            }, context);
        }
        else {
            callback.runStepResult(new ExitWorkflowResult(new Value(Function.TRUE)));
        }
    }

    public void validateStep(WorkflowValidationContext validationContext)
    {
        // The expression is validated with the flag false, whereas ForeachStep passes true for its
        // list expression.
        validateExpression(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, result, false,
                           validationContext.guiValidation);
    }
}
