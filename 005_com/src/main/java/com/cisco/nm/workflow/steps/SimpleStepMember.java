/*
 * Base for step members holding one value, read and written as a string; each gets its name and
 * parent step when constructed.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.workflow.definition.BuildException;

/**
 * Base {@link StepMember} that represents a simple value.  
 * 
 */
public abstract class SimpleStepMember extends StepMember {

	public static final String VALUE_STRING = "VALUE_STRING";

	public SimpleStepMember(Step parent, String name) throws BuildException {
		super();
		setName(name);
		setParent(parent);
	}

	public abstract String getValueString();
	
	public abstract void setValueString(String value);

	/**
	 * Only its own exact location path matches; any other path gives null.
	 */
	public ItemLocation getItemByItemLocationPath(String location) {
		if (location.equals(getItemLocationPath())) {
			return this;
		} else {
			return null;
		}
	}

}
