/*
 * Worker thread that keeps asking the shared task container for a ready task and hands it to
 * execute, a hook that subclasses override. The loop ends when shutdown clears active, or when no
 * task has arrived for longer than the hold interval; the thread then runs its terminate hook and
 * removes itself from its pool.
 */
package com.cisco.vnm.engine;

public class WorkThread extends Thread {
	protected WorkThreadContainer threadContainer = null;
	protected WorkTaskContainer taskContainer = null;
	protected volatile boolean active = true;
	/**
	 * Starts true, so the pool counts a just-created thread as busy before run has looked for
	 * work.
	 */
	private volatile boolean busy = true;

	private static final int Interval_10min = 600000;
	private static final int Interval_1min = 60000;
	private long holdInterval = Interval_10min;
	private long waitInterval = Interval_1min;

	protected void initialize() throws Exception {
	}

	protected WorkTask engage() {
		try {
			// Waits up to waitInterval; any exception from the container is treated as no task.
			return taskContainer.getReady(waitInterval);
		} catch (Exception e) {
			return null;
		}
	}

	protected void execute(WorkTask task) throws Exception {
	}

	protected void terminate() {
	}

	protected void failure(Exception e) {
	}

	public WorkThread(WorkThreadContainer ctxC, WorkTaskContainer taskC) {
		super();
		threadContainer = ctxC;
		taskContainer = taskC;
	}

	public void shutdown() {
		active = false;
	}

	public boolean isBusy() {
		return busy;
	}

	public void setWaitInterval(long interval) {
		waitInterval = interval;
	}

	public void setHoldInterval(long interval) {
		holdInterval = interval;
	}

	public void run() {
		try {
			initialize();
			long timeref = System.currentTimeMillis();
			while (active) {
				WorkTask task = engage();
				busy = task != null;
				if (busy) {
					try {
						execute(task);
					} catch (Throwable e1) {
						e1.printStackTrace();
						System.out.println("Thread " + toString()
								+ " failed on task: " + task.getName() + " "
								+ e1.toString());
						// Marking the failed task updated wakes the supervisor's getUpdated, which
						// removes the task if it has terminated.
						taskContainer.setUpdated(task.getName(), true);
					}
					timeref = System.currentTimeMillis();
					busy = false;
				} else if (System.currentTimeMillis() - timeref > holdInterval)
					break;
			}
		} catch (Exception e) {
			failure(e);
		}
		terminate();
		threadContainer.remove(this);
	}
}
