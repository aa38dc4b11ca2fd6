/*
 * Management attributes exposing the DOE settings that DOEService reads at create time, extending
 * Service2MBean.
 */
package com.cisco.nm.dcm.cs.platform.init;

import com.cisco.nm.dcm.cs.platform.service.Service2MBean;

public interface DOEServiceMBean extends Service2MBean {
    public abstract String getId();
    public abstract int getNameServerPort();
    public abstract String[] getMountPoints();
    public abstract String[] getContexts();
    public abstract String getHost();
    public abstract int getPort();
}
