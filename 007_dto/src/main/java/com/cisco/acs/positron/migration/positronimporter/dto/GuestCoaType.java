package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * guest CoA type.
 * 
 * <p>Java class for guestCoaType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="guestCoaType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TERMINATE"/>
 *     &lt;enumeration value="NOCOA"/>
 *     &lt;enumeration value="REAUTH"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "guestCoaType")
@XmlEnum
public enum GuestCoaType {

    /**
     * Names are the XML values, so NOCOA must keep its exact spelling for stored data to parse.
     */
    TERMINATE,
    NOCOA,
    REAUTH;

    public String value() {
        return name();
    }

    /**
     * Exact match via valueOf; null throws NullPointerException and unknown text throws
     * IllegalArgumentException.
     */
    public static GuestCoaType fromValue(String v) {
        return valueOf(v);
    }

}
