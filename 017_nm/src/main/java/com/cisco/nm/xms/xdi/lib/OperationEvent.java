/*
 * Holds an operation's id, status code, percent done and completion flag, fixed at construction.
 * Its getters are package-private.
 */
package com.cisco.nm.xms.xdi.lib;

public class OperationEvent {
    public final static int SUCCESS = 0;
    public final static int FAILURE = 1;
    public final static int INPROGRESS = 2;

    long opId;
    int  status;
    int  percentComplete;
    /**
     * Set independently of status; nothing ties it to SUCCESS or FAILURE.
     */
    boolean isComplete;

    public OperationEvent(long opid, int status, int percentComplete,
                          boolean isComplete) {
        this.opId = opid;
        this.status = status;
        this.percentComplete = percentComplete;
        this.isComplete = isComplete;
    }

    long getOpId() {
        return opId;
    }

    int getStatus() {
        return status;
    }

    int getPercentComplete() {
        return percentComplete;
    }

    boolean isOperationComplete() {
        return isComplete;
    }
}
