/*
 * A step container that declares no variables of its own. Each call to declaredVariables returns a
 * new empty list. The no-argument constructor builds one without a parent step.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.FlowStepContainer;

import java.util.ArrayList;
import java.util.List;

public class FlowStepBlockContainer extends FlowStepContainer
{
    public FlowStepBlockContainer()
    {
    }

    public FlowStepBlockContainer(Step parent, String name) throws BuildException
    {
        super(parent, name);
    }

    public List<VariableDeclaration> declaredVariables()
    {
        return new ArrayList<VariableDeclaration>();
    }
}
