/*
 * Carries one problem found for a handler: a message, an ERROR or WARNING severity and an optional
 * resource file. getValidateSeverity maps the severity onto the resource layer's ValidateProblem
 * severity.
 */
package com.cisco.nm.pal.handler;

public class HandlerProblem {
	public static enum Severity {ERROR, WARNING};
    private String resourceFile;
    private String message;
    private Severity severity;

    public HandlerProblem(String message, Severity severity) {
    	// With no resource file, the resource file is left null.
    	this(null, message, severity);
    }
    
    public HandlerProblem(String resourceFile, String message, Severity severity) {
        this.resourceFile = resourceFile;
        this.message = message;
        this.severity = severity;
    }

    public HandlerProblem(String resourceFile, Object location, String message, Severity severity) {
    }

    public String getMessage() {
        return message;
    }

    public Severity getSeverity() {
        return severity;
    }

    public String getResourceFile() {
        return resourceFile;
    }

    public Object getLocation() {
        return null;
    }

    /**
     * Only WARNING maps to WARNING. Anything else, a null severity included, becomes ERROR.
     */
    public com.cisco.nm.resource.ValidateProblem.Severity getValidateSeverity() {
        if( getSeverity() == Severity.WARNING )
            return com.cisco.nm.resource.ValidateProblem.Severity.WARNING;
        else
            return com.cisco.nm.resource.ValidateProblem.Severity.ERROR;
    }
}
