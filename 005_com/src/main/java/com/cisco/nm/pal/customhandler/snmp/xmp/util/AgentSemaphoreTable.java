/*
 * Limits concurrent access per agent: acquire and tryAcquire take a permit from the agent's
 * AgentSemaphore, and release returns it. Semaphores are created on first use with the permits
 * configured for the agent, one by default. They are dropped from the table once every acquirer
 * and waiter has let go, so each successful acquire or tryAcquire must be matched by exactly one
 * release.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.util;

import com.cisco.nm.pal.customhandler.snmp.xmp.AgentSemaphoreState;

import java.util.HashMap;
import java.util.Map;

public class AgentSemaphoreTable<A> {
	
	private Map<A, Integer> numPermitsTable;
	private Map<A, AgentSemaphore> table;
	
	public AgentSemaphoreTable() {
		numPermitsTable = new HashMap<A, Integer>();
		table = new HashMap<A, AgentSemaphore>();
	}
	
	public Map<A, Integer> getNumPermitsTable() {
		synchronized (numPermitsTable) {
			return new HashMap<A, Integer>(numPermitsTable);
		}
	}
	
	/**
	 * Takes effect only for a semaphore created afterwards, and an existing one keeps its permit
	 * count until it is removed.
	 */
	public void setNumPermits(A agentId, int numPermits) {
		synchronized (numPermitsTable) {
			numPermitsTable.put(agentId, numPermits);
		}
	}
	
	public void unsetNumPermits(A agentId) {
		synchronized (numPermitsTable) {
			numPermitsTable.remove(agentId);
		}
	}

	public int getNumPermits(A agentId) {
		synchronized (numPermitsTable) {
			Integer numPermits = numPermitsTable.get(agentId);
			// Unconfigured agents get a single permit, which serializes their requests.
			return numPermits != null ? numPermits : 1;
		}
	}

	private AgentSemaphore getAndReferenceSemaphore(A agentId) {
		// Lock order is table, then numPermitsTable, then the AgentSemaphore itself, and no method
		// takes them the other way round.
		synchronized (table) {
			AgentSemaphore semaphore = table.get(agentId);
			if (semaphore == null) {
				semaphore = new AgentSemaphore(getNumPermits(agentId));
				table.put(agentId, semaphore);
			} else {
				semaphore.reference();
			}
			return semaphore;
		}
	}

	private AgentSemaphore getAndUnreferenceSemaphore(A agentId) {
		synchronized (table) {
			AgentSemaphore semaphore = table.get(agentId);
			if (semaphore == null) {
				throw new IllegalStateException("No semaphore registered for " + agentId);
			}
			// Removal at zero means the next acquire for this agent creates a new semaphore that
			// reads the current permit setting.
			if (semaphore.unreference() <= 0) {
				table.remove(agentId);
			}
			return semaphore;
		}
	}

	public void acquire(A agentId) throws InterruptedException {
            final Thread currentThread = Thread.currentThread();
            final Long threadId = currentThread.getId();
            final String threadName = currentThread.getName();
            final AgentSemaphore s = getAndReferenceSemaphore(agentId);
            // Fast path: with a free permit, the thread is never listed as waiting.
            boolean acquired = s.getSemaphore().tryAcquire();
            if (!acquired) {
                try {
                    s.addWaitingThread(threadId, threadName);
                    // If interrupted here the reference taken above is dropped before the
                    // interrupt is passed on.
                    s.getSemaphore().acquire();
                } catch (InterruptedException e) {
                    getAndUnreferenceSemaphore(agentId);
                    throw e;
                } finally {
                    s.removeWaitingThread(threadId);
                }
            }
            s.setCurrentThread(threadId, threadName, "SYNC");
	}
	
	public boolean tryAcquire(A agentId) {
		AgentSemaphore s = getAndReferenceSemaphore(agentId);
		boolean gotIt = false;
		try {
                    gotIt = s.getSemaphore().tryAcquire();
		} finally {
			if (!gotIt) {
				// A failed attempt gives back the reference it took, so a refused tryAcquire
				// leaves the count unchanged.
				getAndUnreferenceSemaphore(agentId);
			}
                        else {
                            final Thread currentThread = Thread.currentThread();
                            final Long threadId = currentThread.getId();
                            final String threadName = currentThread.getName();
                            s.setCurrentThread(threadId, threadName, "ASYNC");
                        }
		}
		return gotIt;
	}
	
	public void release(A agentId) {
		// Calling release for an agent with no registered semaphore throws IllegalStateException
		// before any permit is returned.
		AgentSemaphore s = getAndUnreferenceSemaphore(agentId);
		s.getSemaphore().release();
                s.setCurrentThread(Long.valueOf(0), "None", "None");
	}

	public Map<A, AgentSemaphoreState> getState() {
		Map<A, AgentSemaphoreState> result = new HashMap<A, AgentSemaphoreState>();
		// Holding the table lock keeps entries from being added or removed while each state is
		// copied.
		synchronized (table) {
			for (Map.Entry<A, AgentSemaphore> entry : table.entrySet()) {
				A agentId = entry.getKey();
				AgentSemaphoreState state = entry.getValue().getState();
				result.put(agentId, state);
			}
		}
		return result;
	}
	
}
