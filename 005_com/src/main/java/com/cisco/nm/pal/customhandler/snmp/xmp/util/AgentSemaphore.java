/*
 * Wraps a counting semaphore for one agent with a reference count of its users, plus bookkeeping
 * for diagnostics: the names of threads waiting for a permit, and the thread, time and request
 * type of the latest acquisition. All methods lock the instance, and getState takes a snapshot of
 * these values.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.util;

import com.cisco.nm.pal.customhandler.snmp.xmp.AgentSemaphoreState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class AgentSemaphore {

	/**
	 * Starts at one because the creator holds the first reference.
	 */
	private int referenceCount = 1;
	private int maxNumPermits;
	private Semaphore semaphore;
        private String currentThrd;
        private String acquiredTime;
        private String requestType;
        private Map<Long, String> threadsWaiting;

	public AgentSemaphore(int maxNumPermits) {
		this.maxNumPermits = maxNumPermits;
		semaphore = new Semaphore(maxNumPermits);
                threadsWaiting = new HashMap<Long, String>();
                currentThrd = "None";
                acquiredTime = "None";
                requestType = "None";
	}
	
	public synchronized void reference() {
		referenceCount++;
	}
	
	public synchronized int unreference() {
		// Unreferencing more often than referencing fails instead of letting the count go
		// negative.
		if (referenceCount <= 0) {
			throw new IllegalStateException("Reference count is already zero");
		}
		return --referenceCount;
	}
	
	public synchronized Semaphore getSemaphore() {
		return semaphore;
	}

	public synchronized AgentSemaphoreState getState() {
		return new AgentSemaphoreState(referenceCount, maxNumPermits, semaphore.availablePermits(), new ArrayList<String>(threadsWaiting.values()), currentThrd, acquiredTime, requestType);
	}

        public synchronized void addWaitingThread(Long threadId, String threadName) {
            // Keyed by thread id so each thread appears once, and getState exposes only the names.
            threadsWaiting.put(threadId, threadName);
        }

        public synchronized void setCurrentThread(Long threadId, String threadName, String reqType) {
            // Each call overwrites the previous holder, so with more than one permit only the
            // latest acquirer is shown.
            DateFormat DF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
            this.currentThrd = threadName;
            this.acquiredTime = DF.format(new Date());
            this.requestType = reqType;
        }

        public synchronized void removeWaitingThread(Long threadId) {
            threadsWaiting.remove(threadId);
        }
	
}
