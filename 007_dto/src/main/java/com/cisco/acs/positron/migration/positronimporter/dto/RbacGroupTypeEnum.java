/*
 * Lists the group kinds JAXB binds to schema type rbacGroupTypeEnum; value() and fromValue() both
 * use the constant name as the XML literal.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "rbacGroupTypeEnum")
@XmlEnum
public enum RbacGroupTypeEnum {

    EXTERNAL,
    INTERNAL,
    UNKNOWN,
    INTERNAL_EXTERNAL;

    public String value() {
        return name();
    }

    public static RbacGroupTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
