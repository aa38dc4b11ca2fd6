/*
 * Binds four device states to the devicestate XML type through JAXB, each read and written as its
 * constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "devicestate")
@XmlEnum
public enum Devicestate {

    COMPLIANT,
    ENROLLED,
    UNKNOWN,
    NONCOMPLIANT;

    public String value() {
        return name();
    }

    public static Devicestate fromValue(String v) {
        return valueOf(v);
    }

}
