package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** 
 * Check to be performed on the file.
 * 
 * <p>Java class for fileCheckType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="fileCheckType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FILE_VERSION"/>
 *     &lt;enumeration value="FILE_SHA256"/>
 *     &lt;enumeration value="FILE_PLIST"/>
 *     &lt;enumeration value="FILE_CRC"/>
 *     &lt;enumeration value="FILE_DATE"/>
 *     &lt;enumeration value="FILE_EXISTENCE"/>
 *     &lt;enumeration value="UNKNOWN"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "fileCheckType")
@XmlEnum
public enum FileCheckType {

    /**
     * Wire strings equal the names except FILE_SHA_256, whose XML text is "FILE_SHA256".
     */
    FILE_VERSION("FILE_VERSION"),
    /**
     * Needed so the binding reads and writes "FILE_SHA256" rather than the Java name FILE_SHA_256.
     */
    @XmlEnumValue("FILE_SHA256")
    FILE_SHA_256("FILE_SHA256"),
    FILE_PLIST("FILE_PLIST"),
    FILE_CRC("FILE_CRC"),
    FILE_DATE("FILE_DATE"),
    FILE_EXISTENCE("FILE_EXISTENCE"),
    UNKNOWN("UNKNOWN");
    /**
     * Searched by fromValue; must match each constant's XML text.
     */
    private final String value;

    FileCheckType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches wire text, so "FILE_SHA256" returns FILE_SHA_256 while "FILE_SHA_256" is rejected.
     * Null and unknown strings throw IllegalArgumentException.
     */
    public static FileCheckType fromValue(String v) {
        for (FileCheckType c: FileCheckType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
