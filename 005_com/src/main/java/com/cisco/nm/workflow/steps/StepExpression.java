package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.variable.PositionalVariableDeclaration;
import com.cisco.nm.expression.variable.PositionalVariableReference;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.workflow.definition.BuildException;

import java.util.Collection;
import java.util.List;

/**
 * Represents a step expression.
 */
public abstract class StepExpression extends SimpleStepMember {
    /**
     * 
     * Creates this step expression object.
     * 
     * @param parent
     *            Step this expression belongs to.
     * @param name
     *            Name of the expression.
     * 
     * @throws BuildException
     *             if fails to create a new step expression object.
     */
    public StepExpression(Step parent, String name) throws BuildException {
        // Both abstract layers only forward to the step member constructor; name rules are those
        // of StepMember.setName.
        super(parent, name);
    }

    /**
     * 
     * Validate this expression.
     * 
     * @param problems
     *            Collection of validation problems.
     * @param guiValidation
     *            If true, generate hints too.
     */
    public abstract void validateExpression(Collection<ValidateProblem> problems, boolean guiValidation);

    /**
     * 
     * Asynchronously executes this expression
     * 
     * @param callback
     *            Step expression callback.
     * @param context
     *            Function context.
     */
    public abstract void executeExpression(StepExpressionCallback callback, FunctionContext context);
    
    /**
     * 
     * @return a list of posotional variables declared inside this step expression.
     * Usually it represents the function declaration arguments.
     */
    public abstract List<PositionalVariableDeclaration> getDeclaredVariables();
    
    /**
     * 
     * @return a list of visible posotional variables declared before this step expression.
     * Usually it represents the function declaration arguments.
     */
    public abstract List<PositionalVariableDeclaration> getVisibleVariables();
    
    /**
     * 
     * @return a list of functions declared inside this step expression.
     */
    public abstract List<Function> getDeclaredFunctions();
    
    /**
     * 
     * @return a list of positinal variable references in this step expression.
     */
    public abstract List<PositionalVariableReference> getReferencedVariables();
}
