package com.cisco.nm.discovery.adaptors;

import com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo;

/**
 * StatusAdaptorIf is the interface that the Status Listener needs to implement.
 * The adaptor only needs to implement the known and short method which is putStatus().
 * 
 *
 */

public interface StatusAdaptorIf {

	/**
	 * CDE should notify the changes in the status.
	 * 
	 * 
	 */
	public void putStatus(DiscoveryStatusInfo status);
}
