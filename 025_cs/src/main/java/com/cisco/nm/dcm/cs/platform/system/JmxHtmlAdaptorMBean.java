package com.cisco.nm.dcm.cs.platform.system;

import com.cisco.nm.dcm.cs.platform.service.Service2;

/**
 * Web interface to JMX clients. This starts the Html adaptor.
 */
public interface JmxHtmlAdaptorMBean extends Service2 {

    public static final String OBJECT_NAME = "JmxHtmlAdaptor";

}
