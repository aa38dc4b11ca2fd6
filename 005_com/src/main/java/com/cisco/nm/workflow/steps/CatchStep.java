/*
 * Holds a catch handler: an exception name that must be "*" or a valid exception name, a variable
 * name, and a container of steps in which that variable is declared. It has no in or out
 * connections, and calling run always reports a failure. The package-private getters expose the
 * exception name, the variable name and the steps container within the package. Validation checks
 * both attributes, the format of the exception name and the declared variable.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.FlowStepContainer;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CatchStep extends Step
{
    public static final String STEPS = "steps";
    public static final String EXNAME = "exception";
    public static final String VARNAME = "varname";

    private StepAttribute exname = new StepAttribute(this, EXNAME);
    /**
     * The declaration is tied to the steps container, so the caught-exception variable is visible
     * to the catch's nested steps.
     */
    private VariableDeclareStepAttribute varname = new VariableDeclareStepAttribute(this, VARNAME) {
        public VariableDeclaration getVariableDeclaration()
        {
            return new StepContainerVariableDeclaration(getVariableName(), steps, this);
        }
    };
    /**
     * The container reports exactly one declared variable, the catch variable, and rebuilds it
     * from varname on each call.
     */
    private FlowStepContainer steps = new FlowStepContainer(this, STEPS) {
        public List<VariableDeclaration> declaredVariables()
        {
            List<VariableDeclaration> list = new ArrayList<VariableDeclaration>();
            list.add(varname.getVariableDeclaration());
            return list;
        }
    };

    public CatchStep() throws BuildException
    {
    }

    public StepMember[] getStepMembers()
    {
        return new StepMember[] { description, exname, varname, steps };
    }

    public OutStepConnection[] getOutStepConnections()
    {
        return new OutStepConnection[0];
    }

    public InStepConnection getInStepConnection()
    {
        // Returns null because this step has no in connection.
        return null;
    }

    String getExName()
    {
        return exname.getValueString();
    }

    String getVariableName()
    {
        return varname.getVariableName();
    }

    FlowStepContainer getSteps()
    {
        return steps;
    }

    public void variablesInScope(Map<String, VariableDeclaration> input)
    {
        // The scope comes only from the enclosing step; the catch variable is added through the
        // steps container, not here.
        getEnclosingStepVariablesInScope(input);
    }

    /**
     * Adds nothing, so this step puts no functions in scope.
     */
    public void functionsInScope(List<Function> input)
    {
    }

    public void run(StepCallback callback, FunctionContext context)
    {
        // This always fails with xde.workflow.StepFailed, so a CatchStep cannot be run as an
        // ordinary step.
        callback.runStepException(new FunctionException("xde.workflow.StepFailed", "Cannot call run on CatchStep"));
    }

    public void validateStep(WorkflowValidationContext validationContext)
    {
        validateAttribute(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, exname, true);
        // The exception name must be "*" or a valid XDE exception name
        String exname_val = exname.getValueString();
        // Only a non-empty value is format-checked. For example, "*" passes, and any other value
        // must satisfy FunctionException.validExceptionName.
        if (exname_val.length() > 0 && (!exname_val.equals("*") && !FunctionException.validExceptionName(exname_val))) {
            validationContext.problems.add(new ValidateProblem(exname,
                                                               "Invalid XDE exception name: \"" +
                                                                       exname_val + "\""));
        }

        validateAttribute(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, varname, true);
        // VariableValidator checks the declared name using varname's raw value string.
        VariableValidator variableValidator = new VariableValidator(this, varname, varname.getValueString());
        variableValidator.validate(validationContext.problems);
    }
}
