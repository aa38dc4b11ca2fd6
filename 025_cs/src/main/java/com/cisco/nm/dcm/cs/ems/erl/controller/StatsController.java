package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

import java.util.HashMap;

/***
 * <code>StatsController</code> is responsible for 
 * managing the life cycle of StatsControllerImpl.
 * It has interfaces to do stats related function in the ERLDevice
 */
public interface StatsController
{
	
	/**
	 * Gets device depends on.
	 * This will return dependencies as devices in a Vector or containerIds in
	 * a Vector based on the property set in call to ResLib library.
	 * @param rmoId The rmoId of <code>ERLDevice</code> to get dependency for.
	 * @return returnValue - Group Objects and their names, which may be either
	 *					  devices or container names.
	 * @throws DcmEmsException <code>DcmEmsException<code> exception
	 * 
	 */
	public String[] getDependencies(String rmoId)
	throws DcmEmsException;
	
	/**
	 * Updates the poll interval of a device.
	 * 
	 * @param rmoId - The rmoId of <code>ERLDevice</code> to update poll interval for.
	 * @param pollingInterval - New polling interval for the device
	 * @throws DcmEmsException
	 */
	public void updatePollInterval(String rmoId, int pollingInterval)
	throws DcmEmsException;
	
	/**
	  * Removes Poll attributes for a device. This is called whenever a subscription 
	  * is suspended/deleted for an RR from the app that asked for current RR.
	  * If the attached list for given device is empty then it is treated as if we 
	  * had removed just one.
	  *
	  * @param rmoId - The rmoId of <code>ERLDevice</code> 
	  * to remove the Poll Attributes from.
	  * @param smisAttrs - <code>HashMap</code> of <code>SmisAttrs</code> to be removed 
	  * from existing list of attribute bundles.
	  *
	  * @throws DcmEmsException <code>DcmEmsException<code> exception
	  */
	 public void removePollAttrs (String rmoId, HashMap <String , MonitorType> smisAttrs)
	 throws DcmEmsException;

	/**
	  * Adds Poll attributes for a device. This is called whenever a subscription 
	  * is resumed for an RR from the app that asked for current RR.
	  *
	  * @param rmoId - The rmoId of <code>ERLDevice</code> 
	  * @param smisAttrs - <code>HashMap</code> of <code>SmisAttrs</code> to be added 
	  * to the existing list of attribute bundles.
	  *
	  * @throws DcmEmsException <code>DcmEmsException<code> exception
	  */
	 public void addPollAttrs (String rmoId, HashMap <String , MonitorType> smisAttrs)
	 throws DcmEmsException;

	/** 
	 * Stops frequent poll. Doesn't pollInterval value, 
	 * hence resume will take everything from map itself
	 * @param rmoId - The rmoId of <code>ERLDevice</code> to pause frequent poll
	 */
	public void pauseFrequentPoll(String rmoId)
	throws DcmEmsException;
	
	
	/**
	 * 
	 * @param rmoId - The rmoId of <code>ERLDevice</code> for on demand poll
	 * @param credentials - credentails to be used for connecting to the device
	 * @param reqAttrs - Map of attributes needed to be polled.
	 * @return the poll results
	 * @throws DcmEmsException
	 */
	public PollResults onDemandPoll(String rmoId, Credentials credentials, HashMap <String, MonitorType> reqAttrs)
	throws DcmEmsException; 

	
	/**
	 * Resumes frequent poll on the same attributes when pause was called. 
	 * This will result in new attributes, dependency etc. being added in the pollParameters
	 * and will make the right changes in the pollerQueue and tranPollerQueue.
	 * @param rmoId - The rmoId of <code>ERLDevice</code> to resume frequent poll
	 */
	public void resumeFrequentPoll(String rmoId)
	throws DcmEmsException;

}
