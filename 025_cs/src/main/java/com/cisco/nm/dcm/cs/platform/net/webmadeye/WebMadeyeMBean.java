/*
 * Management interface that adds read/write limits for file-view size and database-query record
 * count to the Jetty server MBean.
 */
package com.cisco.nm.dcm.cs.platform.net.webmadeye;

import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServerMBean;

public interface WebMadeyeMBean
extends JettyHttpServerMBean
{
    public void setFileViewLimit(int maxSize);
    public int  getFileViewLimit();
    public void setDbQueryLimit(int maxSize);
    public int  getDbQueryLimit();
}
