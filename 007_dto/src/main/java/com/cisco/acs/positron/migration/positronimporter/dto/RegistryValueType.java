/*
 * Lists the registry value types of schema type registryValueType, with UNKNOWN and NONE as
 * separate constants and the constant names as XML literals.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "registryValueType")
@XmlEnum
public enum RegistryValueType {

    NUMBER,
    STRING,
    DATE,
    UNKNOWN,
    VERSION,
    BOOLEAN,
    NONE;

    public String value() {
        return name();
    }

    public static RegistryValueType fromValue(String v) {
        return valueOf(v);
    }

}
