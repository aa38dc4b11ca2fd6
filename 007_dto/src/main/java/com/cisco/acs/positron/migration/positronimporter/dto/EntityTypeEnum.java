package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for entityTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="entityTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Group"/>
 *     &lt;enumeration value="Role"/>
 *     &lt;enumeration value="Resource"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "entityTypeEnum")
@XmlEnum
public enum EntityTypeEnum {

    /**
     * The XML values are capitalised words such as "Group", not the upper-case constant names, so
     * each constant needs its annotation.
     */
    @XmlEnumValue("Group")
    GROUP("Group"),
    @XmlEnumValue("Role")
    ROLE("Role"),
    @XmlEnumValue("Resource")
    RESOURCE("Resource");
    /**
     * fromValue compares against this field, so it must match the annotation text exactly.
     */
    private final String value;

    EntityTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive: "Group" matches but "GROUP" or "group" throws IllegalArgumentException, as
     * does null.
     */
    public static EntityTypeEnum fromValue(String v) {
        for (EntityTypeEnum c: EntityTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
