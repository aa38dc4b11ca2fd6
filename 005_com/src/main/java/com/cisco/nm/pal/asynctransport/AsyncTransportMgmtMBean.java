package com.cisco.nm.pal.asynctransport;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description="XDE/PAL NIO/Async IO Configuration")
public interface AsyncTransportMgmtMBean {
	
    /**
     * Max pool size for a single NioEventLoopGroup instance.
     */
    @MgmtPropertyDoc(description="Maximum number of Netty worker threads")
    int getMaxPoolSize();
    /**
     * The setter changes the stored value and sends a change notification.
     */
    void setMaxPoolSize(int maxPoolSize);

    /**
     * Core pool size for a single NioEventLoopGroup instance.
     */
    @MgmtPropertyDoc(description="Core number of Netty worker threads")
    int getCorePoolSize();
    /**
     * The setter changes the stored value and sends a change notification.
     */
    void setCorePoolSize(int corePoolSize);
}
