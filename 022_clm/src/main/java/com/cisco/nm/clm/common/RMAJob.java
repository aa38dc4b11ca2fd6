package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

/**
 * Contains information about a rma job request of the device. If the rma job 
 * has been already accepted by the manufacturing center to rma the device, it 
 * will have a unique rma job ID associated with it. 
 *
 * @clm_category Discovery
 */
public class RMAJob implements Serializable
{
    /** 
     * @clm_category Discovery
     * Possible states of an RMA job.
     */
    public enum RMAState 
    {
        /**
         * Default state set by the no-argument constructor.
         */
        NOT_RMAED, 
        PENDING, 
        COMPLETE
    };
    
    /** Identifier of the rma job. */
    private String jobId;
    /** Date that rma job started */
    private Date startDate;
    /** Current state of the rma job. */
    private RMAState state;
    
    
    /**
     * Default constructor.
     */
    public RMAJob()
    {
        // A new job starts with no ID and no start date, in the NOT_RMAED state.
        setJobId(null);
        setState(RMAState.NOT_RMAED);
        setStartDate(null);
    }
    
    
    /**
     * Constructor.
     * 
     * @param job_id registered rma job identifier
     * @param start_date date of job request
     * @param state current job state
     */
    public RMAJob( String job_id, Date start_date, RMAState state)
    {
        // The setters store the values unchecked, so null and any state are accepted.
        setStartDate(start_date);
        setJobId(job_id);
        setState(state);
    }
    
    
    /**
     * Returns the start date of the rma job.
     * @return job start date
     */
    public Date getStartDate()
    {
        return startDate;
    }

    
    /**
     * Set the date of the rma job.
     * @param _d rma job date
     */
    public void setStartDate(Date _d)
    {
        startDate = _d;
    }
    
    
    /**
     * Returns the current state of the rma job.
     * @return job state
     */
    public RMAState getState()
    {
        return state;
    }

    
    /**
     * Set the current state of the job.
     * @param state new state of job
     */
    public void setState(RMAState state)
    {
        this.state = state;
    }
    
    
    /**
     * Returns the job ID.
     * @return job ID
     */
    public String getJobId()
    {
        return jobId;
    }

    
    /**
     * Set the ID of the job.
     * @param job_id ID of job
     */
    public void setJobId(String job_id)
    {
        // Stored as given; null means no ID has been assigned to the job.
        jobId = job_id;
    }
}
