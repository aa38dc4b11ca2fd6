/*
 * Management interface for WebServices, adding nothing to JettyHttpServerMBean.
 */
package com.cisco.nm.dcm.cs.platform.net.webservices;

import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServerMBean;

public interface WebServicesMBean extends JettyHttpServerMBean {
   
}
