package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * This is an Action Group (AG) that describes the grouping for the 
 * Distribution Action Group.  This class is extended from class AG.
 * The instance of this class will be set into the devRepr attribute to
 * associate the action group to the device.
 * 
 */
public class DistributionAG extends AG {
    
	
	/**
	 * The Distribution Operation object used for this device.
	 */
	public DistributionOper distOper;
	
	/**
	 * Assigns the distribution group instance to the specified device
	 * representation.
	 * 
	 * @param dr
	 */
    public void g$assignToDevRepr (DevRepr dr) {
        // Links this group to the representation and replaces any earlier distribution group.
        dr.distribution = this;
    }
    

}
