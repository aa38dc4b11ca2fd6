/*
 * Management interface implemented by LoggerMgmt; the getters carry the MgmtPropertyDoc
 * descriptions for the JMX attributes it exposes.
 */
package com.cisco.nm.workflow.config;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description="XDE/PAL logger")
public interface  LoggerMgmtMBean 
{
    @MgmtPropertyDoc(description="Log level")
    public String getLevel();
    
    /**
     * LoggerMgmt parses the name with log4j, so an unknown name becomes DEBUG rather than an
     * error.
     */
    public void setLevel(String level);
    
    @MgmtPropertyDoc(description="If false, uses a different logging catagory for cli transport messages.")
    public boolean getDefaultCLITransportLogger();

    public void setDefaultCLITransportLogger(boolean defaultCLITransportLogger);

    @MgmtPropertyDoc(description="If true, sends all console output to the logger instead.")
    public boolean getSendConsoleOutputToLogger();

    public void setSendConsoleOutputToLogger(boolean sendConsoleOutputToLogger);
    
    
}
