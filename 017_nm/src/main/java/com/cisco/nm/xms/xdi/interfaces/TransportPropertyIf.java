package com.cisco.nm.xms.xdi.interfaces;

/**
 *
 * Interface to retrieve properties about a transport protocol.
 */
public interface TransportPropertyIf {
    /**
     * Codes run from 1 to 7. 0 is unassigned, so an int field left at its default matches no
     * protocol.
     */
    static final int Snmp   = 1;
    static final int Telnet = 2;
    static final int Rcp    = 3;
    static final int Ssh    = 4;
    static final int Ftp    = 5;
    static final int Http   = 6;
    static final int Tftp   = 7;

    /** Return the transport protocol type. Must be one of Snmp, Telnet, Rcp,
     * Ssh, Ftp, Tftp and Http.
     *
     */
    public int getTransportProtocol();

}
