package com.cisco.nm.dcm.cs.platform.jetty;

import com.cisco.nm.dcm.cs.platform.service.Service2MBean;

/**
 * JMX interface to the Jetty server, which starts the configured HTTP servers.
 */
public interface JettyMBean extends Service2MBean
{
    // These are intentionally blank
}
