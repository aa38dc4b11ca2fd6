package com.cisco.nm.uid.dapi;

/**
 * This exception indicates that a field has not been entered and therefore is pointing at null.
 */
public class NullException extends Exception {}
