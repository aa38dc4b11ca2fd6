package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * object representing user name setting when username is not included in the advanced settings. If set to DEFAULT_VALUE, the default value set for username is used.
 * Otherwise, if set to NO_VALUE, no name is shown for sponsor and if set to HIDE_FIELD, the username is not included in advanced settings.
 * 
 * <p>Java class for emptyFieldDisplay.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="emptyFieldDisplay">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NO_VALUE"/>
 *     &lt;enumeration value="DEFAULT_VALUE"/>
 *     &lt;enumeration value="HIDE_FIELD"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "emptyFieldDisplay")
@XmlEnum
public enum EmptyFieldDisplay {

    /**
     * Names are the serialized values; renaming NO_VALUE, DEFAULT_VALUE or HIDE_FIELD breaks
     * existing XML.
     */
    NO_VALUE,
    DEFAULT_VALUE,
    HIDE_FIELD;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so lookup is exact and case-sensitive; null throws
     * NullPointerException and unknown text throws IllegalArgumentException.
     */
    public static EmptyFieldDisplay fromValue(String v) {
        return valueOf(v);
    }

}
