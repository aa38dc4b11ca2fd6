/*
 * JMX management bean holding the session runner class name, defaulting to
 * SessionRunnerInterfaceImpl. SessionRunnerInterfaceFactory reads it on each call and loads a new
 * runner whenever the name differs from the one it last loaded.
 */
package com.cisco.nm.pal.cli.runner.mgmt;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class SessionMgmt extends JmxMgmtBean implements SessionMgmtMBean {

    /**
     * Looks up the bean registered under this class's canonical name.
     */
    public static SessionMgmt instance() {
        return (SessionMgmt) JmxMgmt.getBeanByName(SessionMgmt.class.getCanonicalName());
    }

    private String sessionRunnerClass = SessionRunnerInterfaceImpl.class.getCanonicalName();

    public String getSessionRunnerClass() {
        return sessionRunnerClass;
    }

    public void setSessionRunnerClass(String sessionRunnerClass) {
        Object oldVal = this.sessionRunnerClass;
        this.sessionRunnerClass = sessionRunnerClass;
        // Listeners receive both the old and the new name.
        super.notifyAttributeChange("SessionRunnerClass", "java.lang.String", oldVal, sessionRunnerClass);
    }
}
