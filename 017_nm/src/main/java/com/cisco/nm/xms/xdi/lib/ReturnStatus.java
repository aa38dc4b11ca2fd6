package com.cisco.nm.xms.xdi.lib;

/**
 * XMS operation error code return structure.
 */
public class ReturnStatus {
    /**
     * Operation id corresponding to this return status.
     */
    public long opId = 0;

    /**
     * Unique error code of this return status.
     */
    public long errorCode = 0;

    /**
     * More details about the return status.
     * E.g. error detail such as Invalid user name
     * or error detail such as insuffient permissions.
     */
    public String errorDetail = "";


    /**
     * Info about the return status.
     * E.g. User Manager.
     */
    public String errorInfo = "";

    /**
     * The severity of the error status. Can be
     * one of the predefined severity types.
     */
    public SeverityType severity = SeverityType.Warning;
}
