package com.cisco.nm.uid.dapi;

/**
 * This exception indicates that an operation has been aborted.
 */
public class OperationAbortException extends NullException {}
