package com.cisco.nm.discovery.adaptors;

import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo;

/**
 * Defining interfaces needs to be implemented by APPAdaptor.
 *
 */

public interface ApplicationAdaptorIF {
    
       
    /**
     * method to be called by CDE to supply Adaptor with necessary
     * information about how the adaptor works and suport use.
     * For instance where the root directory for this module is..
     * @param engine
     * 
     */
	public void initialize(DiscoveryEngineIf engine);
	
	
	 /**
     * method to be called by CDE before detroy this adaptor
     * 
     */
	public void cleanup();
	
	/**
     * return the name of this adaptor
     * 
     */
	public String getName();
	
    /**
     * return global devices, to "restrict the scope" 
     * of discovery, Thus those devices will be excluded 
     * from the network seek functionality so not part
     * of discovered results. 
     * 
     */

	public DeviceInfo[] getGlobal();
	
	/**
     * return seed deviecs, as IPAddresses/hostnames of nodes from which
     * discovery will start off.
     * 
     */
	public DeviceInfo[] getSeed();
	
		
	/**
     * Sends down a single discovered device to the adaptor.
     * 
     */
	
	public void put(DeviceInfo devInfo); 
     /**
     * Sends down the list of processed devices specified by the DeviceInfo[] array 
     * to the application adaptor as discovered data.
     * 
     */
	public void putAllProcessed(DeviceInfo[] processedDevices);
	
	
	/**
     * Sends down the Unrechable devices  
     * adaptor.
     * 
     * 
     */
	
	public void putAllUnreachable(DeviceInfo[] unreachableDevices);
	
	/**
     * Sends down the discarded devices  
     * adaptor.
     * 
     * 
     */
	public void putAllDiscarded(DeviceInfo[] discardedDevices);
	
	
	/**
     * This method returns extra information to the adaptor such additional data
     *  which the Modules and CDE do not discover. The adaptor
     * may choose to discard  this data more save it to cache for later
     * consumption.
     * 
     * 
     */
	
	public void putExtra(Object[] extraInfo); 
	
	/**
     * This method informs the adaptor on how many devices were actually
     * susccessfully discovered. This method should be called when the 
     * discovery is completed 
     * 
     * @param statusInfo
     */
	
	public void complete(DiscoveryStatusInfo statusInfo);
	
	
	
	/**
	 * Returns the object that receives status changes through putStatus. It may be the adaptor
	 * itself, as DefaultAdaptor does, or a separate listener.
	 */
	public StatusAdaptorIf getStatusListener();
	
	
	
}
