package com.cisco.nm.dcm.cs.ems.erl.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A named pool of WorkerThreads that run tasks at the times they were scheduled for. A timer
 * thread moves each task whose time has come to ready_tasks, where the next idle worker takes it.
 */
public class Scheduler {

	/** Stops the workers of every scheduler. */
	public static boolean STOP_ALL = false;

	private static final Map schedulers = new HashMap();

	/** Stops this scheduler's workers. */
	public boolean STOP_THIS = false;
	public int NUM_THREADS_STOPPED = 0;
	public int TOTAL_THREADS = 0;

	/** Tasks whose time has come, oldest first. */
	final List ready_tasks = Collections.synchronizedList(new LinkedList());

	private final String name;
	private final int maxThreads;
	private final List timed = new ArrayList();  // {Long time, Runnable task}, earliest first
	private final List workers = new ArrayList();
	private Thread timer;

	private Scheduler(String name, int maxThreads) {
		this.name = name;
		this.maxThreads = Math.max(1, maxThreads);
	}

	/** The scheduler of the name, made with the number of worker threads if it does not exist yet. */
	public static synchronized Scheduler createScheduler(String name, int maxThreads) {
		Scheduler s = (Scheduler) schedulers.get(name);
		if (s == null) {
			s = new Scheduler(name, maxThreads);
			schedulers.put(name, s);
		}
		return s;
	}

	/** Starts the worker threads and the timer; a started scheduler stays as it is. */
	public synchronized void start() {
		if (timer != null)
			return;
		for (int i = 0; i < maxThreads; i++) {
			WorkerThread w = new WorkerThread(this, name + "-" + i);
			w.setDaemon(true);
			workers.add(w);
			TOTAL_THREADS++;
			w.start();
		}
		timer = new Thread(name + "-timer") {
			public void run() {
				runTimer();
			}
		};
		timer.setDaemon(true);
		timer.start();
	}

	/** Runs the task at the time given in milliseconds; a time past runs it at once. */
	public void scheduleTask(Runnable task, long time) {
		synchronized (timed) {
			int i = 0;
			while (i < timed.size() && ((Long) ((Object[]) timed.get(i))[0]).longValue() <= time)
				i++;
			timed.add(i, new Object[] { new Long(time), task });
			timed.notifyAll();
		}
	}

	/** The oldest ready task, or null when another worker took it first. */
	Runnable getNextTask() {
		synchronized (ready_tasks) {
			return ready_tasks.isEmpty() ? null : (Runnable) ready_tasks.remove(0);
		}
	}

	private void runTimer() {
		while (!STOP_ALL && !STOP_THIS) {
			Runnable due = null;
			synchronized (timed) {
				long wait = 1000;
				if (!timed.isEmpty()) {
					Object[] first = (Object[]) timed.get(0);
					wait = ((Long) first[0]).longValue() - System.currentTimeMillis();
					if (wait <= 0) {
						timed.remove(0);
						due = (Runnable) first[1];
					}
				}
				if (due == null) {
					try {
						timed.wait(Math.min(wait, 1000));
					} catch (InterruptedException ex) {
						return;
					}
					continue;
				}
			}
			ready_tasks.add(due);
			for (int i = 0; i < workers.size(); i++)
				((WorkerThread) workers.get(i)).wakeUp();
		}
	}
}
