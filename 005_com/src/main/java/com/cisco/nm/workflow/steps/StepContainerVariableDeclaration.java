package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.variable.VariableDeclaration;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.FlowStepContainer;

/**
 * Performs the job of a variable declaration contained in a step container.
 */
public class StepContainerVariableDeclaration extends VariableDeclaration {

    /**
     * The step container that contains this variable declaration.
     */
    private FlowStepContainer stepContainer;

    /**
     * 
     * Creates a local step container variable declaration.
     * 
     * @param name
     *            Name of the variable.
     * @param stepContainer
     *            The step container that contains this variable declaration.
     * @param stepAttribute
     *            Default value of the variable.
     */
    public StepContainerVariableDeclaration(String name, FlowStepContainer stepContainer, VariableDeclareStepAttribute stepAttribute) {
        // The step attribute is passed to the base declaration as the default value; the container
        // is kept only to build the description.
        super(name, stepAttribute);
        this.stepContainer = stepContainer;
    }
    

    /**
     * 
     * Creates a local step container variable declaration.
     * 
     * @param name
     *            Name of the variable.
     * @param stepContainer
     *            The step container that contains this variable declaration.
     * @param stepAttribute
     *            Default value of the variable.
     * @param type
     *            type To be used in recommendations.
     */
    public StepContainerVariableDeclaration(String name, FlowStepContainer stepContainer, VariableDeclareStepAttribute stepAttribute, Value type) {
        super(name, stepAttribute, type);
        this.stepContainer = stepContainer;
    }

    @Override
    public String getDescription() {
        // Needs the container to have a parent step; the type suffix is only added when a type was
        // supplied, for example "Variable of step container body in step 7 (STRING type)".
        return "Variable of step container " + stepContainer.getName() + " in step " + stepContainer.getParent().getId() + (getType() != null ? (" (" + getType().getValueType().toString() + " type)") : "") ;
    }
}
