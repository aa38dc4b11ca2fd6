package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for authorizationRuleType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="authorizationRuleType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NON_LIB"/>
 *     &lt;enumeration value="LIB_DATE_TIME"/>
 *     &lt;enumeration value="LIB_COMPOUND_OR_SIMPLE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "authorizationRuleType")
@XmlEnum
public enum AuthorizationRuleType {

    /**
     * The names, underscores included, are written to XML unchanged, so renames break
     * compatibility.
     */
    NON_LIB, LIB_DATE_TIME, LIB_COMPOUND_OR_SIMPLE;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. "non_lib" throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static AuthorizationRuleType fromValue(String v) {
        return valueOf(v);
    }

}
