/*
 * Groups polling timers so they can be switched together, and keeps a stack of snapshots for
 * nested suspend and resume.
 */
package com.cisco.nm.dice;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

public class PollingTimerSet {
    /**
     * PollingTimer does not override equals, so membership is by identity and adding the same
     * timer again has no effect.
     */
    private Set _timers = new HashSet();
    
    private Stack _suspendedTimers;
    
    public void add(PollingTimer pt) {
        _timers.add(pt);
    }
    
    public boolean remove(PollingTimer pt) {
        return _timers.remove(pt);
    }
    
    public PollingTimer[] toArray() {
        return (PollingTimer[])_timers.toArray(new PollingTimer[_timers.size()]);
    }
    
    void destruct() {
        setActive(false);
        _timers.clear();
    }
    
    public void setActive(boolean active) {
    	Iterator it = _timers.iterator();
    	PollingTimer pt;
    	while (it.hasNext()) {
    		pt = (PollingTimer)it.next();
    		pt.setActive(active);
    	}
    }
    
    /**
     * Pushes the set of currently active timers; it does not deactivate them itself.
     */
    public void suspend() {
    	if (_suspendedTimers == null) {
    		_suspendedTimers = new Stack();
    	}
    	
    	Set activePTs = new HashSet();
    	Iterator it = _timers.iterator();
    	PollingTimer pt;
    	while (it.hasNext()) {
    		pt = (PollingTimer)it.next();
    		if (pt.isActive()) {
    			activePTs.add(pt);
    		}
    	}
    	
    	_suspendedTimers.push(activePTs);
    }
    
    /**
     * Pops the latest snapshot and reactivates only those timers, so suspend and resume pair in
     * last-in-first-out order. The stack is created by suspend, which must run first.
     */
    public void resume() {
    	if (!_suspendedTimers.empty()) {
    		Set activePTs = (Set)_suspendedTimers.pop();
	    	Iterator it = activePTs.iterator();
	    	PollingTimer pt;
	    	while (it.hasNext()) {
	    		pt = (PollingTimer)it.next();
	    		pt.setActive(true);
	    	}
    	}
    }
}
