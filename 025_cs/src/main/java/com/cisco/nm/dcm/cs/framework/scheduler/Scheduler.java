/*
 * Runs tasks at the times given by their Schedule objects on one java.util.Timer, and keeps each
 * pending timer task in a table keyed by task id. scheduleTask registers a task and arms the
 * timer. When the timer fires, executeTask loads the schedule's callback class and runs it with
 * the task's data. scheduleNextTask then refreshes the schedule and either arms a fresh timer task
 * or removes the entry. removeTask cancels a timer task, drops it from the table and clears its
 * data, so a run already queued exits early.
 */
package com.cisco.nm.dcm.cs.framework.scheduler;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.appbase.common.BeanLoader;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.UserLogger;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.Hashtable;
import java.util.Timer;

public class Scheduler implements TaskConstants
{
	/**
	 * One Timer thread runs every task in turn, so a slow callback delays the tasks due after it.
	 */
	private Timer myTimer = new Timer();
	/**
	 * Maps id to pending timer task; an entry exists from scheduling until removal, including
	 * while its callback runs.
	 */
	private Hashtable<String, MyTimerTask> scheduledTasks = new Hashtable<String, MyTimerTask>();

	/**
	 * Carries the task data so run() and removeTask can reach it; null data marks the task as
	 * removed.
	 */
	public static abstract class MyTimerTask extends java.util.TimerTask
	{
		protected TaskData taskData = null;
		public TaskData getTaskData() { return taskData; }
		public void setTaskData(TaskData _taskData) { taskData = _taskData; }
	}

	/********************************************************************
	 * Logging to userLog
	 ********************************************************************/
	protected static String loggerId = "Scheduler";
	protected static String SCHEDULER_DOC_NAME = "SCH";
	private static UserLoggingService userLog = UserLogger.getLogger(Scheduler.class.getName());

	/**
	 * Codes come in success and failure pairs for schedule, remove, reschedule and the callback
	 * run (create).
	 */
	public static short TASK_SCHEDULE_SUCCESS = 1001;
	public static short TASK_SCHEDULE_FAILURE = 1002;
	public static short TASK_REMOVE_SUCCESS = 1003;
	public static short TASK_REMOVE_FAILURE = 1004;
	public static short TASK_RESCHEDULE_SUCCESS = 1005;
	public static short TASK_RESCHEDULE_FAILURE = 1006;
	public static short TASK_CREATE_SUCCESS = 1007;
	public static short TASK_CREATE_FAILURE = 1008;

	public static void log(Level level, String docName, short docId, String[] msgs)
	{
		userLog.log(level, loggerId, docName.toUpperCase(), docId, msgs);
	}

	public static void log(Level level, String docName, short docId, String msg)
	{
		log(level, docName, docId, new String[] { msg });
	}
	/********************************************************************
	 * End of Logging to userLog
	 ********************************************************************/

	public MyTimerTask getMyTimerTask(String taskId)
	{
		// Guarded because Hashtable rejects null keys with a NullPointerException.
		if (taskId == null) return null;
		else return scheduledTasks.get(taskId);
	}

	public boolean isTaskScheduled(String taskId)
	{
		// Unlike getMyTimerTask, a null id reaches Hashtable here and throws NullPointerException.
		return scheduledTasks.containsKey(taskId);
	}

	/**
	 * isReschedule only picks the log code; isDaemonCall marks calls from the timer thread.
	 */
	public synchronized boolean scheduleTask(boolean isReschedule, final Schedule schedule, TaskData taskData, boolean isDaemonCall) throws DcmException
	{
		if (taskData == null) throw new DcmException("Null input task");
		// Daemon calls skip this check because the firing task is still in the table under the
		// same id; the put below then replaces it.
		if (!isDaemonCall && scheduledTasks.containsKey(taskData.getId())) throw new DcmException("The task has been scheduled");
		// A null or failed schedule removes any entry for the id, and removeTask does nothing if
		// none exists; an ended schedule returns false and leaves the table as it is.
		if (schedule == null || Status.Failed.equals(schedule.getScheduleStatus()))
		{
			// not a valid schedule status
			removeTask(taskData.getId(), taskData.getTitle(), Status.Failed, "null schedule", isDaemonCall);
			return false;
		}
		else if (Status.EndSchedule.equals(schedule.getScheduleStatus()))
		{
			// the schedule has ended
			return false;
		}
		else
		{
			MyTimerTask task = new MyTimerTask()
			{
				public void run()
				{
					TaskData data = this.taskData;
					// Null once removeTask has cleared it, so a run that fires after removal does
					// nothing.
					if (data == null) return;
					Thread.currentThread().setName("Scheduler:" + data.getId());
					executeTask(schedule, data.getId());
				}
			};
			// Data is attached before the timer is armed, so a normal run always finds it.
			task.setTaskData(taskData);
			scheduledTasks.put(taskData.getId(), task);
			// A scheduled time already in the past makes Timer run the task at once.
			myTimer.schedule(task, new java.util.Date(schedule.getScheduledTime()));
			log(Level.Info, SCHEDULER_DOC_NAME, isReschedule ? TASK_RESCHEDULE_SUCCESS : TASK_SCHEDULE_SUCCESS, new String[] { taskData.id, taskData.getTitle(), taskData.toString() });
			return true;
		}
	}

	protected synchronized boolean scheduleNextTask(Schedule schedule, TaskData taskData, boolean isDaemonCall) throws DcmException
	{
		if (schedule == null || taskData == null)
		{
			log(Level.Warning, SCHEDULER_DOC_NAME, TASK_RESCHEDULE_FAILURE, (schedule == null ? "null schedule" : "null task"));
			return false;
		}

		// Only a LastRun status after this refresh leads to another timer task; any other status
		// removes the entry with the schedule's own status and reason.
		Schedule.updateSchedule(schedule);

		if (Status.LastRun.equals(schedule.getScheduleStatus()))
		{
			scheduleTask(true, schedule, taskData, isDaemonCall);
			return true;
		}
		else
		{
			removeTask(taskData.getId(), taskData.getTitle(), schedule.getScheduleStatus(), schedule.getStatusReason(), isDaemonCall);
			return false;
		}
	}

	public synchronized void removeTask(String taskId, String title, Status status, String reason, boolean isDaemonCall)
	{
		if (taskId == null) return;

		MyTimerTask task = scheduledTasks.get(taskId);
		if (task != null)
		{
			try
			{
				// cancel stops a pending run but not one in progress, which is why the data is
				// also cleared below.
				task.cancel();
			}
			catch (Throwable t)
			{
				// failures on cancel are ignored
			}
			scheduledTasks.remove(taskId);
			task.setTaskData(null);
		}
	}

	protected void executeTask(Schedule schedule, String taskId)
	{
		// Stays "na" in failure logs unless the callback has already returned.
		String taskTitle = "na";
		try
		{
			if (schedule == null || taskId == null)
			{
				log(Level.Error, SCHEDULER_DOC_NAME, TASK_CREATE_FAILURE, (schedule == null ? "null schedule" : "null task"));
				return;
			}

			MyTimerTask task = scheduledTasks.get(taskId);
			// The entry may be gone if it was removed after the timer fired, for example by
			// purgeScheduledTasks.
			if (task == null || task.getTaskData() == null)
			{
				log(Level.Error, SCHEDULER_DOC_NAME, TASK_CREATE_FAILURE, (task == null ? "null task" : "null task data"));
				removeTask(taskId, "null", schedule.getScheduleStatus(), "null task", true);
				return;
			}

			// create target object from given classname
			Object obj = null;
			Class cl = BeanLoader.getInstance().loadClass(schedule.getCallbackClassPath());
			obj = (cl == null ? null : cl.newInstance());
			// Also reached when the class can't be loaded (obj is null); this path removes the
			// task before returning.
			if (!(obj instanceof InfTask))
			{
				log(Level.Error, SCHEDULER_DOC_NAME, TASK_CREATE_FAILURE, "wrong report task class: " + obj);
				removeTask(taskId, taskTitle, Status.Failed, "wrong report task class", true);
				return;
			}
			((InfTask) obj).executeTask(task.getTaskData());
			taskTitle = task.getTaskData().getTitle();
			log(Level.Info, SCHEDULER_DOC_NAME, TASK_CREATE_SUCCESS, new String[] { taskId, taskTitle, task.getTaskData().toString() });
			// Passes isDaemonCall true so this id's entry is replaced rather than rejected as a
			// duplicate.
			scheduleNextTask(schedule, task.getTaskData(), true);
		}
		catch (Throwable th)
		{
			log(Level.Error, SCHEDULER_DOC_NAME, TASK_CREATE_FAILURE, new String[] { taskId, taskTitle, StackTrace.asString(th) });
			try
			{
				// Any throwable from loading, running or rescheduling marks the schedule Failed
				// with its message before removal; a failure to set that status is ignored.
				schedule.setStatusAndReason(Status.Failed, th.getMessage());
			}
			catch (DcmException e)
			{
			}
			removeTask(taskId, taskTitle, Status.Failed, th.getMessage(), true);
		}
	}

	public String[] getScheduledTasks() throws Exception
	{
		return scheduledTasks.keySet().toArray(new String[0]);
	}

	public void purgeScheduledTasks()
	{
		if (scheduledTasks.size() < 1) return;
		// Keys are copied first because removeTask changes the table during the loop.
		java.lang.Object[] taskIds = scheduledTasks.keySet().toArray();
		MyTimerTask task;
		for (int i = 0; i < taskIds.length; i++)
		{
			task = scheduledTasks.get(taskIds[i]);
			// Purged tasks are removed with status NotStarted and reason "purged"; instanceof also
			// rejects null data, which falls back to "na".
			removeTask((String) taskIds[i], ((task != null && task.getTaskData() instanceof TaskData) ? task.getTaskData().getTitle() : "na"), Status.NotStarted, "purged", false);
		}
	}
}
