/*
 * Shared constants for the system model. They cover string keys for interface, slot, port,
 * addressing and mode attributes, integer codes for crypto chip kinds, and default capacity values
 * for empty-slot objects.
 */
package com.cisco.nm.dcm.cs.framework.tmp;

public interface SystemConstants {

    public static final String _id = "$Header$";

    /**
     * VSM_PORT and IO_PORT share the value "interface", so a lookup by either key reaches the same
     * attribute.
     */
    public static final String VSM_PORT = "interface";
    public static final String VR_PORT = "vr-port";
    public static final String IO_PORT = "interface";
    public static final String SLOT = "slot";
    public static final String PORT = "port";
    public static final String L2_MODE = "transparent-mode";
    public static final String AUTH_MODE = "authentication-mode";
    public static final String PER_SPE_RACK_SESSIONS = "per-spe-rack-sessions";
    public static final String RESTART_MODE = "restart-mode";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String DISP_NAME = "dispname";
    public static final String TYPE = "type";
    public static final String IPADDR = "ip-addr";
    public static final String IPMASK = "ip-mask";
    public static final String NETMASK = "netmask";
    public static final String MACADDR = "mac-addr";
    public static final String VLAN_ID = "vlan-id";
    public static final String VLAN = "vlan";
    public static final String EXTERNAL = "external";
    public static final String INTERNAL = "internal";
    public static final String LAN = "lan";
    public static final String WAN = "wan";
    public static final String UNKNOWN = "unknown";
    
    public static final int CRYPTO_CHIP_TYPE_UNKNOWN			= 0;
    public static final int CRYPTO_CHIP_TYPE_BROADCOM			= 1;
    public static final int CRYPTO_CHIP_TYPE_CAVIUM				= 2;
    public static final int CRYPTO_CHIP_TYPE_NITROX_LITE		= 3;
    public static final int CRYPTO_CHIP_TYPE_NITROX_II			= 4;
    /**
     * Equals the highest chip code, 4, so the valid codes run from 0 up to CRYPTO_CHIP_TYPES
     * inclusive. A higher code added later is not covered by this alias unless it is changed too.
     */
    public static final int CRYPTO_CHIP_TYPES					= CRYPTO_CHIP_TYPE_NITROX_II;
    
    //default value for "empty-slot" objects
    public static final int DEFAULT_EMPTY_SLOT_NUM_ELEMENTS = 2;
    public static final int DEFAULT_EMPTY_SLOT_BANDWIDTH = 500000;
    public static final int DEFAULT_EMPTY_SLOT_CPU = 500000;
    public static final int DEFAULT_EMPTY_SLOT_SESSIONS = 500000;
    /**
     * Declared long, unlike the other defaults. The literal is 914,358,272 in decimal.
     */
    public static final long DEFAULT_EMPTY_SLOT_MEMORY = 0x36800000L;
    public static final int DEFAULT_EMPTY_SLOT_NUM_RACKS = 125;
    public static final int DEFAULT_EMPTY_SLOT_CRYPTO = 2;

}
