package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * object specifying display frequency to control display of acknowledgement for the custom web page.
 * 
 * <p>Java class for displayFrequency.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="displayFrequency">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ON_EVERY_LOGIN"/>
 *     &lt;enumeration value="FIRST_ACCESS"/>
 *     &lt;enumeration value="ON_INTERVAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "displayFrequency")
@XmlEnum
public enum DisplayFrequency {

    /**
     * Constant names double as the XML text, so renaming one changes what is read and written and
     * breaks existing documents.
     */
    ON_EVERY_LOGIN,
    FIRST_ACCESS,
    ON_INTERVAL;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so matching is exact and case-sensitive; null throws
     * NullPointerException and unknown text throws IllegalArgumentException.
     */
    public static DisplayFrequency fromValue(String v) {
        return valueOf(v);
    }

}
