/*
 * Extends the framework scheduler so that each report task it schedules, reschedules or removes
 * also has its status written into the "scheduled-task" table of the report RMO's current data
 * set. initialSchedule turns a report configuration into a Schedule and TaskData through
 * RptSchedule, then goes through scheduleTask. Each override calls the superclass first and then
 * records the outcome with RptSchedule.setReportStatus. The overrides are synchronized on the
 * single shared instance. showScheduledTasks reads the same table back, keeping only the rows
 * whose task the scheduler still holds.
 */
package com.cisco.nm.dcm.rmo.server.ems.report;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.scheduler.Schedule;
import com.cisco.nm.dcm.cs.framework.scheduler.Scheduler;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskConstants;
import com.cisco.nm.dcm.cs.framework.scheduler.TaskData;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.Vector;

/**
 * scheduler for report in EMS. 
 */

public class RptScheduler extends Scheduler implements RptConstants {

	private static RptScheduler scheduler = null;
	protected static String SCHEDULER_DOC_NAME = "RPT";

	/**
	 * Creates the shared instance on the first call; every later call returns that same object.
	 */
	protected static RptScheduler getInstance() {
		if (scheduler == null) {
			scheduler = new RptScheduler();
		}
		return scheduler;
	}

	/**
	 * Schedule report according to its configurations. If no schedule can be
	 * created, the task is removed with a failed status.
	 * 
	 * @throws Exception
	 */
	protected synchronized void initialSchedule(DataSet ds, String rptId,
			boolean isFromScheduledTask) throws Exception {
		Schedule sch = RptSchedule.createSchedule(ds, rptId, isFromScheduledTask);
		// A null schedule means the configuration yields no run, so the task is recorded as Failed
		// rather than scheduled.
		if (sch == null) {
			removeTask(rptId, "na", TaskConstants.Status.Failed, "null sch", isFromScheduledTask);
		} else {
			TaskData task = RptSchedule.getRptTaskData(ds, rptId, isFromScheduledTask);
			scheduleTask(false, sch, task, isFromScheduledTask);
		}
	}
	
	/**
	 * Calls the superclass removeTask directly, skipping this class's override, so the
	 * scheduled-task table is not updated and nothing is logged here.
	 */
	protected void removeTaskFromListOnly(String rptId){
		super.removeTask(rptId, "na", TaskConstants.Status.EndSchedule,
				"removed", false);
	}
	
	// after scheduling a task, record its status in the scheduled-task table
	public synchronized boolean scheduleTask(boolean isReschedule,
			Schedule schedule, TaskData task, boolean isDaemonCall) throws DcmException {
		// The superclass schedules first, so the task is already scheduled even if the status
		// write below fails.
		boolean scheduled = super.scheduleTask(isReschedule, schedule, task, isDaemonCall);
		if (schedule != null && task != null) {
			try {
				DataSet ds = RMOReport.getRmoReport().getMgmtData().getCurrentDataSet();
				DataTable dt = ds == null ? null : ds.getTableObject("scheduled-task");
				
				// Without a current data set or table, only the scheduling itself takes effect and
				// its result is still returned.
				if(dt!=null){
					RptSchedule.setReportStatus(dt, task.getId(), task.getUser(), schedule.getScheduleStatus(), schedule.getStatusReason(), scheduled, isDaemonCall);
				}
				return scheduled;
			}catch(Throwable th){
				log(Level.Error, SCHEDULER_DOC_NAME, isReschedule? TASK_RESCHEDULE_SUCCESS : TASK_SCHEDULE_SUCCESS, new String[] {task.getId(), task.getTitle(), StackTrace.asString(th)});
				// The error is logged and then rethrown as DcmException, so the caller sees the
				// failure although super.scheduleTask already ran.
				throw new DcmException(th.getMessage(), th);
			}
		}
		return scheduled;
	}
	
	// after scheduling the next run of a task, record its status in the scheduled-task table
	protected synchronized boolean scheduleNextTask(Schedule schedule,
			TaskData task, boolean isDaemonCall) throws DcmException {
		boolean hasNext = super.scheduleNextTask(schedule, task, isDaemonCall);
		if (schedule != null && task != null) {
			try {
				DataSet ds = RMOReport.getRmoReport().getMgmtData().getCurrentDataSet();
				DataTable dt = ds == null ? null : ds.getTableObject("scheduled-task");
				
				if(dt!=null){
					// hasNext is recorded as the scheduled flag, so a task with no further run is
					// stored as not scheduled.
					RptSchedule.setReportStatus(dt, task.getId(), task.getUser(), schedule.getScheduleStatus(), schedule.getStatusReason(), hasNext, isDaemonCall);
					log(Level.Info, SCHEDULER_DOC_NAME, TASK_SCHEDULE_SUCCESS, new String[] {task.getId(), task.getTitle(), task.toString()});
				}
				return hasNext;
			}catch(Throwable th){
				log(Level.Error, SCHEDULER_DOC_NAME, TASK_RESCHEDULE_FAILURE, new String[] {task.getId(), task.getTitle(), StackTrace.asString(th)});
				throw new DcmException(th.getMessage(), th);
			}
		}
		return hasNext;
	}
	
	/**
	 * Remove task from report running list. If this taskId is in the list, then
	 * it will be removed.
	 */
	public synchronized void removeTask(String taskId, String taskName,
			TaskConstants.Status status, String reason, boolean isDaemonCall) {
		try {
			// Any Throwable here or below is logged as a warning and swallowed, so callers of
			// removeTask never see an exception.
			super.removeTask(taskId, taskName, status, reason, isDaemonCall);
			
			DataSet ds = RMOReport.getRmoReport().getMgmtData().getCurrentDataSet();
			DataTable dt = ds == null ? null : ds.getTableObject("scheduled-task");
			
			// The status is written under the system user's identity, not the task owner's.
			RptSchedule.setReportStatus(dt, taskId, new SecInfo(SystemUser.getName()), status, reason, false, isDaemonCall);
			
			log(Level.Info, SCHEDULER_DOC_NAME, TASK_REMOVE_SUCCESS, new String[] { taskId, taskName, reason});
		}catch(Throwable th){
			log(Level.Warning, SCHEDULER_DOC_NAME, TASK_REMOVE_FAILURE, new String[] { taskId, taskName, StackTrace.asString(th)});
		}
	}

	/**
	 *get scheduled tasks that can be ran.
	 * @return DataSet, should only contain one DataTable -- scheduled-task
	 * @throws Exception
	 */
	DataSet showScheduledTasks() throws Exception {
		DataSet ds = new DataSet();
		DataTable dt, dtSchedule;
		dt = RMOReport.getRmoReport().getMgmtData().getCurrentDataSet().getTableObject("scheduled-task");

		// An empty DataSet with no table is returned when either the table or the scheduler's task
		// list is empty.
		if(dt==null || dt.size()< 1) return ds;
		Vector vecTasks = Converter.objectArrayToVector(getScheduledTasks());
		if (vecTasks == null || vecTasks.size() < 1){
			return ds;
		}
		// Rows are deleted from the cloned table object, not from the one held by the current data
		// set.
		dtSchedule = (DataTable)dt.clone();
		Object[] rows = Converter.dataTableIndexesToArray(dtSchedule);
		
		for(int v=0; v<rows.length; v++){
			// Each row index is matched with equals against the scheduler's tasks. For example,
			// rows a, b, c and scheduled tasks [a, c] leave only a and c.
			if(!vecTasks.contains(rows[v])){
				dtSchedule.deleteRow((String)rows[v]);
			}
		}
		
		ds.put("scheduled-task",dtSchedule);
		return ds;
	}
}
