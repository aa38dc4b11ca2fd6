/*
 * Management interface for EseService, adding nothing to ServiceMBean.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.platform.service.ServiceMBean;

public interface EseServiceMBean extends ServiceMBean
{
}
