/*
 * Turns one row of the scheduled-task table into a scheduler Schedule and TaskData, and writes
 * failure statuses back into the row. createSchedule reads the row's timing through ScheduleItems
 * and its target through getRptTaskData, then asks the framework for a Schedule. When the callback
 * is missing, the schedule has elapsed or the task data cannot be built, setReportStatus disables
 * the row, stamps status and detail, and pushes the table back as config. From a scheduled task it
 * does this through a set-config management command; otherwise it calls RMOReport.updateConfig.
 * All methods depend on RMOReport.getRmoReport() being set.
 */
package com.cisco.nm.dcm.rmo.server.ems.report;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.scheduler.Schedule;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskConstants;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskData;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.rmo.server.ems.ese.RbacFilter;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

public class RptSchedule
    implements RptConstants
{
    /**
     * Returns null when there is nothing to schedule; otherwise returns a Schedule that carries
     * the row's previous status. Any throwable is logged under TASK_RESCHEDULE_FAILURE and turns
     * into null.
     */
    protected static Schedule createSchedule(final DataSet ds, final String rptId, final boolean isFromScheduledTask)
    {
        String taskTitle = "na";

        try
        {
            // Missing table, missing row (negative status), deleted row (status 1) or a disabled
            // row return null without writing any status.
            DataTable dt = ds==null ? null :ds.getTableObject(TBL_SCHEDULE);
            // row status 1: the row is deleted
            if(dt == null || dt.getRowStatus(rptId)<0 || dt.getRowStatus(rptId) == 1
                || TaskConstants.EnableDisable.disable.equals(dt.getRowColumn(rptId, T_SCH_ENABLE)))
                return null;

            final TaskData taskData = getRptTaskData(dt, rptId, isFromScheduledTask);
            if (taskData == null)
                return null;

            final ScheduleItems si = new ScheduleItems();
            si.getScheduleItems(dt, rptId);
            taskTitle = taskData.getTitle();

            if (si.callback == null)
            {
                setReportStatus(dt,
                                   rptId,
                                   taskData.getUser(),
                                   TaskConstants.Status.Failed,
                                   "Callback not defined", false, isFromScheduledTask);
                return null;
            }

            // An unknown scheduleBy name makes valueOf throw here, which ends in the catch block
            // below.
            final Schedule sch = Schedule.createSchedule(si.callback,
                                                          si.startTime,
                                                          si.endTime,
                                                          TaskConstants.ScheduleBy.valueOf(si.scheduleBy),
                                                          si.days,
                                                          si.repeat,
                                                          si.unitMinutes);
            // Only a schedule still in NotStarted is usable. A null result or any other status,
            // for example a window that has already passed, marks the row EndSchedule with reason
            // elapsed and disables it.
            if (sch==null || TaskConstants.Status.NotStarted.equals(sch.getScheduleStatus())==false)
            {
                setReportStatus(dt,
                                rptId,
                                taskData.getUser(),
                                TaskConstants.Status.EndSchedule,
                                "elapsed", false, isFromScheduledTask);
                return null;
            }
            // An unrecognised status name makes valueOf throw, so the schedule is dropped through
            // the catch block.
            final String preS = Converter.objectToString(dt.getRowColumn(rptId, T_SCH_STATUS), null);
            if (preS != null)
                sch.setPreviousStatus(TaskConstants.Status.valueOf(preS));
            return sch;
        }
        catch(Throwable th)
        {
            RptScheduler.log(Level.Error,
                               RptScheduler.SCHEDULER_DOC_NAME,
                               RptScheduler.TASK_RESCHEDULE_FAILURE,
                               new String[] {rptId, taskTitle,StackTrace.asString(th)});
            RMOReport.getRmoReport().error("RptTaskProxy.createRptTask() - Exception: "+StackTrace.asString(th));
        }
        return null;
    }

    /**
     * Timing and callback values of one row, parsed from the table. A row with negative status
     * leaves the defaults, so startTime stays 0 and validateInput rejects it.
     */
    protected static class ScheduleItems {
        long startTime = 0;
        long endTime = 0;
        String scheduleBy = null;
        Vector days = null;
        int repeat = 0;
        int unitMinutes = 0;
        String callback = null;

        public void getScheduleItems(final DataTable dt, final String rIdx)
            throws Exception
        {
            if(dt == null || dt.getRowStatus(rIdx) < 0)
                return;

            startTime = Converter.objectToDateTime(dt.getRowColumn(rIdx, T_SCH_STARTTIME),
                DateUtil.DATE_FORMATTER);
            endTime   = Converter.objectToDateTime(dt.getRowColumn(rIdx, T_SCH_ENDTIME),
                DateUtil.DATE_FORMATTER);

            scheduleBy = Converter.objectToString(dt.getRowColumn(rIdx, T_SCH_SCHEDULEBY),
                TaskConstants.ScheduleBy.Once.name());
            // Stored as given; a value that is not a Vector throws ClassCastException.
            days      = (Vector)dt.getRowColumn(rIdx, T_SCH_DAYS);
            repeat    = Converter.objectToInt(dt.getRowColumn(rIdx, T_SCH_REPEAT), 0);

            final String every = Converter.objectToString(dt.getRowColumn(rIdx, T_SCH_EVERY), "");
            unitMinutes = EVERY_UNIT_30M.equals(every) ? 30
                          : EVERY_UNIT_1H.equals(every) ? 60
                            : EVERY_UNIT_2H.equals(every) ? 120
                              : EVERY_UNIT_3H.equals(every) ? 180
                                : EVERY_UNIT_4H.equals(every) ? 240 : 0;

            // Reads the global debug flag from the report config, which requires the RMOReport
            // instance to exist.
            final boolean debugMode = Converter.objectToBoolean(RMOReport.getRmoReport().
                getMgmtData().getCurrentDataSet().get(ATTR_DEBUG_MODE), false);
            // Integer division: 30 becomes 1 and 120 becomes 4, so repeats run in minutes instead
            // of hours.
            if (debugMode)
                unitMinutes = unitMinutes/30;
            callback  = Converter.objectToString(dt.getRowColumn(rIdx, T_SCH_CALLBACK), null);

            return;
        }
    }

    /**
     * Returns null for a missing table, a missing row or a deleted row before building the task
     * data.
     */
    protected static TaskData getRptTaskData(final DataSet ds, final String rptId, final boolean isFromScheduledTask)
    {
        final DataTable dt = ds == null ? null : ds.getTableObject(TBL_SCHEDULE);
        return dt==null || dt.getRowStatus(rptId)<0 || dt.getRowStatus(rptId)==1 ? null
            : getRptTaskData(dt, rptId, isFromScheduledTask);
    }

    /**
     * Builds task data from the row. Missing user and password become empty strings before the
     * credential lookup. The title defaults to "No Title" and the destination to file.
     */
    protected static TaskData getRptTaskData(final DataTable dt, final String rptId, final boolean isFromScheduledTask)
    {
        if(dt == null)
            return null;

        final String user      = Converter.objectToString(dt.getRowColumn(rptId, T_SCH_USER), "");
        final String pwd   = Converter.objectToString(dt.getRowColumn(rptId, T_SCH_PASSWORD), "");
        final SecInfo userInfo = RbacFilter.getRbacFilter().getUserInfo(user, pwd);

        final String rptTitle  = Converter.objectToString(dt.getRowColumn(rptId, T_SCH_TITLE), "No Title");
        final String destName  = Converter.objectToString(dt.getRowColumn(rptId, T_SCH_DEST),
            TaskConstants.Destination.file.name());
        // This lookup sits outside the try block, so an unknown destination name propagates to the
        // caller.
        final TaskConstants.Destination dest
                               = TaskConstants.Destination.valueOf(destName);
        // Email reports go to the row's address. Every other destination uses the global
        // report-dir, so the row's address column is ignored for them.
        final String address   = TaskConstants.Destination.email.equals(dest)
                                 ? Converter.objectToString(dt.getRowColumn(rptId, T_SCH_ADDRESS), null)
                                 :Converter.objectToString(RMOReport.getRmoReport().getMgmtData().getCurrentDataSet().get(ATTR_REPORT_DIR), null);
        final Serializable param   = (Serializable)dt.getRowColumn(rptId, T_SCH_PARAM);

        try
        {
            // If the constructor throws, the row is marked WrongSchedule and disabled, a warning
            // is logged, and null is returned. A failure while writing that status is ignored.
            final TaskData taskData = new TaskData(rptId, rptTitle, dest, address, userInfo, param);
            return taskData;
        }
        catch(Throwable th)
        {
            try
            {
                setReportStatus(dt, rptId, userInfo, TaskConstants.Status.WrongSchedule, th.getMessage(), false, isFromScheduledTask);
            }
            catch(Throwable t){}
            RMOReport.getRmoReport().warning("RptTaskProxy.createRptTask() - Exception: "+th.getMessage());
        }
        return null;
    }

    /**
     * Writes status and detail into the row and publishes the table as config. It returns without
     * doing anything if the table or the row is absent.
     */
    static void setReportStatus(final DataTable dt,
                                final String rptId,
                                final SecInfo user, final TaskConstants.Status status, final String reason, final boolean enable,
                                final boolean isFromScheduledTask)
        throws Exception
    {
        if (dt==null || dt.getRow(rptId)==null)
            return;

        RMOReport.getRmoReport().info("RptTaskProxy.setReportStatus() - scheduling: "+rptId+", status="+status+", reason="+reason);

        // Every call site here passes false, so each recorded status also disables the row and
        // keeps it from being scheduled again until it is re-enabled.
        if (enable == false)
            dt.setRowColumn(rptId, T_SCH_ENABLE, ""+TaskConstants.EnableDisable.disable);

        final long starttime = Converter.objectToDateTime(dt.getRowColumn(rptId, T_SCH_STARTTIME), DateUtil.DATE_FORMATTER);

        dt.setRowColumn(rptId, T_SCH_STATUS,
            status.name());
        // Detail reads "[now, start time]: reason", with both dates formatted by DATE_FORMATTER. A
        // missing start time is formatted from the converted value.
        dt.setRowColumn(rptId, T_SCH_DETAIL,
            "["+DateUtil.DATE_FORMATTER.format(new Date())
            +", "+DateUtil.DATE_FORMATTER.format(new Date(starttime))
            +"]: "+reason);
        // Only the schedule table is sent; it is wrapped in a new data set as the config payload.
        final DataSet ds = new DataSet();
        ds.put(TBL_SCHEDULE, dt);

        // Calls from a scheduled task go through a set-config command to this report's own id, and
        // a config error there is only logged. Other calls apply the config directly, and errors
        // are thrown to the caller.
        if (isFromScheduledTask)
        {
            final MgmtCommandEvent.Response resp =
                RMOReport.getRmoReport().sendMgmtCommand(RMOReport.getRmoReport().getId(), "set-config", "", ds, user);
            if(resp.getException() != null)
                RMOReport.getRmoReport().warning("RptTaskProxy.setReportStatus() - config exception: "+resp.getException().getMessage());
        }
        else
        {
            RMOReport.getRmoReport().updateConfig(ds, user);
        }
    }
}
