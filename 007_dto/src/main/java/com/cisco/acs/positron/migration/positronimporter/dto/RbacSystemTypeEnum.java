/*
 * Lists the three values of schema type rbacSystemTypeEnum, which JAXB writes as the constant
 * names; fromValue() throws IllegalArgumentException on unknown names.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "rbacSystemTypeEnum")
@XmlEnum
public enum RbacSystemTypeEnum {

    CUSTOM_DEFINED,
    SYSTEM_DEFINED,
    UNKNOWN;

    public String value() {
        return name();
    }

    public static RbacSystemTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
