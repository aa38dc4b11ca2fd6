/*
 * Holds four function-runner settings as a JMX bean. Each setter stores the new value and then
 * broadcasts an attribute change with the old and new values. The persistence helper listening on
 * the bean saves that change as a string and, when the bean is registered, sets each attribute
 * back through these setters. Persisted values therefore replace the field defaults below.
 */
package com.cisco.nm.util.config;

/**
 * JMX-exposed FunctionRunner management options
 * 
 */
public class FunctionRunnerMgmt extends JmxMgmtBean implements FunctionRunnerMgmtMBean
{
    public final static String  MAX_RUNNING_SIZE = "MaxRunningSize";
    public final static int     DEFAULT_MAX_RUNNING_SIZE = 250; // cap on concurrent invocations
    
    public final static String  COMPLETED_INFO_MAX_SIZE = "CompletedInfoMaxSize";
    public final static int     DEFAULT_COMPLETED_INFO_MAX_SIZE = 0;
    
    private int maxRunningSize = DEFAULT_MAX_RUNNING_SIZE;
    private int completedInfoMaxSize = DEFAULT_COMPLETED_INFO_MAX_SIZE;
    
    /**
     * Looks the bean up by canonical class name, the key JmxMgmtBean.getName() registers it under.
     * Throws a RuntimeException if JmxMgmt is not initialized, and returns null if this bean is
     * not registered.
     */
    static public FunctionRunnerMgmt instance() {
        return (FunctionRunnerMgmt) JmxMgmt.getBeanByName(FunctionRunnerMgmt.class.getCanonicalName());
    }
    
    @Override
    public int getMaxRunningSize() {
        return maxRunningSize;
    }       
    
    @Override
    public void setMaxRunningSize(int newMaxRunningSize) {
        // The old value is read before assignment so the notification can carry both values.
        int oldMaxRunningSize = this.maxRunningSize;
        this.maxRunningSize = newMaxRunningSize;
        // The name passed here must equal the JMX attribute name (the setter name minus "set").
        // Persisted values are saved under type + "?" + this name but read back under the
        // attribute name, so a mismatch would never be restored.
        super.notifyAttributeChange(MAX_RUNNING_SIZE, "java.lang.Integer", oldMaxRunningSize, newMaxRunningSize);
    }

    @Override
    public int getCompletedInfoMaxSize() {
        return completedInfoMaxSize;
    }

    @Override
    public void setCompletedInfoMaxSize(int completedInfoMaxSize) {
        int oldCompletedInfoMaxSize = this.completedInfoMaxSize;
        // Sends an attribute change notification, so the persistence helper's listener is
        // called for this setter and the new value is saved that way.
        this.completedInfoMaxSize = completedInfoMaxSize;
        super.notifyAttributeChange(COMPLETED_INFO_MAX_SIZE, "java.lang.Integer", oldCompletedInfoMaxSize, completedInfoMaxSize);
    }

    /**
     * Milliseconds, so the default is one minute.
     */
    private int functionStatisticsLoggingTime = 60000;

    @Override
    public int getFunctionStatisticsLoggingTime() {

        return functionStatisticsLoggingTime;
    }

    @Override
    public void setFunctionStatisticsLoggingTime(int functionStatisticsLoggingTime) {
        int oldFunctionStatisticsLoggingTime = this.functionStatisticsLoggingTime;
        this.functionStatisticsLoggingTime = functionStatisticsLoggingTime;
        // A literal name, so it has to match "FunctionStatisticsLoggingTime" exactly for the saved
        // value to be reloaded.
        super.notifyAttributeChange("FunctionStatisticsLoggingTime", "java.lang.Integer", oldFunctionStatisticsLoggingTime, functionStatisticsLoggingTime);
    }

    private boolean synchronousFunctionWarning = false;
    
    @Override
    public boolean getSynchronousFunctionWarning() {

        return synchronousFunctionWarning;
    }

    @Override
    public void setSynchronousFunctionWarning(boolean synchronousFunctionWarning) {
        boolean oldsynchronousFunctionWarning = this.synchronousFunctionWarning;
        this.synchronousFunctionWarning = synchronousFunctionWarning;
        // Persisted as "true" or "false" and read back with Boolean.parseBoolean.
        super.notifyAttributeChange("SynchronousFunctionWarning", "java.lang.Boolean", oldsynchronousFunctionWarning, synchronousFunctionWarning);
    }
    
}
