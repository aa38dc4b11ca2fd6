package com.cisco.nm.xms.xdi.ags.system;

/**
 * Not a subclass of CollectionFailed, so a catch for CollectionFailed will not catch this one.
 */
public class CollectionFailedDeviceSensed extends Exception {

    /**
     * Constructor
     */
    public CollectionFailedDeviceSensed() {
	super();
    }

    /**
     * Constructor with error message
     * @param msg error message associated with failure
     */
    public CollectionFailedDeviceSensed(String msg) {
	super(msg);
    }

} // end of public class CollectionFailedDeviceSensed extends Exception
