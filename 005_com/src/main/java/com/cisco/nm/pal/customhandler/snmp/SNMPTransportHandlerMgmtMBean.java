package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

/**
 * Management MBean for the SNMP Transport Handler SPI
 * <br>
 * This MBean exposes one property:
 * <ul>
 * <li><code>SNMPTransportHandlerClass</code> - Fully-qualified class name for a class which extends
 *     <code>SNMPTransportHandlerImpl</code> 
 * </ul>
 */
@MgmtDoc(description = "XDE/PAL SNMPTransportHandlerImpl SPI")

public interface SNMPTransportHandlerMgmtMBean
{
    /**
     * Retrieve the value of the <code>SNMPTransportHandlerClass</code> property
     * 
     * @return Fully-qualified class name for a class which extends
     * <code>SNMPTransportHandlerImpl</code> 
     */
    @MgmtPropertyDoc(description = "Fully-qualified class name for a class which extends SNMPTransportHandlerImpl")

    String getSNMPTransportHandlerClass();
    
    /**
     * Set the value of the <code>SNMPTransportHandlerClass</code> property
     * 
     * @param handlerClass Fully-qualified class name for a class which extends
     * <code>SNMPTransportHandlerImpl</code>
     */
    void setSNMPTransportHandlerClass(String handlerClass);
}
