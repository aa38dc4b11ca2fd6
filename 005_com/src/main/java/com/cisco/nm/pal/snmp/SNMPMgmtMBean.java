package com.cisco.nm.pal.snmp;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

/**
 * MBean interface definition for the XDE/PAL SNMP management bean.
 * <br>
 */
@MgmtDoc(description="XDE/PAL SNMP")
public interface SNMPMgmtMBean
{
    /**
     * RT-relative directory in which User MIBs can be loaded from.
     * 
     * @return String representing a directory relative to the user's RT home.
     * @see #setUserMibsLocation(String) to override
     */
    @MgmtPropertyDoc(description="Directory from which user MIBs can be loaded, relative to runtime home directory")
    String getUserMibsLocation();
    /**
     * Sets a new directory name to be used as the root directory in which the user's MIBs should be loaded.
     * 
     * @param value String representing a directory relative to the user's RT home
     * @see #getUserMibsLocation()
     */
    void setUserMibsLocation(String value);
    
    /**
     * The stack size to use when parsing SNMP mibs. As mibs may need significant stack to parse
     * simple implementations can get stack overflow due to these errors.
     * By default the stack size is set to 0 which means to use the JVM default. 
     * Use this value only if you know that you have unusual stack limitations.
     * 
     * @return long representing the stack size as number of bytes to use when parsing mibs.
     */
    @MgmtPropertyDoc(description="Stack size used when parsing mibs specified in bytes, 0 specifies default JVM stack size (default is 0)")
    long getParserStackSize();
    /**
     * Sets the stack size to use when parsing SNMP mibs. As mibs may need significant stack to parse
     * simple implementations can get stack overflow due to these errors.
     * By default the stack size is set to 0 which means to use the JVM default. 
     * Use this value only if you know that you have unusual stack limitations and are encountering
     * errors parsing mibs.
     * 
     * @param value long representing the number of bytes of stack size to use when parsing mibs.
     */
    void setParserStackSize(long value);
    
    /**
     * Returns the model name for the timeout management used by the SNMP Transport.
     * <br>
     * @return String representing the timeout model. Allowed values are {EXPONENTIAL, CONSTANT}.
     */
    @MgmtPropertyDoc(description="The timeout model to use: {EXPONENTIAL,CONSTANT}. The default is CONSTANT, where the timeout for each try is constant.")
    String getTimeoutModel();
    /**
     * Sets the model used by the SNMP Transport for timeout management.
     * <br>
     * @param value String of the new value to set.
     */
    void setTimeoutModel(String value);
    
    /**
     * Get the number of threads used to dispatch SNMP responses async.
     * 
     * @return The number of dispatcher threads being used for the primary SNMP transport.
     * 
     * @see #setDispatchThreadCount(int)
     */
    @MgmtPropertyDoc(description="How many message dispatcher threads to use. The default is 1 which will create a single threaded dispatcher. NOTE: multithreaded dispatchers do not guarentee message ordering")
    int getDispatchThreadCount();
    /**
     * Set the number of threads used to dispatch SNMP responses async.
     * 
     * @param value The number of dispatch threads to use.
     * 
     * @see #getDispatchThreadCount()
     */
    void setDispatchThreadCount(int value);
    
    /**
     * Get the maximum number of SNMP operations which can be in progress. Value of 0 means no limit.
     * 
     * @return The maximum number of SNMP operations which can be in progress.
     * 
     * @see #setMaxInProgressOperations(int)
     */
    @MgmtPropertyDoc(description="The maximum number of in progress SNMP operations, 0 specifies unlimited (default is 300)")
    int getMaxInProgressOperations();
    /**
     * Set the maximum number of SNMP operations which can be in progress. Value of 0 means no limit.
     * 
     * @param value The maximum number of SNMP operations which can be in progress.
     * 
     * @see #getMaxInProgressOperations()
     */
    void setMaxInProgressOperations(int value);
    
    /**
     * Get the maximum number of SNMP Polling tasks which can be in progress. Value of 0 means no limit.
     * 
     * @return The maximum number of SNMP polling tasks which can be in progress.
     * 
     * @see #setMaxInProgressTasks(int)
     */
    @MgmtPropertyDoc(description="The maximum number of in progress SNMP polling tasks, 0 specifies unlimited (default is 300)")
    int getMaxInProgressTasks();
    /**
     * Set the maximum number of SNMP polling tasks which can be in progress. Value of 0 means no limit.
     * 
     * @param value The maximum number of SNMP polling tasks which can be in progress.
     * 
     * @see #getMaxInProgressTasks()
     */
    void setMaxInProgressTasks(int value);
        
    /**
     * Get the maximum number of logically identical SNMP polling tasks which may be queued. Value of 0 means no limit.
     * 
     * @return The maximum number of logically identical SNMP polling tasks which may be queued.
     * 
     * @see #setMaxIdenticalTasksQueued(int)
     */
    @MgmtPropertyDoc(description="The maximum number of logically identical SNMP polling tasks which may be queued, 0 specifies unlimited (default is 2)")
    int getMaxIdenticalTasksQueued();
    /**
     * Set the maximum number of logically identical SNMP polling tasks which may be queued. Value of 0 means no limit.
     * 
     * @param value The maximum number of logically identical SNMP polling tasks which may be queued.
     * 
     * @see #getMaxIdenticalTasksQueued()
     */
    void setMaxIdenticalTasksQueued(int value);
    
    /**
     * Returns the model name for the timeout management used by the SNMP Transport servicing Polling Operations.
     * <br>
     * @return String representing the timeout model. Allowed values are {EXPONENTIAL, CONSTANT}.
     */
    @MgmtPropertyDoc(description="The timeout model to use for Polling operations: {EXPONENTIAL,CONSTANT}. The default is CONSTANT, where the timeout for each try is constant. NOTE: only takes effect if pollServiceSeperateInstance==true")
    String getPollServiceTimeoutModel();
    /**
     * Sets the model used by the SNMP Transport servicing Polling Operations for timeout management.
     * <br>
     * @param value String of the new value to set.
     */
    void setPollServiceTimeoutModel(String value);
    
    /**
     * Get the number of threads used to dispatch SNMP responses async for Polling requests.
     * 
     * @return The number of dispatcher threads being used for the SNMP transport used to service Polling requests.
     * 
     * @see #setPollServiceDispatchThreadCount(int)
     */
    @MgmtPropertyDoc(description="How many message dispatcher threads to use for polling operations. The default is 1 which will create a single threaded dispatcher. NOTE: only takes effect if pollServiceSeperateInstance==true")
    int getPollServiceDispatchThreadCount();
    /**
     * Set the number of threads used to dispatch SNMP responses async for Polling requests.
     * 
     * @param value The number of dispatch threads to use.
     * 
     * @see #getPollServiceDispatchThreadCount()
     */
    void setPollServiceDispatchThreadCount(int value);
    
    /**
     * Should the PAL SNMP Operation Service use a seperate instance of the SNMP subsystem for polling.
     * 
     * @return true if the Polling SNMP service should use a seperate instance from other usages of SNMP
     */
    @MgmtPropertyDoc(description="Should the PAL SNMP Operation Service use a seperate SNMP subsystem instance for polling. The default is true")
    boolean getPollServiceSeperateInstance();
    /**
     * Set whether the PAL SNMP Operation Service should use a separate SNMP subsystem instance for polling.
     * 
     * @param value The new value to apply
     * 
     * @see #getPollServiceSeperateInstance()
     */
    void setPollServiceSeperateInstance(boolean value);
}
