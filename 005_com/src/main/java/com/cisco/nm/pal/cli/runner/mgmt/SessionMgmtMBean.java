/*
 * Management interface exposing the session runner class name as a read-write String attribute.
 */
package com.cisco.nm.pal.cli.runner.mgmt;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(
        description = "XDE/PAL Session Invocation"
)
public interface SessionMgmtMBean {

    @MgmtPropertyDoc(
            description = "Fully-qualified class name for a class which extends SessionRunnerInterface"
    )
    String getSessionRunnerClass();
    
    /**
     * A name that cannot be instantiated makes the factory's next getInterface call throw a
     * HandlerException.
     */
    void setSessionRunnerClass(String runnerClass);
    
}
