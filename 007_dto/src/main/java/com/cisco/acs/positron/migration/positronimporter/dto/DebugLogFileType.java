/*
 * Binds debug log file categories to the debugLogFileType XML type through JAXB, using each
 * constant's name as its text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "debugLogFileType")
@XmlEnum
public enum DebugLogFileType {

    MNT_COLLECTOR,
    CORE_ENGINE,
    CENTRIFY,
    SXP,
    COUNTERS,
    REDIS,
    DOCKER,
    IRF,
    MONIT,
    VA_SERVICE,
    ISEUPGRADE,
    WLC_AGENT,
    ISE_PRRT,
    VA_AGGREGATION,
    ISE_EDF,
    CONSOLE,
    WIFI_SETUP,
    LOCALHOST,
    MANAGER,
    DEBUG_EP,
    DB,
    ISE_TRACK,
    ISE_PSC,
    PKI,
    PXGRID,
    DIAGNOSTIC,
    LOCAL_STORE,
    CASERVICE,
    LSD,
    VA_RUNTIME,
    REPLICATION,
    PRRT,
    OCSP,
    IDENTITY_MAPPING,
    MNT_DECAP,
    GUEST,
    MNT_REPORT,
    DEPLOYMENT,
    CATALINA,
    PROFILER;

    public String value() {
        return name();
    }

    public static DebugLogFileType fromValue(String v) {
        // Delegates to Enum.valueOf, so the text must equal a name exactly. "catalina" throws
        // IllegalArgumentException, and null throws NullPointerException.
        return valueOf(v);
    }

}
