package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerFactory;
import com.cisco.nm.pal.snmp.SNMPRequest;
import com.cisco.nm.pal.snmp.snmp4j.SNMP4JAccess;

/**
 * Gives access to the SNMP4J transport of the system-configured SNMP transport handler,
 * which is created lazily and shared by all instances.
 */
public final class SNMP4JTransportAdapter {

    /**
     * Static and shared by every instance; it is checked and configured while holding the class
     * lock, so only one instance at a time can run configure.
     */
    private static SNMP4JTransportHandler actualHandler;
    
    public synchronized SNMPRequest getSNMPRequest() throws HandlerException {
        synchronized (SNMP4JTransportAdapter.class) { if (actualHandler == null) configure(); }
        return actualHandler.request;
    }
    
    public synchronized SNMP4JAccess getSNMP4JAccess() throws HandlerException {
        synchronized (SNMP4JTransportAdapter.class) { if (actualHandler == null) configure(); }
        return actualHandler.request.getSnmp4JAccess();
    }
    
    /**
     * Builds the handler class named in the management configuration with this class's loader. A
     * class of the wrong type fails with a ClassCastException, reported as a HandlerException. A
     * null result is also refused, so actualHandler is only left null after a failure.
     */
    private void configure() throws HandlerException {
        SNMPTransportHandlerMgmtMBean snmpHandlerMgmtMBean = SNMPTransportHandlerMgmt.instance();
        
        String snmpHandlerClassName = snmpHandlerMgmtMBean.getSNMPTransportHandlerClass();
        try {
            actualHandler = (SNMP4JTransportHandler)HandlerFactory.newObjectInstanceWithException(
                    getClass().getClassLoader(), snmpHandlerClassName);
            if (actualHandler == null) {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to create SNMPTransportHandler named " + snmpHandlerClassName);
            }
        } catch (ClassCastException cce) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "System configured SNMPTransportHandler named: " + snmpHandlerClassName + ", is not an SNMP4JTransportHandler");
        }
    }
}
