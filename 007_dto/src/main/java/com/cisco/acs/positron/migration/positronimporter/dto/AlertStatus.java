package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for alertStatus.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="alertStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NEW"/>
 *     &lt;enumeration value="CLOSED"/>
 *     &lt;enumeration value="ACKNOWLEDGED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "alertStatus")
@XmlEnum
public enum AlertStatus {

    /**
     * Each name is also the XML literal, so renaming any constant changes the serialized form.
     */
    NEW, CLOSED, ACKNOWLEDGED;

    public String value() {
        return name();
    }

    /**
     * valueOf lookup, so the match is case-sensitive. Unknown input throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static AlertStatus fromValue(String v) {
        return valueOf(v);
    }

}
