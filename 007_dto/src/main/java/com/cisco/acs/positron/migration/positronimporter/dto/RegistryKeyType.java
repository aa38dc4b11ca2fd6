/*
 * Lists the registry root keys of schema type registryKeyType, plus UNKNOWN; each XML literal is
 * the constant name, matched case-sensitively by fromValue().
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "registryKeyType")
@XmlEnum
public enum RegistryKeyType {

    HKCU,
    HKCC,
    HKCR,
    HKLM,
    HKU,
    UNKNOWN;

    public String value() {
        return name();
    }

    public static RegistryKeyType fromValue(String v) {
        return valueOf(v);
    }

}
