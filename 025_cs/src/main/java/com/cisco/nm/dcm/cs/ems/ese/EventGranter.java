/*
 * Token-style rate limiter running as its own thread. run() wakes every everyMilliseconds and adds
 * eventsPerGrant to grantAvailable, capped at maxEventsPerSecond. Consumers call fetchMyRation to
 * take up to eventRation tokens at a time. With the defaults of 600 per grant and 100 ms, up to
 * 6000 events per second are granted. Counters are guarded by the object's monitor.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

public class EventGranter extends Thread {

	final String myId = "EventGranter";

	protected int maxEventsPerSecond = 6000;
	protected int eventsPerGrant = 600;
	protected int eventRation = 200;
	private int everyMilliseconds = 100;
	private int grantAvailable = 0;
	protected boolean perpetual = true;

	/**
	 * With 150 available and a ration of 200, the call returns 150 and leaves 0; a caller getting
	 * 0 must wait for the next refill.
	 */
	synchronized  int fetchMyRation() {

		if (grantAvailable == 0)
			return(0);

		if (grantAvailable >= eventRation) {
			grantAvailable -= eventRation;
			return(eventRation);
		}

		int ration = grantAvailable;
		grantAvailable = 0;

		return(ration);
	}

	synchronized int getRationSize() { return(eventRation); }
	synchronized void setRationSize(int ration) { eventRation = ration; }
	synchronized int getMaxEventsPerSecond() { return(maxEventsPerSecond); }
	synchronized void setMaxEventsPerSecond(int maxEvents) {
		maxEventsPerSecond = maxEvents;
		if (maxEventsPerSecond > 0)
			everyMilliseconds = ( ((eventsPerGrant * 1000) + maxEventsPerSecond - 1) / maxEventsPerSecond);
	}
	synchronized int getEventsPerGrant() { return(eventsPerGrant); }
	synchronized void setEventsPerGrant(int noEvents) {

		// Limiting noEvents to 1..maxEventsPerSecond also keeps the divisor below positive.
		if(noEvents < 1 || noEvents > maxEventsPerSecond)
			return;

		eventsPerGrant = noEvents;
		everyMilliseconds = ( ((eventsPerGrant * 1000) + maxEventsPerSecond - 1) / maxEventsPerSecond);
	}

	synchronized int getGrantFrequency() { return(everyMilliseconds); }
	void collectStatus(DataSet ds) {

		final String mySymbol = myId + ".";
		ds.put(mySymbol + "availableGrant", "" + grantAvailable);
		ds.put(mySymbol + "eventsPerGrant", "" + eventsPerGrant);
		ds.put(mySymbol + "grantFrequency", "" + everyMilliseconds + "(ms)");
	}

	public void run() {

		setName(myId);

		for(;;) {
			try {
				synchronized(this) {
					// wait releases the monitor, so consumers can fetch rations during the
					// interval.
					this.wait(everyMilliseconds);
					if (grantAvailable < maxEventsPerSecond) {
						grantAvailable += eventsPerGrant;
						if (grantAvailable > maxEventsPerSecond) 
							grantAvailable = maxEventsPerSecond;
					}
				}
				// Clearing perpetual ends the thread after its next refill.
				if (!perpetual)
					break;
			} catch(Throwable t) {
				EseUtil.sysout(myId, Converter.stackTraceToString(t, 2048));
			}
		}
	}
}
