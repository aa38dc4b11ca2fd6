/*
 * Marker management interface for CPWeb that adds nothing to the Jetty server MBean.
 */
package com.cisco.nm.dcm.cs.platform.net.webserver;

import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServerMBean;

public interface CPWebMBean
extends JettyHttpServerMBean
{
}
