package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>DiscoverySchedule </code> is a schedule to discover the devices.
 * The discovery settings is the work needed to be performed in this schedule. It will  
 * discover the devices according to the discovery settings given. 
 */
public class DiscoverySchedule extends Schedule implements Serializable
{
      /**
     * Creates an empty discovery schedule.
     */
     public DiscoverySchedule() throws ClmException {
         // The task is always DISCOVER_DEVICES whichever constructor is used, so the task of a
         // copied schedule is never carried over.
         super(Schedule.ClmTask.DISCOVER_DEVICES);
     }
    
     /**
     * Creates a discovery schedule copying the settings of the given schedule.
     * @param _sched 
     */
     public DiscoverySchedule(Schedule _sched) throws ClmException {
         // Copies only the discovery settings, frequency, notify threshold, policy ids, starting
         // date and user name; any other fields of the source keep their defaults.
         super(Schedule.ClmTask.DISCOVER_DEVICES);
         // Arrays are shared with the source schedule rather than cloned.
         super.setDiscoverySettings(_sched.getDiscoverySettings());
         setFrequency(_sched.getFrequency());
         setNotifyIfLessThan(_sched.getNotifyIfLessThan());
         super.setPolicyIds(_sched.getPolicyIds());
         setStartingDate(_sched.getStartingDate());
         setUserName(_sched.getUserName());
     }
      /**
     * Constructs an instance of a <code>DiscoverySchedule</code> object.
     * @param infos - discovery info
     * @param policy_ids - policy ids
     */
        public DiscoverySchedule (DiscoverySetting[] infos, String[] policy_ids ) throws ClmException {
            // Stores both arrays by reference and does no null check on either.
            super(Schedule.ClmTask.DISCOVER_DEVICES);
            super.setDiscoverySettings(infos);
            super.setPolicyIds(policy_ids);
        }

	/**
	 * Gets the a list of {@link com.cisco.nm.clm.common.DiscoverySetting}.
	 * @return The list of {@link com.cisco.nm.clm.common.DiscoverySetting}
	*/
	@Override
	public DiscoverySetting[] getDiscoverySettings ()
	{
	    // Each override only delegates to Schedule.
	    return super.getDiscoverySettings();
	}

	/**
	 * @param infos - list of {@link com.cisco.nm.clm.common.DiscoverySetting}
	*/
	@Override
	public void setDiscoverySettings (DiscoverySetting[] infos)
	{
	    super.setDiscoverySettings(infos);
	}

	/**
	 * Gets the policy ids.
	 * @return Policy ids
	 */
	@Override
	public String[] getPolicyIds()
	{
	    return super.getPolicyIds();
	}
	
	 
	/**
	 * Sets the policy ids
	 * @param ids - policy ids
	*/
	@Override
	public void setPolicyIds(String[] ids)
	{
	    super.setPolicyIds(ids);
	}

}
