package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for filterConditionTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="filterConditionTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INTEGER"/>
 *     &lt;enumeration value="STRING"/>
 *     &lt;enumeration value="MAP"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "filterConditionTypeEnum")
@XmlEnum
public enum FilterConditionTypeEnum {

    /**
     * Each constant name is the serialized type value, so renaming it changes the accepted XML.
     */
    INTEGER,
    STRING,
    MAP;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf; input must match exactly, null throws NullPointerException and unknown values
     * IllegalArgumentException.
     */
    public static FilterConditionTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
