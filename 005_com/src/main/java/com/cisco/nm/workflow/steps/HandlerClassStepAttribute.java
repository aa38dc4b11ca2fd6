package com.cisco.nm.workflow.steps;

import com.cisco.nm.workflow.definition.BuildException;

/**
 * A StepAttribute that holds the class name of a handler.
 */
public class HandlerClassStepAttribute extends StepAttribute
{
    public HandlerClassStepAttribute(Step parent, String name) throws BuildException
    {
        super(parent, name);
    }
}
