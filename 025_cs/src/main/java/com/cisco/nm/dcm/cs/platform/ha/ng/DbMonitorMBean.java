/*
 * Management view of DbMonitor's run and sync counters, last replication status and adjustable
 * polling period, extending Service2.
 */
package com.cisco.nm.dcm.cs.platform.ha.ng;

import com.cisco.nm.dcm.cs.platform.service.Service2;

public interface DbMonitorMBean extends Service2 {

	public long getRunCount();
	public long getAttemptedSyncCount();
	public long getCompletedSyncCount();
	public String getLastStatus();

	public long getPeriod();
	public void setPeriod(long period);
}
