package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Duration unit
 * 
 * <p>Java class for durationUnit.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="durationUnit">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DAYS"/>
 *     &lt;enumeration value="MINUTES"/>
 *     &lt;enumeration value="HOURS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "durationUnit")
@XmlEnum
public enum DurationUnit {

    /**
     * Names are the serialized form, so reordering is harmless but renaming breaks stored values.
     */
    DAYS,
    MINUTES,
    HOURS;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so "days" fails while "DAYS" succeeds; null throws NullPointerException.
     */
    public static DurationUnit fromValue(String v) {
        return valueOf(v);
    }

}
