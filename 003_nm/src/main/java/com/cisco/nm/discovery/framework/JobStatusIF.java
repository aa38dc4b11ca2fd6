package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.deviceinfo.DeviceObject;

/**
 * Callback for reporting that a module or method job has completed.
 */
public interface JobStatusIF
{
	/**
	 * iterface used for notifying that the job is completed
	 * the job can be modulejob or methodjob.the device object
	 * is used to identify the job.
	 * @param deviceobj is used for identifying the job.
	 */
	public boolean completedJob(DeviceObject deviceobj);	
}
