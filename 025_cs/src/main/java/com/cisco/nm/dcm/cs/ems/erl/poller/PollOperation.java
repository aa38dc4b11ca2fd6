package com.cisco.nm.dcm.cs.ems.erl.poller;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

import java.util.Date;
import java.util.HashMap;

/**
 * Contract for a scheduled poller; implementations are shown only as interfaces here, so only the
 * declared shape is fixed.
 */
public interface PollOperation {

	public void schedulePollingTask(Date startTime, int timeInterval);
	public void schedulePollingTask(int delay);
	public long getLastPollingTime();
	public int  getTimeInterval();
	public void updateTimeInterval(int timeInterval);
	public void setTimeout(int timeout);
	public void setMaxRetry(int maxRetry);
	
	public void startPolling();
	public void pausePolling();
	public void resumePolling();
	public void stopPolling();
	
	/* 
	 * Use these API to identify the the polling attributes.
	 * use setPollingAttributes once and use addResultListener to add the
	 * object which implements the PollResultAdapter Interface. All of the data-set have to be
	 * added using the setPollingAttributes.
	 */
	public HashMap<String, MonitorType> getPollingAttributes();
	/**
	 * May throw DcmEmsException when the attribute map is rejected.
	 */
	public void setPollingAttributes(HashMap<String, MonitorType> pollingAttributes) throws DcmEmsException;
	
	// Add the listeners who wants to process the Poll Results
    public void addResultListener(String key, PollResultAdapter pollResultProcessor );
    public void removeResultListener(String key );
    
	/**
	 * The copy carries no listeners, so callers must register their own on the clone.
	 */
	public PollOperation cloneIt();  // returns a copy of itself without the listeners.
	
	/**
	 * Polls once immediately and returns the results to the caller rather than to listeners.
	 */
	public PollResults onDemandPolling() throws DcmEmsException;
	
}
