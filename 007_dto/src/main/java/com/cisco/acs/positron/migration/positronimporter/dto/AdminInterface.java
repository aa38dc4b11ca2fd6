package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for adminInterface.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="adminInterface">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="REST"/>
 *     &lt;enumeration value="CLI"/>
 *     &lt;enumeration value="RADIUS"/>
 *     &lt;enumeration value="TACACS"/>
 *     &lt;enumeration value="UNKNOWN"/>
 *     &lt;enumeration value="GUI"/>
 *     &lt;enumeration value="ERS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "adminInterface")
@XmlEnum
public enum AdminInterface {

    /**
     * Constant names double as the XML values, so renaming a constant changes what is read and
     * written. The order has no effect on the XML mapping.
     */
    REST, CLI, RADIUS, TACACS, UNKNOWN, GUI, ERS;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so matching is exact and case-sensitive. "rest" fails with
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static AdminInterface fromValue(String v) {
        return valueOf(v);
    }

}
