/*
 * A serializable Status that also holds one ClmJob, pairing a job with its status.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * An item in the ClmJobStatusItems
 */
public class ClmJobStatusItem extends Status implements Serializable {

    private ClmJob m_job;

    public ClmJob getClmJob() {
        return m_job;
    }

    public void setClmJob(ClmJob job) {
        m_job = job;
    }

}
