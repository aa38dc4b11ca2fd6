package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for alertSeverity.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="alertSeverity">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INFO"/>
 *     &lt;enumeration value="CRITICAL"/>
 *     &lt;enumeration value="WARNING"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "alertSeverity")
@XmlEnum
public enum AlertSeverity {

    /**
     * The XML values are exactly these constant names. A rename breaks existing documents that use
     * the old spelling.
     */
    INFO, CRITICAL, WARNING;

    public String value() {
        return name();
    }

    /**
     * Exact, case-sensitive lookup by name. An unknown string throws IllegalArgumentException and
     * null throws NullPointerException.
     */
    public static AlertSeverity fromValue(String v) {
        return valueOf(v);
    }

}
