/*
 * Process-wide access object created lazily by getInstance and released by shutdown, which
 * disposes it and clears the reference so a later getInstance builds a fresh one. It reads the
 * MBean's general timeout model and dispatcher thread count, not the polling ones. When reading
 * fails, the defaults are the CONSTANT model and one thread.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.SNMPMgmt;

import org.snmp4j.TimeoutModel;

public class SNMP4JAccessImpl extends AbstractSNMP4JAccess
{

    /**
     * Guarded by the class lock, since both getInstance and shutdown are synchronized static
     * methods.
     */
    private static SNMP4JAccessImpl instance = null;

    private static final String DISPATCH_POOL_NAME = "PalSnmpDispatcherPool";

    /**
     * Private, so getInstance is the only way to create one.
     */
    private SNMP4JAccessImpl()
    {
        super(DISPATCH_POOL_NAME);
    }

    /**
     * Get single instance of this class
     * 
     * @return The only instance of this class
     */
    public synchronized static SNMP4JAccessImpl getInstance()
    {
        if (instance == null)
        {
            instance = new SNMP4JAccessImpl();
        }
        return instance;
    }

    @Override
    protected TimeoutModel getTimeoutModel()
    {
        // Fallback kept when the MBean cannot be read or names an unknown model.
        TimeoutModelFactory.TimeoutModelType tmType = TimeoutModelFactory.TimeoutModelType.CONSTANT;
        try
        {
            SNMPMgmt snmpMgmtMBean = (SNMPMgmt)SNMPMgmt.instance();
            String tmString = snmpMgmtMBean.getTimeoutModel();
            tmType = TimeoutModelFactory.TimeoutModelType.valueOf(tmString);
            logger.info("Configured SNMP PDU timeout model: " + tmString);
        }
        catch (Exception e)
        {
            logger.error("Failed to init SNMP JMX mBean. SNMP PDU timeout defaulting to constant.", e);
        }
        TimeoutModelFactory tmf = new TimeoutModelFactory(tmType);
        return tmf.getTimeoutModel();
    }

    @Override
    protected int getDispatcherThreadCount()
    {
        // Stays 1 if reading the MBean property throws.
        int threadCount = 1;
        try
        {
            SNMPMgmt snmpMgmtMBean = (SNMPMgmt)SNMPMgmt.instance();
            threadCount = snmpMgmtMBean.getDispatchThreadCount();
            logger.info("Configured SNMP PDU dispatcher thread count: " + threadCount);
        }
        catch (Exception e)
        {
            logger.error("Failed to init SNMP JMX mBean property. SNMP Dispatcher threads defaulting to single thread.", e);
        }
        return threadCount;

    }

    public synchronized static void shutdown()
    {
        if (instance != null)
        {

            // Disposing before clearing means the next getInstance starts with a new dispatcher
            // pool rather than reusing this one.
            instance.dispose();
            instance = null;
        }
    }


}
