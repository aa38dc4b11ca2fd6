/*
 * Lists the posture remediation kinds bound by JAXB to schema type postureRemediationType, each
 * written to XML as its constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "postureRemediationType")
@XmlEnum
public enum PostureRemediationType {

    USB_SERVICE,
    AV_DEFINITION_UPDATE,
    PM_DEFINITION_UPDATE,
    FILE_DISTRIBUTION,
    AS_DEFINITION_UPDATE,
    FW_REMEDIATION,
    WINDOWS_SERVER_UPDATE_SERVICES,
    WINDOWS_UPDATE,
    APPLICATION_VISIBILITY,
    LINK_DISTRIBUTION,
    AM_DEFINITION_UPDATE,
    LAUNCH_PROGRAMS,
    UNKNOWN,
    LOCAL_CHECK;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf gives an exact, case-sensitive name lookup that throws IllegalArgumentException
     * for unknown text.
     */
    public static PostureRemediationType fromValue(String v) {
        return valueOf(v);
    }

}
