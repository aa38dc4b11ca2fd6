/*
 * Lists location scopes as an XML enumeration whose text is the constant name itself; value() and
 * fromValue convert through name() and valueOf.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "locationType")
@XmlEnum
public enum LocationType {

    SYSTEM_LOCATION,
    ALL_LOCATION,
    ALL_INTERNAL_DRIVES,
    SPECIFIC_LOCATION;

    public String value() {
        return name();
    }

    public static LocationType fromValue(String v) {
        return valueOf(v);
    }

}
