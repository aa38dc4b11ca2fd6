package com.cisco.nm.xms.xdi.ags.system;

/**
 * Checked exception, so any method that throws it must declare it.
 */
public class CollectionFailed extends Exception {

    /**
     * Constructor
     */
    public CollectionFailed() {
	super();
    }

    /**
     * Constructor with error message
     * @param msg error message associated with failure
     */
    public CollectionFailed(String msg) {
	super(msg);
    }

} // end of public class CollectionFailed extends Exception
