package com.cisco.nm.workflow.definition;

/**
 * This class serves as wrapper for exceptions thrown during the 
 * workflow parsing phase.
 */

public class ParseBuildException extends BuildException {

	/**
	 * No fields are added, so the serialized form is that of BuildException.
	 */
	private static final long serialVersionUID = 1L;

	public ParseBuildException(String message) {
		super(message);
	}

	public ParseBuildException(String message, Throwable cause) {
		super(message, cause);
	}

	public ParseBuildException() {
		super();
	}

	public ParseBuildException(Throwable arg0) {
		super(arg0);
	}

}
