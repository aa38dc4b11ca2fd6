/*
 * Binds the module constants to the cpmModules XML type through JAXB, each read and written by its
 * exact name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "cpmModules")
@XmlEnum
public enum CpmModules {

    CERT_MGMT,
    VCS,
    MIGRATION_TOOL,
    IDC,
    POLICYSET,
    PROFILER,
    PROVISIONING,
    SESSION_TRACE,
    GUEST,
    TACACS,
    MDM_PARTNER,
    NOT_AVAILABLE,
    LOGGING,
    APIC,
    NSF,
    RBAC,
    SYSTEM_CONFIG,
    AUTHORIZATION,
    POSTURE,
    NETWORK_ACCESS,
    MDM,
    MNT,
    WMI_AD_PROBE;

    public String value() {
        return name();
    }

    public static CpmModules fromValue(String v) {
        // Text that matches no constant, such as a lowercase "guest", throws
        // IllegalArgumentException from Enum.valueOf.
        return valueOf(v);
    }

}
