/*
 * Keeps the record for one job: a wrapped ClmJob plus its id, group, listener, optional module
 * life-cycle handle, a kill-allowed flag and a set of sub-job request ids. Cancel and status calls
 * are passed to the wrapped ClmJob, so that object holds the state other holders of it share.
 * shutDown is the only blocking call. It marks the job cancelled, stops the module handle if one
 * is set, records an end date and a JOB_KILLED error, then waits for the job to report done.
 */
package com.cisco.nm.clm.common;

import java.util.Date;
import java.util.HashSet;

public class ClmJobInfo {

    /**
     * When job_group is null or empty, the job id also serves as the group. For example, id
     * reqId-12347 with group "" gives group reqId-12347.
     */
    public ClmJobInfo(UserToken token, String func_name, String job_group, String job_id, ProgressStatus progress,
                      IDStatusListener listener)    {
        m_job = new ClmJob(token, func_name, job_group, job_id, progress);
        m_job_id = job_id;
        if(job_group == null || job_group.equals(""))   {
            m_job_group = job_id;
        }
        else    {
            m_job_group = job_group;
        }
        m_listener = listener;
    }

    public ClmJob getClmJob()                   { return m_job;}
    public String getJobId()                    { return m_job_id;}
    public String getJobGroup()                 { return m_job_group;}
    public int getNumberOfSubJob()  {
        return _subjob_set.size();
    }
    /**
     * Sub-job ids are kept in a HashSet, so adding the same id twice counts once and removing an
     * absent id does nothing. Both add and remove lock on the set itself.
     */
    public void addSubJob(String reqid){
        synchronized(_subjob_set){
            _subjob_set.add(reqid);
        }
    }
    public void removeSubJob(String reqid){
        synchronized(_subjob_set){
            _subjob_set.remove(reqid);
        }
    }
    public boolean isSafeToKill()               { return m_safe_to_kill;}
    public ModuleLifeCycleIf getModuleLifeCycleHandle() { return m_module_handler;}
    public IDStatusListener getListener()       { return m_listener;}

    public void setSafeToKill(boolean safe)     { m_safe_to_kill = safe;}
    public void setModuleLifeCycleHandle(ModuleLifeCycleIf intf) {  m_module_handler = intf;}
    public void setListener(IDStatusListener listener)  {   m_listener = listener;}

    /**
     * shut down the job gracefully
     *
     */
    public void shutDown() {
        // can only cancel the job if it's undone
        if (m_job.isJobDone())
            return;
        m_job.setJobCancelled(true);
        if (m_module_handler != null)
            m_module_handler.stop();
        // set the endate for them
        m_job.setEndDate(new Date(System.currentTimeMillis()));
        // set the progress status as terminated
        ProgressStatus _prog = m_job.getProgressStatus();
        // The code and message are written onto the job's existing ProgressStatus object. A
        // function name of Backup gives the message "Backup is terminated abnormally."
        _prog.setErrorCode(ClmErrors.JOB_KILLED);
        _prog.setErrorMessage(m_job.getFunctionName() + " is terminated abnormally.");
        // wait until the job is really done.
        while(!m_job.isJobDone())
        {
            // Polls once a second until the job reports done; an interrupt ends the wait
            // and leaves the thread's interrupt flag set.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    private ClmJob m_job = null;
    private String m_job_id = null;
    private String m_job_group = null;
    /**
     * Starts as true. Inside this class only its getter reads it.
     */
    private boolean m_safe_to_kill = true;
    private ModuleLifeCycleIf m_module_handler;
    private IDStatusListener m_listener;
    private HashSet<String> _subjob_set = new HashSet<String>();

    public void cancelJob(boolean _cancel){
        m_job.setJobCancelled(_cancel);
    }
    public boolean isJobCancelled()
    {
        return m_job.isJobCancelled();
    }
    
    public void setStatus(Status status)    {
        m_job.setStatus(status);
    }
    
    public Status getIdStatus()    {
        return m_job.getStatus();
    }
}
