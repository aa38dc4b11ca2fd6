package com.cisco.nm.workflow.definition;

/**
 * Thrown when a workflow, or a step of one, cannot be built from its definition.
 */
public class BuildException extends Exception {

    private static final long serialVersionUID = 1L;

    public BuildException(String message) {
        super(message);
    }

    public BuildException(String message, Throwable cause) {
        super(message, cause);
    }

    public BuildException() {
        super();
    }

    public BuildException(Throwable cause) {
        super(cause);
    }
}
