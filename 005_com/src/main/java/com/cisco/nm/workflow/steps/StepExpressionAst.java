package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.ExpressionValidationContext;
import com.cisco.nm.workflow.definition.BuildException;

/**
 * A step expression that can also hand out its own validation context, so callers can build a
 * parser for it.
 */
public abstract class StepExpressionAst extends StepExpression {
    /**
     *
     * Creates this step expression object.
     *
     * @param parent Step this expression belongs to.
     * @param name   Name of the expression.
     * @throws BuildException if fails to create a new step expression object.
     */
    public StepExpressionAst(Step parent, String name) throws BuildException {
        super(parent, name);
    }

    /**
     * Returns the validation context to be used for validating this expression.
     */
    public abstract ExpressionValidationContext getExpressionValidationContext();
}
