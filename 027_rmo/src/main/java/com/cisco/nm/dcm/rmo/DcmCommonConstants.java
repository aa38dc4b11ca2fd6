package com.cisco.nm.dcm.rmo;

/**
 * Values shared by the device, virtual context and monitor objects.
 */
public interface DcmCommonConstants {

    /**
     * The SNMP v3 security levels of a credential, by index: no authentication, authentication
     * only, authentication and privacy (MonitorUtil reads the names back).
     */
    public static final String[] ENUM_SNMP_V3_MODE = {
        "noAuthNoPriv", "authNoPriv", "authPriv"
    };
}
