/*
 * Carries an application error together with the source it came from and, optionally, the command
 * that failed, using the detail text as the exception message. The nested subclasses fix parts of
 * that: one supplies a set message, the other leaves the command null.
 */
package com.cisco.nm.dcm.cs.framework.appbase;

/**
 * This exception is thrown when an error is identified in an application.
 */
public class DataAdapterException extends Exception {
    
    private String source;
    /**
     * Stays null when the two-argument constructor or CommException is used.
     */
    private String command;
        
    public DataAdapterException(String src, String detail) {
        super(detail);
        source = src;
    }
    
    public DataAdapterException(String src, String cmd, String detail) {
        super(detail);
        source = src;
        command = cmd;
    }

    public DataAdapterException(String src, String cmd, String detail, Throwable cause) {
        super(detail, cause);
        source = src;
        command = cmd;
    }

    public String getSource() {
        return source;
    }
    
    public String getCommand() {
        return command;
    }

    /**
     * Objects required are not found.
    */

    public static class ObjectNotExist extends DataAdapterException {
        /**
         * Message is fixed; only the source varies.
         */
        public ObjectNotExist(String src) {
                super(src, "Object does not exist.");
        }
    }
    
    /**
     * Communication failures have no command, so it is always null here.
     */
    public static class CommException extends DataAdapterException {
    	public CommException(String src, String detail, Throwable cause) {
    		super(src, null, detail, cause);
    	}

    	public CommException(String src, String detail) {
    		super(src, null, detail);
    	}
    }
    
}
