/*
 * JAXB binding of the vcsAttributeType XML enumeration, where each constant's name also serves as
 * its XML text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "vcsAttributeType")
@XmlEnum
public enum VcsAttributeType {

    DHCP,
    GUEST,
    LLDP,
    CDP,
    DEFAULT,
    AD,
    MDM,
    ACIDEX,
    NETFLOW,
    IP,
    CERTIFICATES,
    CUSTOM,
    RADIUS,
    NMAP;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive, so RADIUS matches while radius throws IllegalArgumentException.
     */
    public static VcsAttributeType fromValue(final String v) {
        return valueOf(v);
    }

}
