package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/*  
 * 
 * 
 * <p>Java class for eResult.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="eResult">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FAILED"/>
 *     &lt;enumeration value="PASSED"/>
 *     &lt;enumeration value="NOT_PERFORMED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "eResult")
@XmlEnum
public enum EResult {

    /**
     * Names are the serialized values; renaming any constant breaks documents that carry the old
     * text.
     */
    FAILED,
    PASSED,
    NOT_PERFORMED;

    public String value() {
        return name();
    }

    /**
     * Exact match through valueOf; null throws NullPointerException and unknown text
     * IllegalArgumentException.
     */
    public static EResult fromValue(String v) {
        return valueOf(v);
    }

}
