/*
 * Maps portal types between enum constants and their XML text, which is upper case for most and
 * CamelCase for PREVIEW, SPONSOR_ADMIN and MY_DEVICES.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "portalType")
@XmlEnum
public enum PortalType {

    BLACKLIST("BLACKLIST"),
    GUEST("GUEST"),
    MDM("MDM"),
    @XmlEnumValue("Preview")
    PREVIEW("Preview"),
    ADMIN("ADMIN"),
    @XmlEnumValue("SponsorAdmin")
    SPONSOR_ADMIN("SponsorAdmin"),
    CERTPROV("CERTPROV"),
    SPONSOR("SPONSOR"),
    @XmlEnumValue("MyDevices")
    MY_DEVICES("MyDevices");
    private final String value;

    PortalType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is by stored text, so fromValue("MyDevices") returns MY_DEVICES but
     * fromValue("MY_DEVICES") throws IllegalArgumentException.
     */
    public static PortalType fromValue(String v) {
        for (PortalType c : PortalType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
