/*
 * Lists the posture check categories bound by JAXB to schema type postureCheckType; with no
 * XmlEnumValue annotations, each XML literal is the constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "postureCheckType")
@XmlEnum
public enum PostureCheckType {

    REGISTRY,
    APPLICATION_VISIBILITY,
    DICTIONARY,
    DISK_ENCRYPT,
    APPLICATION,
    PUBLIC_FILE_SHARING,
    PATCH_MGN,
    USB,
    ANTIPHISHING,
    VPN_CLIENT,
    FILE,
    DATA_LOSS_PREVENTION,
    ANTI_SPYWARE,
    BROWSER,
    UNKNOWN,
    ANTI_VIRUS,
    BACKUP,
    LOCATION,
    UNCLASSIFIED,
    FIREWALL,
    WUSU,
    EXTERNAL_DATA_SOURCE,
    MESSENGER,
    DATA_STORAGE,
    HARDWARE_ATTRIBUTES,
    SERVICE,
    HEALTH_AGENT,
    ANTI_MALWARE,
    VIRTUAL_MACHINE;

    public String value() {
        return name();
    }

    /**
     * Uses Enum.valueOf: matching is exact and case-sensitive, unknown names throw
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static PostureCheckType fromValue(String v) {
        return valueOf(v);
    }

}
