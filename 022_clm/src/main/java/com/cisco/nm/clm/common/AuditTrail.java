/*
 * Records one operation as a serializable value: the user, the operation name, start and end
 * times, a two-valued outcome, a message and an affected-item string. Only the two constructors
 * set fields, and getters read them back; the class has no setters.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

public class AuditTrail implements Serializable {
    public static enum OperationStatus {
        SUCCESS, FAILURE
    }

    /**
     * Only the eight-argument constructor sets this, so records built with the seven-argument one
     * report null from getDbId.
     */
    private String dbid;

    private String username;

    private String operation;

    private Date startTime;

    private Date endTime;

    private OperationStatus operationStatus;

    private String msg;

    private String affected;

    /**
     * Stores each argument as given, with no null checks. The Date objects are kept by reference,
     * so a later change to one of them by the caller changes this record too.
     */
    public AuditTrail(String user, String operation, Date start, Date end, OperationStatus status, String msg,
            String affected) {
        this.username = user;
        this.startTime = start;
        this.endTime = end;
        this.operation = operation;
        this.operationStatus = status;
        this.msg = msg;
        this.affected = affected;
    }

    public AuditTrail(String dbid, String user, String operation, Date start, Date end, OperationStatus status,
            String msg, String affected) {
        this.dbid = dbid;
        this.username = user;
        this.startTime = start;
        this.endTime = end;
        this.operation = operation;
        this.operationStatus = status;
        this.msg = msg;
        this.affected = affected;
    }

    public String getDbId() {
        return dbid;
    }

    public String getUser() {
        return username;
    }

    public String getOperation() {
        return operation;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }

    public String getAffected() {
        return affected;
    }

    public String getMessage() {
        return msg;
    }
}
