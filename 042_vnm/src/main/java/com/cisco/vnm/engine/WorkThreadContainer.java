/*
 * Holds a bounded set of worker threads and creates each either as a plain WorkThread or through
 * the public (WorkThreadContainer, WorkTaskContainer) constructor of a class named at
 * construction. startThread adds a worker only while the pool is below its limit and no current
 * worker is idle. shutdown asks each worker to stop, then joins each with the given timeout;
 * workers remove themselves as they finish.
 */
package com.cisco.vnm.engine;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Iterator;

public class WorkThreadContainer extends HashSet {
	private int maxThreads = 0;
	private Constructor threadConstructor = null;

	protected WorkThread createThread(WorkTaskContainer taskContainer)
			throws Exception {
		if (threadConstructor != null) {
			Object objlst[] = new Object[2];
			objlst[0] = this;
			objlst[1] = taskContainer;
			return (WorkThread) threadConstructor.newInstance(objlst);
		} else {
			return new WorkThread(this, taskContainer);
		}
	}

	public WorkThreadContainer(int maxPoolSize, String className)
			throws Exception {
		super(maxPoolSize);
		maxThreads = maxPoolSize;
		if (className != null) {
			// Class.forName and getConstructor throw if the class or its two-argument constructor
			// is missing, so a bad class name fails here rather than at the first thread.
			Class engineClass = Class.forName(className);
			if (engineClass != null) {
				Class constrargs[] = new Class[2];
				constrargs[0] = Class
						.forName("com.cisco.vnm.engine.WorkThreadContainer");
				constrargs[1] = Class
						.forName("com.cisco.vnm.engine.WorkTaskContainer");
				threadConstructor = engineClass.getConstructor(constrargs);
			}
		}
	}

	public synchronized void startThread(WorkTaskContainer taskContainer)
			throws Exception {
		if (size() < maxThreads) {
			// -- Do we have dead or inactive (not assigned to task) threads in
			// container
			Iterator entry = iterator();
			// An idle worker will pick up the queued task, so no thread is added.
			while (entry.hasNext()) {
				if (!((WorkThread) entry.next()).isBusy())
					return;
			}
			WorkThread engineThread = createThread(taskContainer);
			add(engineThread);
			engineThread.start();
		}
	}

	public void shutdown(long interval) {
		Object engines[] = null;
		synchronized (this) {
			// The set is copied under the lock because exiting workers remove themselves from it
			// concurrently.
			engines = toArray();
		}
		for (int idx = 0; idx < Array.getLength(engines); idx++) {
			((WorkThread) engines[idx]).shutdown();
		}
		joinAll(interval);
	}

	private void joinAll(long interval) {
		Object engines[] = null;
		synchronized (this) {
			engines = toArray();
		}
		for (int idx = 0; idx < Array.getLength(engines); idx++) {
			WorkThread engineThread = (WorkThread) engines[idx];
			try {
				engineThread.join(interval);
			} catch (Exception e) {
			}
			;
		}
	}

	public synchronized void remove(WorkThread t) {
		super.remove(t);
	}
}
