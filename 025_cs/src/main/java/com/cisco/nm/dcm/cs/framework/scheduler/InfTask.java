package com.cisco.nm.dcm.cs.framework.scheduler;

import com.cisco.nm.dcm.cs.exception.DcmException;

/**
 * Task interface
 */
public interface InfTask {
    /**
     * The scheduled task calls this method to deliver data objects
     *
     * @param data
     *        The contents that are sent to callback methods.
     * @throws DcmException
     */
    public void executeTask(TaskData data) throws DcmException;
}
