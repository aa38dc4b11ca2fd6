/*
 * Holds a progress snapshot. updateMethod ignores its input, and no method here assigns
 * discProgressInfo, so getDiscProgress returns null.
 */
package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.framework.info.DiscoveryProgressInfo;
import com.cisco.nm.discovery.framework.info.MethodProgressInfo;

public class DiscoveryProgressManager
{
	private DiscoveryProgressInfo discProgressInfo;
	
	public void updateMethod(MethodProgressInfo methInfo)
	{
		// No-op
	}
	
	public DiscoveryProgressInfo getDiscProgress()
	{
		return discProgressInfo;
	}
}
