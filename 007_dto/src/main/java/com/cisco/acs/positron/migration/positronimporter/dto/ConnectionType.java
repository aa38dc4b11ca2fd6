/*
 * Binds UDP and TCP to the connectionType XML type through JAXB, using each constant's name as its
 * XML text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "connectionType")
@XmlEnum
public enum ConnectionType {

    UDP,
    TCP;

    public String value() {
        return name();
    }

    public static ConnectionType fromValue(String v) {
        return valueOf(v);
    }

}
