/*
 * Exposes the log4j root logger level and two boolean switches as a JMX management bean. Every
 * setter reads the old value first, applies the new one, then passes both to the inherited
 * notifyAttributeChange so JMX listeners see the change.
 */
package com.cisco.nm.workflow.config;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LoggerMgmt extends JmxMgmtBean implements LoggerMgmtMBean
{
    /**
     * Returns the bean already registered with JmxMgmt under this class's canonical name, cast to
     * the MBean interface; it does not create one.
     */
    public static LoggerMgmtMBean instance()
    {
        return (LoggerMgmtMBean) JmxMgmt.getBeanByName(LoggerMgmt.class.getCanonicalName());
    }
    
    public String getLevel()
    {
        return Logger.getRootLogger().getLevel().toString();
    }
    
    public void setLevel(String level)
    {
        String oldLevel = Logger.getRootLogger().getLevel().toString();
        // log4j's Level.toLevel falls back to DEBUG for a name it does not recognize, while the
        // notification below still carries the string as given.
        Logger.getRootLogger().setLevel(Level.toLevel(level));
        super.notifyAttributeChange("Level","java.lang.String",oldLevel,level);
    }

    private boolean defaultCLITransportLogger = true;
    
    public boolean getDefaultCLITransportLogger()
    {
        return defaultCLITransportLogger;
    } 
    
    public void setDefaultCLITransportLogger(boolean defaultCLITransportLogger )
    {
        boolean oldDefaultCLITransportLogger = this.defaultCLITransportLogger;
        this.defaultCLITransportLogger = defaultCLITransportLogger;
        super.notifyAttributeChange("DefaultCLITransportLogger","java.lang.Boolean", oldDefaultCLITransportLogger, defaultCLITransportLogger);
    }

    private boolean sendConsoleOutputToLogger = false;

    public boolean getSendConsoleOutputToLogger()
    {
        return sendConsoleOutputToLogger;
    }

    public void setSendConsoleOutputToLogger(boolean sendConsoleOutputToLogger)
    {
        boolean oldSendConsoleOutputToLogger = this.sendConsoleOutputToLogger;
        this.sendConsoleOutputToLogger = sendConsoleOutputToLogger;
        super.notifyAttributeChange("SendConsoleOutputToLogger","java.lang.Boolean", oldSendConsoleOutputToLogger, sendConsoleOutputToLogger);
    }


}
