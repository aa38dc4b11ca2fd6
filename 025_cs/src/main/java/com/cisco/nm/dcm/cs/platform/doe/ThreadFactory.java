/*
 * Creates named threads and keeps track of them. Each factory takes a serial number from a
 * class-wide counter. Each thread it makes is named from the factory id plus its own creation
 * index, joins the factory's thread list when constructed, and leaves the list when run ends.
 * Counts of created, started, running, exited and finalized threads are updated from the thread's
 * lifecycle methods under the factory's lock, and interruptAll interrupts every listed thread.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ThreadFactory {

	public ThreadFactory() {this("");}

	public ThreadFactory(String name) {
		synchronized(ThreadFactory.class) {
			// For example, the third factory made (_cnt 2) gets the id "io[2]" if named "io", or
			// just "2" if unnamed.
			if (!name.equals("")) _id = name+"["+_cnt+"]";
			else _id = ""+_cnt;
			++_cnt;
		}
	}

	public Thread newThread(Runnable cmd) {
		FactoryCreatedThread ft = new FactoryCreatedThread(this, cmd);
		return ft;
	}

	// instantiations of class factory thread must be created by
	// and only by the thread factory
	public static class FactoryCreatedThread extends Thread {
		private FactoryCreatedThread(ThreadFactory factory, Runnable cmd) {
			super(cmd);
			this._factory = factory;
			// The factory lock keeps reading the created count and adding one as a single step, so
			// two threads built at the same moment never share a local index. For example, factory
			// "io[2]" names its first thread "[Factory Thread: io[2]-0]".
			synchronized(_factory) {
				_lid = ""+_factory.getNumCreated();
				_gid = _factory.id()+"-"+_lid;
				setName("[Factory Thread: "+_gid+"]");
				_factory.addToNumCreated(1);
			}
			_factory.threadList.add(this);
		}
		public void start() {super.start(); _factory.addToNumStarted(1);}
		public void run() {
			_factory.addToNumRunning(1);
			try {
				super.run();
			} finally {
				_factory.addToNumRunning(-1);
				_factory.addToNumExited(1);
				boolean b = _factory.threadList.remove(this);
				if (!b) System.err.println("ERROR: thread could not be removed from factory list");
			}
		}
        protected void finalize() throws Throwable {
			super.finalize();
			_factory.addToNumFinalized(1);
		}
		private final String _lid;
		private final String _gid;
		private ThreadFactory _factory;
	}

	public String id() {return _id;}

	public void interruptAll() {
		// Iterating over a synchronized list must hold the list's lock; otherwise a thread that
		// ends and removes itself during the loop could cause ConcurrentModificationException.
		synchronized(threadList) {
			Iterator i = threadList.iterator();
			while (i.hasNext()) {
				Thread t = (Thread)i.next();
				t.interrupt();
			}
		}
	}

	synchronized void addToNumCreated(long delta) {_numCreated += delta;}
	public synchronized long getNumCreated() {return _numCreated;}

	synchronized void addToNumExited(long delta) {_numExited += delta;}
	public synchronized long getNumExited() {return _numExited;}

	synchronized void addToNumStarted(long delta) {_numStarted += delta;}
	public synchronized long getNumStarted() {return _numStarted;}

	synchronized void addToNumRunning(long delta) {_numRunning += delta;}
	public synchronized long getNumRunning() {return _numRunning;}

	synchronized void addToNumFinalized(long delta) {_numFinalized += delta;}
	public synchronized long getNumFinalized() {return _numFinalized;}

	private final String _id;
	private static long _cnt;

	private List threadList = Collections.synchronizedList(new ArrayList());
	private long _numCreated;
	private long _numExited;
	private long _numStarted;
	private long _numRunning;
	private long _numFinalized;
}
