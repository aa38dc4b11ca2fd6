/*
 * Access variant for the polling service that takes its timeout model and dispatcher thread count
 * from the SNMPMgmt MBean's poll settings. Any exception while reading them falls back to the
 * CONSTANT model and one thread. Its constructors are public, so several instances, each with its
 * own pool name, may exist.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.SNMPMgmt;

import org.snmp4j.TimeoutModel;

public class PollingSNMP4JAccessImpl extends AbstractSNMP4JAccess{


    /**
     * Pool name used by the no-argument constructor.
     */
    private static final String DISPATCH_POOL_NAME = "PalSnmpPollingDispatcherPool";

    /**
     * Default constructor - using default thread pool name
     */
    public PollingSNMP4JAccessImpl()
    {
        this(DISPATCH_POOL_NAME);
    }
    /**
     * Constructor that allows override of default thread pool name
     * 
     * @param dispatchThreadPoolName
     */
    public PollingSNMP4JAccessImpl(String dispatchThreadPoolName)
    {
        super(dispatchThreadPoolName);
    }

    @Override
    protected TimeoutModel getTimeoutModel()
    {
        // Fallback used if the MBean lookup, the getter or valueOf throws.
        TimeoutModelFactory.TimeoutModelType tmType = TimeoutModelFactory.TimeoutModelType.CONSTANT;
        try
        {
            SNMPMgmt snmpMgmtMBean = (SNMPMgmt)SNMPMgmt.instance();
            String tmString = snmpMgmtMBean.getPollServiceTimeoutModel();
            // valueOf throws for a name that is not a TimeoutModelType constant, so a value such
            // as "FOO" leaves CONSTANT in place.
            tmType = TimeoutModelFactory.TimeoutModelType.valueOf(tmString);
            logger.info("Configured Polling SNMP PDU timeout model: " + tmString);
        }
        catch (Exception e)
        {
            logger.error("Failed to init SNMP JMX mBean. Polling SNMP PDU timeout defaulting to constant.", e);
        }
        TimeoutModelFactory tmf = new TimeoutModelFactory(tmType);
        return tmf.getTimeoutModel();
    }

    @Override
    protected int getDispatcherThreadCount()
    {
        // Stays 1 if the MBean or its property cannot be read.
        int threadCount = 1;
        try
        {
            SNMPMgmt snmpMgmtMBean = (SNMPMgmt)SNMPMgmt.instance();
            threadCount = snmpMgmtMBean.getPollServiceDispatchThreadCount();
            logger.info("Configured Polling SNMP PDU dispatcher thread count: " + threadCount);
        }
        catch (Exception e)
        {
            logger.error("Failed to init SNMP JMX mBean property. SNMP Polling Dispatcher threads defaulting to single thread.", e);
        }
        return threadCount;
    }

}
