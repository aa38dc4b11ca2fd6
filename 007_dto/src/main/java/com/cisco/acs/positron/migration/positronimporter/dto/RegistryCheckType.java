/*
 * Lists the registry check kinds of schema type registryCheckType; JAXB and fromValue() use each
 * constant name, exactly cased, as the XML literal.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "registryCheckType")
@XmlEnum
public enum RegistryCheckType {

    UNKNOWN,
    REGISTRY_VALUE_DEFAULT,
    REGISTRY_KEY,
    REGISTRY_VALUE;

    public String value() {
        return name();
    }

    public static RegistryCheckType fromValue(String v) {
        return valueOf(v);
    }

}
