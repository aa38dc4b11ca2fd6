package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

/**
 * Represents a step expression callback. Used to take back step expression result.
 */
public interface StepExpressionCallback {
    /**
     * 
     * Expression evaluation result.
     * 
     * @param expressionResult
     *            Expression result.
     */
    public void executeExpressionResult(Value expressionResult);

    /**
     * 
     * Expression execution raised an exception.
     * 
     * @param functionException
     *            Function exception raised.
     */
    public void executeExpressionException(FunctionException functionException);
}
