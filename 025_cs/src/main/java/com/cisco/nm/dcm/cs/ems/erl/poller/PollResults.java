/*
 * Serializable read-only view of one poll's outcome for a device: a status code, results looked up
 * by name, the device IP, monitor data and a poller type.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;

import java.io.Serializable;

public interface PollResults extends Serializable{

	/**
	 * Zero means success and every failure state is negative, so callers can test status < 0.
	 */
	public final static int POLL_STATUS_UNKNOWN = -4;
	public final static int POLL_STATUS_ABORTED = -3;
	public final static int POLL_STATUS_TIME_OUT= -2;
	public final static int POLL_STATUS_FAILED  = -1;
	public final static int POLL_STATUS_SUCCEED = 0;

	public int getPollingStatus();
	public Object getResult( String oIdName );
	public String getIpAddress();

	public MonitorData[] getMonitorData() throws DcmEmsException;
	public int getPollerType();

}
