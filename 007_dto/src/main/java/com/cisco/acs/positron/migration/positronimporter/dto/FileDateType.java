package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * When performing file date check, this field specifies on what date the check is to be done.
 * 
 * <p>Java class for fileDateType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="fileDateType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CREATION_DATE"/>
 *     &lt;enumeration value="UNKNOWN"/>
 *     &lt;enumeration value="MODIFICATION_DATE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "fileDateType")
@XmlEnum
public enum FileDateType {

    /**
     * Names are the XML values, and UNKNOWN is an ordinary accepted value rather than a fallback
     * for unrecognised input.
     */
    CREATION_DATE,
    UNKNOWN,
    MODIFICATION_DATE;

    public String value() {
        return name();
    }

    /**
     * Exact match through valueOf; null throws NullPointerException and unlisted text throws
     * IllegalArgumentException.
     */
    public static FileDateType fromValue(String v) {
        return valueOf(v);
    }

}
