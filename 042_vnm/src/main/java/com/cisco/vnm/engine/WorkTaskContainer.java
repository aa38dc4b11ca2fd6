/*
 * Keeps tasks in a name-sorted map, lets worker threads wait for ready tasks and lets a supervisor
 * wait for updated ones. Two counters track pending ready and updated tasks; when a counter is
 * zero the getter first waits on its monitor object, which put, setUpdated and flush notify, then
 * scans the map under the container lock. getReady activates the task it returns and getUpdated
 * clears its mark, so a task is handed out once per change of state.
 */
package com.cisco.vnm.engine;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class WorkTaskContainer {
	private Map taskMap = Collections
			.synchronizedSortedMap(new java.util.TreeMap());
	protected java.lang.Object updatedFlag = new java.lang.Object();
	private int updatedCount = 0;
	protected java.lang.Object readyFlag = new java.lang.Object();
	private int readyCount = 0;

	public synchronized void put(WorkTask task) throws Exception {
		String name = task.getName();

		// Names must be unique; a duplicate is rejected and the map and counters stay unchanged.
		if (taskMap.containsKey(name))
			throw new Exception("Task " + name + " is already in container.");
		taskMap.put(name, task);
		readyCount++;

		synchronized (readyFlag) {
			readyFlag.notifyAll();
		} // release readiness flag (in case if somebody is asleep)
	}

	public synchronized void remove(String key) {
		taskMap.remove(key);
	}

	public int size() {
		return taskMap.size();
	}

	public WorkTask getUpdated(long waitTimeout) throws Exception {
		java.util.Map.Entry wrapper;
		Iterator mapIterator;
		WorkTask task = null;

		// The wait is skipped while updates are pending; a negative timeout waits with no limit,
		// and a timed-out wait still falls through to the scan, which may return null.
		if (updatedCount <= 0) {
			synchronized (updatedFlag) {
				if (waitTimeout < 0)
					updatedFlag.wait();
				else
					updatedFlag.wait(waitTimeout);
			}
		}

		synchronized (this) {
			// Iteration follows name order, so the first updated task by name is the one returned.
			for (mapIterator = taskMap.entrySet().iterator(); mapIterator
					.hasNext();) {
				wrapper = (java.util.Map.Entry) mapIterator.next();
				task = (WorkTask) wrapper.getValue();
				if (task.isUpdated()) {
					updatedCount--;
					task.setUpdated(false);
					break;
				} else
					task = null;
			}
			return task;
		}
	}

	public synchronized void flush() {
		System.out.println("Flushing...");
		for (Iterator mapIterator = taskMap.entrySet().iterator(); mapIterator
				.hasNext();) {
			java.util.Map.Entry wrapper = (java.util.Map.Entry) mapIterator
					.next();
			WorkTask task = (WorkTask) wrapper.getValue();
			if (!task.isTerminated()) {
				task.interrupt();
				// Counted only if not already marked, so a task that is already pending is not
				// counted twice.
				if (!task.isUpdated())
					updatedCount++;
				task.setUpdated(true);
			}
		}
		synchronized (updatedFlag) {
			updatedFlag.notifyAll();
		} // release update and readiness flags (in case if somebody is asleep)
		synchronized (readyFlag) {
			readyFlag.notifyAll();
		}
	}

	public synchronized void setUpdated(String name, boolean flag) {
		WorkTask task = (WorkTask) taskMap.get(name);
		if (task == null)
			throw new NoSuchElementException("Task for update: " + name);

		if (flag && !task.isUpdated())
			updatedCount++;
		task.setUpdated(flag);
		if (flag)
			synchronized (updatedFlag) {
				updatedFlag.notify();
			}
	}

	public WorkTask getReady(long prd) throws Exception {
		Iterator mapIterator;
		WorkTask task = null;

		// A period of zero waits until notified, since Object.wait(0) has no timeout.
		if (readyCount <= 0)
			synchronized (readyFlag) {
				readyFlag.wait(prd);
			}

		synchronized (this) {
			Date t = new Date();
			for (mapIterator = taskMap.entrySet().iterator(); mapIterator
					.hasNext();) {
				java.util.Map.Entry wrapper = (java.util.Map.Entry) mapIterator
						.next();
				WorkTask x = (WorkTask) wrapper.getValue();
				Date scheduledTime = x.getScheduledTime();
				if (!x.isReady())
					continue;
				// A ready task with no schedule ends the scan at once; otherwise the due ready
				// task with the earliest schedule is kept.
				if (scheduledTime == null) {
					task = x;
					break;
				}
				// Example: with the clock at minute 100, a task due at 90 becomes the candidate
				// and t drops to 90; one due at 95 is then passed over, while one due at 80
				// replaces it.
				if (scheduledTime.compareTo(t) <= 0) {
					t = scheduledTime;
					task = x;
				}
			}

			if (task != null) {
				// In BaseTask activation clears the ready flag, so later scans skip this task.
				task.activate();
				readyCount--;
			}
			return task;
		}
	}

	/**
	 * Adds idx, which may be negative, to the ready count under the container lock.
	 */
	protected synchronized void incReady(int idx) {
		readyCount += idx;
	}
}
