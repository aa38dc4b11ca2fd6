package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * object representing language preference. If set to BROWSER_LOCALE, it is set to the browser locale otherwise the language is set to ALWAYS_USE.
 * 
 * <p>Java class for displayLanguage.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="displayLanguage">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BROWSER_LOCALE"/>
 *     &lt;enumeration value="ALWAYS_USE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "displayLanguage")
@XmlEnum
public enum DisplayLanguage {

    /**
     * Constant names are the XML text; renaming BROWSER_LOCALE or ALWAYS_USE changes the accepted
     * values.
     */
    BROWSER_LOCALE,
    ALWAYS_USE;

    public String value() {
        return name();
    }

    /**
     * Exact, case-sensitive match via valueOf; null gives NullPointerException, anything else
     * unknown gives IllegalArgumentException.
     */
    public static DisplayLanguage fromValue(String v) {
        return valueOf(v);
    }

}
