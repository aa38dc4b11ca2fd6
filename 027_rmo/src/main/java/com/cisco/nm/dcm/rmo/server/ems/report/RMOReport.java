/*
 * Manages scheduled reports: it keeps a table of report schedules in its configuration, starts and
 * stops scheduler tasks for its rows, and answers custom management commands. On init or reload,
 * every table row is offered to startScheduleTask under the system user. That method validates the
 * row and builds a Schedule through RptSchedule before handing the row to the RptScheduler
 * singleton. Config changes pass through RptCmdHandler.execConfig, which rejects edits to rows
 * whose task is still scheduled. The constructor stores the instance and the ESE query in static
 * fields that RptSchedule reads, so an instance must exist before any RptSchedule method runs.
 */
package com.cisco.nm.dcm.rmo.server.ems.report;

import com.cisco.nm.dcm.cs.ems.ese.inf.EseConstants;
import com.cisco.nm.dcm.cs.ems.ese.inf.InfEseQuery;
import com.cisco.nm.dcm.cs.framework.appbase.common.BeanLoader;
import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.scheduler.InfTask;
import com.cisco.nm.dcm.cs.framework.scheduler.Schedule;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskConstants;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskData;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.rmo.server.ems.ese.RMOEse;

import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

/**
 * A scheduled report handling class
 */
public class RMOReport extends RMOBase implements RptConstants
{
    /**
     * Prefix used in the init and reload log lines.
     */
    private final static String myId = "RMOReport";
    /**
     * Query engine taken from the ESE in the constructor; db-query and msg-file commands fail with
     * an exception response while it is null.
     */
    private static InfEseQuery ermQuery = null;
    /**
     * The last constructed instance, returned by getRmoReport and used by RptSchedule for logging,
     * config access and config updates.
     */
    private static RMOReport me = null;

    /**
     * Command handler bound to the enclosing report object; it reaches that object's data through
     * RMOReport.this.
     */
    public class RptCmdHandler extends GenericRMOCmdHandler
    {
        public RptCmdHandler(final RMOBase rmo)
        {
            super(rmo);
        }
        /**
         * Checks a pending config change against running tasks. For each row of the new schedule
         * table: a deleted row (status 1) is only dropped from the scheduler's list; a row whose
         * task is still scheduled rejects the whole change; any other row has its status reset to
         * NotStarted in the new table.
         */
        public void execConfig(final ConfigEntries changedConfig)
            throws MgmtException
        {
            try
            {
                final DataSet dsNew = RMOReport.this.getMgmtData().getNewDataSet();
                final DataTable dtNew = dsNew.getTableObject(TBL_SCHEDULE);
                if (dtNew == null || dtNew.size() < 1)
                    return;

                // Iterates over a copy of the table while status values are written into the
                // original dtNew.
                final DataTable dt = (DataTable) dtNew.clone();
                final Iterator itr = dt.getRowIndexes().iterator();
                while(itr.hasNext())
                {
                    final String rptId = (String)itr.next();
                    // row status 1: the row is deleted
                    if (dt.getRowStatus(rptId) == 1)
                    {
                        if (RptScheduler.getInstance().isTaskScheduled(rptId))
                            RptScheduler.getInstance().removeTaskFromListOnly(rptId);
                    }
                    else
                    {
                        if (RptScheduler.getInstance().isTaskScheduled(rptId))
                        {
                            // Rows handled earlier in the loop keep the changes already made when
                            // this aborts the loop.
                            throw new MgmtException.CmdExecException("The report(id="
                                + rptId + ") task has been scheduled and is running!"
                                + " Stop the task before changing configuration");
                        }
                        dtNew.setRowColumn(rptId, T_SCH_STATUS, TaskConstants.Status.NotStarted.name());
                    }
                }
            }
            catch(MgmtException.CmdExecException mde)
            {
                // Already-typed failures pass through as they are; any other throwable is wrapped
                // below so callers only see CmdExecException.
                throw mde;
            }
            catch(Throwable th)
            {
                throw new MgmtException.CmdExecException(th.getMessage(), th);
            }
        }
        /**
         * Dispatches custom commands by name; errors go into the response and are not thrown.
         * Query commands run without the object lock.
         */
        public void processCustomMgmtCmd (final MgmtCommandEvent.Request req,
                                          final MgmtCommandEvent.Response resp)
            throws MgmtException
        {
            // allow config mode without database query. Only in get/set
            if (RMOReport.this.getMgmtData().inConfigMode())
                return;

            // Set only when the lock was actually released, so the finally block reacquires it
            // only in that case.
            boolean status = false;
            try
            {
                if (PURGE_TASKS.equals(req.getCommand()))
                {
                    RptScheduler.getInstance().purgeScheduledTasks();
                }
                else if (SHOW_TASKS.equals(req.getCommand()))
                {
                    resp.setAttrSet(RptScheduler.getInstance().showScheduledTasks());
                }
                else if (START_SCHEDULE.equals(req.getCommand()))
                {
                    // The current data set and the caller's credentials are passed; isDaemon is
                    // false, so any status write-back goes through updateConfig and not through a
                    // management command.
                    RMOReport.this.startScheduleTask(RMOReport.this.getUserSecInfo(), RMOReport.this.getMgmtData().getCurrentDataSet(), req.getArg(), false);
                }
                else if (STOP_SCHEDULE.equals(req.getCommand()))
                {
                    RMOReport.this.stopScheduleTask(RMOReport.this.getUserSecInfo(), RMOReport.this.getMgmtData().getCurrentDataSet(), req.getArg());
                }
                else if (DB_QUERY.equals(req.getCommand()) || SHOW_MSG_FILES.equals(req.getCommand())
                        || SHOW_MSG_FILE.equals(req.getCommand()))
                {
                    if (ermQuery != null)
                    {
                        // remove rmo lock for non-config query to prevent not responsive to get/set
                        status = releaseRmoLock();
                        resp.setAttrSet(ermQuery.query(RMOReport.this.getUserSecInfo(), RMOReport.this, req, resp));
                    }
                    else
                    {
                        resp.setException(new MgmtException.CmdExecException("The ESE is not started!!"));
                    }
                }
                else
                {
                    // Unknown commands are logged and reported back as an exception in the
                    // response.
                    warning("Unsupported command: " + req.getCommand());
                    resp.setException(new MgmtException.CmdExecException("Unsupported command: " + req.getCommand()));
                }
            }
            catch(Exception ex)
            {
                resp.setException(ex);
            }
            finally
            {
                if (status)
                    acquireRmoLock();
            }
        }
    }

    public boolean isSticky()
    {
        return true;
    }

    public MgmtCmdHandler getClassCmdHandler()
    {
        return new RptCmdHandler(this);
    }
    /**
     * The superclass init runs first, so the configuration is loaded before initialScheduling
     * reads the schedule table.
     */
    public void init(final Long parentKey, final SecInfo secInfo)
        throws ModelException
    {
        info(myId + " -  init() ........");
        super.init(parentKey, secInfo);
        initialScheduling();
    }

    /**
     * Fills in report-dir from the property PROP_REPORT_DIR only when the config has none, so a
     * configured value wins. Any failure is rethrown as ModelException.
     */
    protected void postInit()
        throws ModelException
    {
        try
        {
            final DataSet ds = getMgmtData().getCurrentDataSet();
            if(ds != null && ds.get(ATTR_REPORT_DIR) == null)
            {
                final Properties props = PropertyManager.getInstance().getProperties();
                final String dir = props.getProperty(PROP_REPORT_DIR);
                if(dir != null)
                    ds.put(ATTR_REPORT_DIR, dir);
            }
        }
        catch(Throwable th)
        {
            throw new ModelException(th.getMessage(), th);
        }
    }
    /**
     * Reloads the config and then schedules its rows again; rows that are already scheduled are
     * skipped by startScheduleTask.
     */
    public void reload( final Long primaryKey)
        throws ModelException
    {
        info(myId + " -  reload() ........");
        super.reload(primaryKey);
        initialScheduling();
    }

    /**
     * Tries to start every row of the schedule table as the system user. Each row has its own try
     * block, so a row that fails validation or is disabled does not stop the rows after it.
     */
    private void initialScheduling()
    {
        final DataSet ds = getMgmtData().getCurrentDataSet();
        final DataTable dt = ds.getTableObject(TBL_SCHEDULE);
        if (dt == null)
            return;

        final Object[] rows = Converter.dataTableIndexesToArray(dt);
        for(int i=0; i<rows.length; i++)
        {
            try
            {
                startScheduleTask(new SecInfo(SystemUser.getName()), ds, (String)rows[i], false);
            }
            catch(Throwable t)
            {
            }
        }
    }
    /**
     * Starts one report task. The checks run in this order: already scheduled (silent return),
     * null user, validateInput, schedule creation, a second scheduled check, then the previous
     * status. The task is handed to RptScheduler only if all of them pass. isDaemon is passed to
     * RptSchedule as isFromScheduledTask.
     */
    protected void startScheduleTask(final SecInfo user, final DataSet ds, final String rptId, final boolean isDaemon)
        throws Exception
    {
        if (RptScheduler.getInstance().isTaskScheduled(rptId))
            return;

        if (user == null)
            throw new Exception("Credential failure: null user");

        validateInput(ds, rptId);
        // A null result covers disabled or deleted rows, a missing callback, and a schedule that
        // has already elapsed. In the last two cases RptSchedule has already recorded a status on
        // the row.
        final Schedule schedule = RptSchedule.createSchedule(ds, rptId, isDaemon);
        if (schedule == null)
            throw new Exception("Wrong schedule data or the schedule is disabled");

        if (RptScheduler.getInstance().isTaskScheduled(rptId))
            throw new Exception("The report(id="+ rptId +") task has been scheduled and is running");

        // This status is read from the row's status column. A report that ended, failed or had a
        // wrong schedule stays blocked until that column changes; execConfig resets it to
        // NotStarted on any accepted edit.
        final TaskConstants.Status status = schedule.getPreviousStatus();
        if (TaskConstants.Status.EndSchedule.equals(status)
            || TaskConstants.Status.Failed.equals(status)
            || TaskConstants.Status.WrongSchedule.equals(status))
            throw new Exception("Cannot start the report. Status="+status);

        RptScheduler.getInstance().initialSchedule(ds, rptId, isDaemon);
    }
    /**
     * Stops the task only if it is scheduled; otherwise it does nothing. The removal records
     * status Stopped with the user name as the reason.
     */
    protected void stopScheduleTask(final SecInfo user, final DataSet ds, final String rptId)
        throws Exception
    {
        if (user == null)
            throw new Exception("Credential failure: null user");
        if (RptScheduler.getInstance().isTaskScheduled(rptId))
            RptScheduler.getInstance().removeTask(rptId, "na", TaskConstants.Status.Stopped, "Stopped by"+user.getUser(), false);
    }
    /**
     * Throws on the first bad value in the row. Checks: table present, row not deleted, callback
     * class loads and instantiates to an InfTask, task data builds, an email destination has a
     * non-empty address, start time is positive, and end time is zero or not before start.
     */
    protected void validateInput(final DataSet ds, final String rptId)
        throws Exception
    {
        final DataTable dt = ds.getTableObject(TBL_SCHEDULE);
        if (dt == null || dt.size() < 1)
            throw new Exception("Cannot find configuration for rrtId="+rptId);

        // row status 1: the row is deleted
        if (dt.getRowStatus(rptId)==1)
            throw new Exception("The report configuration has been deleted");

        final RptSchedule.ScheduleItems si = new RptSchedule.ScheduleItems();
        si.getScheduleItems(dt, rptId);

        final Class callbackClass = BeanLoader.getInstance().loadClass(si.callback);
        // The callback class is instantiated here only to check its type; the instance is not
        // kept.
        Object obj = callbackClass == null ? null: callbackClass.newInstance();
        if (obj instanceof InfTask == false)
            throw new Exception("Wrong callback class");

        final TaskData td = RptSchedule.getRptTaskData(dt, rptId, false);
        if (td == null)
            throw new Exception("Wrong task configuration");
        if (TaskConstants.Destination.email.equals(td.getDestination()) && "".equals(td.getAddress()))
            throw new Exception("Email Address is empty");

        if (si.startTime <= 0)
            throw new Exception("Wrong start time");
        if (si.endTime > 0 && si.endTime < si.startTime)
            throw new Exception("Wrong end time: start time = "+ DateUtil.DATETIMEFORMATTER_B.format(new Date(si.startTime))
                               +", end time = "+ DateUtil.DATETIMEFORMATTER_B.format(new Date(si.endTime)));
        // Limits the total repeat span to one day: repeat 8 with 3-hours (180) gives 1440 and
        // passes; repeat 7 with 4-hours gives 1680 and fails. In debug mode unitMinutes has
        // already been divided by 30, so the product is much smaller.
        if (si.repeat < 0 || si.repeat * si.unitMinutes > 24*60)
            throw new Exception("Repeat exceeds 24 hours");

        // Once and Daily schedules may leave days empty; any other scheduleBy needs at least one
        // day.
        if ((si.days==null || si.days.size() < 1)
            && TaskConstants.ScheduleBy.Once.name().equals(si.scheduleBy)==false
            && TaskConstants.ScheduleBy.Daily.name().equals(si.scheduleBy)==false)
            throw new Exception("No days specified for "+si.scheduleBy+" Scheduling");
    }
    /**
     * Applies the data set as config without deploying, acting as the given user, through a fresh
     * command handler.
     */
    protected void updateConfig(final DataSet ds, final SecInfo user)
        throws Exception
    {
        setUserSecInfo(user);
        ((GenericRMOCmdHandler)getClassCmdHandler()).
            onCmdSetConfigNoDeploy(ds);
    }
    static RMOReport getRmoReport(){
        return me;
    }
    /**
     * Registers this instance in the static fields and takes the query engine from the running
     * ESE. A second construction replaces both values.
     */
    public RMOReport(String id, String type) throws Exception {
        super(id, type);
        me = this;
        ermQuery = RMOEse.getEmsInstance().getEseQuery();
        initCircularBuffer("Report",300);
    }
}
