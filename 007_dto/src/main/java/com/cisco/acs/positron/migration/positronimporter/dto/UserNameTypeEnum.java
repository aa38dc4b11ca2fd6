/*
 * JAXB binding of the userNameTypeEnum XML enumeration, with each constant written to XML as its
 * exact name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "userNameTypeEnum")
@XmlEnum
public enum UserNameTypeEnum {

    PLAIN,
    FIRSTNAMELASTNAME,
    EMAIL,
    ALPHANUM;

    public String value() {
        return name();
    }

    public static UserNameTypeEnum fromValue(final String v) {
        return valueOf(v);
    }

}
