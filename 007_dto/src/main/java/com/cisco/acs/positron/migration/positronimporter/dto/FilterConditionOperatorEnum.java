package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for filterConditionOperatorEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="filterConditionOperatorEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="LESS_THAN"/>
 *     &lt;enumeration value="GREATER_THAN"/>
 *     &lt;enumeration value="EQUALS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "filterConditionOperatorEnum")
@XmlEnum
public enum FilterConditionOperatorEnum {

    /**
     * Names are the XML operator values; renaming one breaks existing filter conditions.
     */
    LESS_THAN,
    GREATER_THAN,
    EQUALS;

    public String value() {
        return name();
    }

    /**
     * Exact match via valueOf; null throws NullPointerException and unknown text throws
     * IllegalArgumentException.
     */
    public static FilterConditionOperatorEnum fromValue(String v) {
        return valueOf(v);
    }

}
