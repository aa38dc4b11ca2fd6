/*
 * Management interface that exposes UseNIO as a readable and writable JMX attribute of HttpMgmt.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description="XDE/PAL HTTP configuration")
public interface HttpMgmtMBean {

    @MgmtPropertyDoc(description = "Use non-blocking I/O for HTTP")
    public boolean getUseNIO();
    public void setUseNIO(boolean useNIO);
}
