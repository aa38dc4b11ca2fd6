package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Guest Portal Type (HOTSPOT,CREDENTIAL,CP,BYOD).
 * 
 * <p>Java class for guestPortalConfigurationType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="guestPortalConfigurationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="HOTSPOT"/>
 *     &lt;enumeration value="CREDENTIAL"/>
 *     &lt;enumeration value="CP"/>
 *     &lt;enumeration value="BYOD"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "guestPortalConfigurationType")
@XmlEnum
public enum GuestPortalConfigurationType {

    /**
     * Constant names are the serialized portal types; renaming any of them breaks existing
     * documents.
     */
    HOTSPOT,
    CREDENTIAL,
    CP,
    BYOD;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so matching is exact and case-sensitive; null throws
     * NullPointerException and unknown text throws IllegalArgumentException.
     */
    public static GuestPortalConfigurationType fromValue(String v) {
        return valueOf(v);
    }

}
