/*
 * Step container used as a named block inside a step; it declares no variables of its own, so
 * declaredVariables returns a new empty list on every call.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.StepContainer;

import java.util.ArrayList;
import java.util.List;

public class StepBlockContainer extends StepContainer {

    public StepBlockContainer(Step parent, String name) throws BuildException {
        super(parent, name);
    }

    @Override
    public List<VariableDeclaration> declaredVariables() {
        return new ArrayList<VariableDeclaration>();
    }
}
