/*
 * Receives a step run's outcome, either a result or a function exception.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionException;

public interface StepCallback {
    void runStepResult(StepResult stepResult);

    void runStepException(FunctionException e);
}
