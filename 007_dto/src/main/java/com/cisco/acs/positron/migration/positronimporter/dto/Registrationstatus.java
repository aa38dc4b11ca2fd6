/*
 * Lists the registration states of schema type registrationstatus, each written as its constant
 * name; fromValue() rejects other text with IllegalArgumentException.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "registrationstatus")
@XmlEnum
public enum Registrationstatus {

    BLACKLISTED,
    LOST,
    PENDING,
    PENDING_UNENROLL,
    PENDING_FULLWIPE,
    NOTREGISTERED,
    REGISTERED,
    STOLEN;

    public String value() {
        return name();
    }

    public static Registrationstatus fromValue(String v) {
        return valueOf(v);
    }

}
