/*
 * Holds the two Netty worker pool sizes as a JMX-managed bean, both defaulting to 8. Each setter
 * stores the new value, then sends an attribute-change notification with the old and new values
 * under the name in the matching constant.
 */
package com.cisco.nm.pal.asynctransport;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

/**
 * Configuration bean for general NIO/Async thread pool management for 
 * all connector types that use the Netty NIO socket mechanism.
 *
 */
public class AsyncTransportMgmt extends JmxMgmtBean implements AsyncTransportMgmtMBean {
	
    public static final String MAX_POOL_SIZE="MaxPoolSize";
    public static final String CORE_POOL_SIZE="CorePoolSize";
	
    private int maxPoolSize = 8;
    private int corePoolSize = 8;

    /**
     * Looks up the registered bean by this class's canonical name and casts it to this class.
     */
    public static AsyncTransportMgmt instance() {
        return (AsyncTransportMgmt)JmxMgmt.getBeanByName(AsyncTransportMgmt.class.getCanonicalName());
    }

	@Override
	public int getMaxPoolSize() {
		return maxPoolSize;
	}

	@Override
	public int getCorePoolSize() {
		return corePoolSize;
	}    
	
	@Override
	public void setMaxPoolSize(int maxPoolSize) {
        // The old value is saved before the assignment so the notification can report both; no
        // range check is made, so zero or negative values are stored as given.
        int oldMaxPoolSize = this.maxPoolSize;
        this.maxPoolSize = maxPoolSize;
        notifyAttributeChange(MAX_POOL_SIZE, Integer.class.getName(), oldMaxPoolSize, maxPoolSize);
    }

	@Override
	public void setCorePoolSize(int corePoolSize) {
        int oldCorePoolSize = this.corePoolSize;
        this.corePoolSize = corePoolSize;
        notifyAttributeChange(CORE_POOL_SIZE, Integer.class.getName(), oldCorePoolSize, corePoolSize);
    }
}
