/*
 * Singleton service that periodically polls database replication through Admin and runs a resync
 * whenever the reported status is STOPPED. The lifecycle is create, which builds the Timer and
 * reads the period from PropertyManager, then start, which schedules a Task; stop cancels that
 * task and destroy also cancels the timer. The Task updates counters and the last status while
 * holding the monitor's lock, and the synchronized getters read them under the same lock.
 */
package com.cisco.nm.dcm.cs.platform.ha.ng;

import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.util.Timer;
import java.util.TimerTask;

public class DbMonitor implements DbMonitorMBean {
	
	private static DbMonitor instance;
	private DbMonitor.Task task;
	private Timer timer;

	private long period;
	
	private long attemptedSyncCount;
	private long completedSyncCount;
	
	private long runCount;
	private String lastStatus;
	
	/**
	 * The constructor records itself as the singleton under the class lock, so a second
	 * construction throws, whether direct or after getInstance.
	 */
	public DbMonitor() throws IllegalStateException {
		synchronized(DbMonitor.class) {
			if (instance != null)
				throw new IllegalStateException("Only one instance of this class allowed");
			else
				instance = this;
		}
	}
	
	public static synchronized DbMonitor getInstance() {
		if (instance == null)
			instance = new DbMonitor();
		return instance;
	}

	private class Task extends TimerTask {
		/**
		 * Admin is fetched once, when each Task is built.
		 */
		private Admin admin = Admin.getInstance();
		@Override
		public void run() {
			// Runs are counted before the HA check, so runCount grows on every tick even with HA
			// disabled.
			synchronized (DbMonitor.this) { runCount++; }
			if (!admin.isHaEnabled()) return;
							
			try {
				String status = admin.getReplicationStatus();
				synchronized (DbMonitor.this) { lastStatus = status; }
				// Only STOPPED triggers syncDB; attemptedSyncCount rises before the call and
				// completedSyncCount after it, so their difference counts syncs that threw.
				if (status.equals("STOPPED")) {
					synchronized (DbMonitor.this) { attemptedSyncCount++; }
					admin.syncDB();
					synchronized (DbMonitor.this) { completedSyncCount++; }
					String current = admin.getReplicationStatus();
					synchronized (DbMonitor.this) { lastStatus = current; }
				} else if (status.equals("FAILED")) {
				}
			}
			catch (AdminException e) {
				// ignored; the next run tries again
			}

		}
	}

	synchronized public void create() throws ServiceException {
		if (timer != null) return;
		
		timer = new Timer("DB Replication Monitor Timer");
		PropertyManager pm = PropertyManager.getInstance();
		// Period is in milliseconds, default 60000; a non-numeric property throws
		// NumberFormatException.
		period = Long.parseLong(pm.getProperty("db.replicator.period", "60000"));
	}

	synchronized public void start() throws ServiceException {
		if (timer == null)	throw new ServiceException("Illegal state: not created");
		if (task != null) return;
		
		task = new Task();
		// The period is both the first delay and the spacing between runs; setPeriod after start
		// affects only the next start.
		timer.schedule(task, period, period);
	}

	synchronized public void stop() throws ServiceException {
		if (timer == null)	throw new ServiceException("Illegal state: not created");
		if (task == null) return;
		
		// A cancelled TimerTask cannot be rescheduled, which is why start builds a new Task; the
		// timer itself stays usable.
		task.cancel();
		task = null;
	}

	synchronized public void destroy() throws ServiceException {
		if (timer == null)	return;
		stop();
		timer.cancel();
		timer = null;
	}

	synchronized public boolean isEnabled() throws ServiceException {
		return true;
	}

	synchronized public void setEnabled(boolean flag) throws ServiceException {
		// not implemented
	}

	public synchronized void setPeriod(long period) {
		this.period = period;
	}

	public synchronized long getPeriod() {
		return period;
	}
	
	public synchronized long getRunCount() {
		return runCount;
	}
	public synchronized String getLastStatus() {
		return lastStatus;
	}
	public synchronized long getAttemptedSyncCount() {
		return attemptedSyncCount;
	}

	public synchronized long getCompletedSyncCount() {
		return completedSyncCount;
	}

	public static void main(String[] args) throws Exception {
		// Self-test: checks the singleton rule, then calls each lifecycle method three times to
		// exercise the early returns.
		DbMonitor rep = new DbMonitor();
		
		if (rep != DbMonitor.getInstance()) throw new Exception("multiple reps!");
		
		try {
			new DbMonitor();
			throw new Exception("multiple constructs");
		}
		catch (IllegalStateException e) { } // expected
		
		rep.create();
		rep.create();
		rep.create();
		
		rep.setPeriod(10000);

		rep.start();
		rep.start();
		rep.start();
		
		Thread.sleep(35000);
		
		rep.stop();
		rep.stop();
		rep.stop();
		
		rep.destroy();
		rep.destroy();
		rep.destroy();
		

		System.out.println("finito");
	}
}
