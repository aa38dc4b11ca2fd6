/*
 * JMX bean holding the global default for whether HTTP sessions use non-blocking I/O; instance()
 * looks the bean up in the JMX registry by this class's canonical name.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class HttpMgmt extends JmxMgmtBean implements HttpMgmtMBean {
    
    public static HttpMgmtMBean instance() {
        return (HttpMgmtMBean)JmxMgmt.getBeanByName(HttpMgmt.class.getCanonicalName());
    }
    
    private boolean useNIO = false;
    
    public boolean getUseNIO() {
        return useNIO;
    }

    public void setUseNIO(boolean useNIO) {
        // The old value is captured before assignment so that the change notification carries both
        // the old and the new value.
        Object oldVal = this.useNIO;
        this.useNIO = useNIO;
        super.notifyAttributeChange("UseNIO", "java.lang.Boolean", oldVal, useNIO);
    }
}
