package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for applicationMonitorType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="applicationMonitorType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CATEGORY"/>
 *     &lt;enumeration value="EVERYTHING"/>
 *     &lt;enumeration value="NAME"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "applicationMonitorType")
@XmlEnum
public enum ApplicationMonitorType {

    /**
     * Constant names are the XML literals. Adding a value here without a schema change produces
     * output that other schema users reject.
     */
    CATEGORY, EVERYTHING, NAME;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive lookup by name. "name" fails while "NAME" succeeds, and null throws
     * NullPointerException.
     */
    public static ApplicationMonitorType fromValue(String v) {
        return valueOf(v);
    }

}
