package com.cisco.nm.lib.snmp.lib;

import java.net.DatagramPacket;

/**
 * Interface for listening on receipt of a datagram of interest.  Intention
 * is to provide the framework for any program to register for receipt of
 * any Datagram packet with specific payload.
 */
public interface DatagramHandlerIf
{
    /**
     * Method used by the framework to deliver the incoming datagram to the 
     * monitor.
     */
    public void processDatagram(DatagramPacket pdu);

    /**
     * Method used by the framework to collect some statistics on this 
     * interface
     */
    public String getStatistics();

    /**
     * Method used by the framework to re-initialize the statistics  
     */
    public void resetStatistics();
}
