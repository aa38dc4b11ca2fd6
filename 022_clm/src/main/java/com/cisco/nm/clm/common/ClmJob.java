package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

/**
 * The status of an operation performed (e.g. import, export, request license, etc). Contains job id that identifies a job in the system.
 */
public class ClmJob implements Serializable {
    private String jobId;

    private String jobGroup;

    private Date startDate;

    private Date endDate;

    private String username;

    private String funcName;

    private String comment;

    private ProgressStatus progress;

    private boolean jobDone = false;

    private boolean jobCancel = false;

    private boolean jobCancelable = true;

    /**
     * Overall result, separate from progress; stays null until setStatus is called.
     */
    private Status status;

    /**
     * Creates a ClmJob with current system time as start date and job id passed in.
     * The job group defaults to the job id when no group is given.
     * 
     * @param user
     *            the token of the user submitting the job
     * @param func_name
     *            the function name associated with this job
     * @param job_group
     *            the group this job belongs to
     * @param job_id
     *            the ID associated with this job
     * @param progress
     *            the progress status of this job
     */
    public ClmJob(UserToken user, String func_name, String job_group, String job_id, ProgressStatus progress) {
        // Start time is taken at construction, not when the job actually begins running.
        this.startDate = new Date(System.currentTimeMillis());
        // user must not be null; a null username is stored as an empty string.
        String _name = user.getUsername();
        if (_name == null) {
            this.username = "";
        } else {
            this.username = _name;
        }
        this.funcName = func_name;
        this.jobId = job_id;
        // The group falls back to the job id when job_group is null or empty, so every job has a
        // group.
        this.jobGroup = job_id;
        if (job_group != null && !job_group.equals("")) {
            this.jobGroup = job_group;
        }
        this.progress = progress;
    }

    /**
     * Restores a job with all fields given, for example from storage; nothing is defaulted or
     * checked here.
     */
    public ClmJob(String jobId, String jobGroup, Date startDate, Date endDate, String username, String funcName, String comment,
            ProgressStatus progress, boolean jobDone, boolean jobCancel, boolean jobCancelable, Status status) {
        this.jobId = jobId;
        this.jobGroup = jobGroup;
        this.startDate = startDate;
        this.endDate = endDate;
        this.username = username;
        this.funcName = funcName;
        this.comment = comment;
        this.progress = progress;
        this.jobDone = jobDone;
        this.jobCancel = jobCancel;
        this.jobCancelable = jobCancelable;
        this.status = status;
    }

    /**
     * Returns the job ID.
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * Gets the start date for the job.
     * 
     * @return the date the job started
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the job start date.
     * 
     * @param _d
     *            the start date of the job
     */
    public void setStartDate(Date _d) {
        startDate = _d;
    }

    /**
     * Gets the end date for the job.
     * 
     * @return the date the job ended
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the job end date.
     * 
     * @param _d
     *            the end date of the job
     */
    public void setEndDate(Date _d) {
        endDate = _d;
    }

    /**
     * Get the user that submitted the job.
     * 
     * @return user's name
     */
    public String getUserName() {
        return username;
    }

    /**
     * Get the function name of the job.
     * 
     * @return job's function name
     */
    public String getFunctionName() {
        return funcName;
    }

    /**
     * Indicate if job is completed.
     * 
     * @return true if job is done, false otherwise
     */
    public boolean isJobDone() {
        return jobDone;
    }

    /**
     * Indicate if job is completed.
     * 
     * @param _b
     *            true if job is done, false otherwise
     */
    public void setJobDone(boolean _b) {
        jobDone = _b;
    }

    /**
     * Indicate if job is cancelled.
     * 
     * @return true if job is cancelled, false otherwise
     */
    public boolean isJobCancelled() {
        return jobCancel;
    }

    /**
     * Indicates if job is cancelled.
     * 
     * @param _b
     *            true if job is cancelled, false otherwise
     */
    public void setJobCancelled(boolean _b) {
        jobCancel = _b;
    }

    /**
     * Indicates if job is cancellable.
     * 
     * @return true if job is cancellable, false otherwise
     */
    public boolean isJobCancellable() {
        return jobCancelable;
    }

    /**
     * Indicates if job is cancellable.
     * 
     * @param _b
     *            true if job is cancellable, false otherwise
     */
    public void setJobCancelable(boolean _b) {
        // Spelled with one l unlike isJobCancellable; both use the same field, which starts true.
        jobCancelable = _b;
    }

    /**
     * Get the comment. Comment will contain general information about job results.
     * 
     * @return comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * Get the current status of the job.
     * 
     * @return the job's status
     */
    public ProgressStatus getProgressStatus() {
        return progress;
    }

    /**
     * Set the current status of the job.
     * 
     * @param progress
     *            the job's progress status
     */
    public void setProgressStatus(ProgressStatus progress) {
        this.progress = progress;
    }

    /**
     * Set the comment. Comment will contain general information about job results.
     * 
     * @param comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Set the job group this job belongs to.
     * 
     * @param group
     *            group jobid
     */
    public void setJobGroup(String group) {
        this.jobGroup = group;
    }

    /**
     * Update the job overall status
     * 
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Get the job group this job belonged to
     * 
     * @return the job group
     */
    public String getJobGroup() {
        return jobGroup;
    }

    /**
     * Gets the job overall status
     * 
     * @return the status of job
     */
    public Status getStatus() {
        return status;
    }
}
