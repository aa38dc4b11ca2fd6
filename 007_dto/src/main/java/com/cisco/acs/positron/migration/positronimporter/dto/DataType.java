/*
 * Binds seven field data types to the dataType XML type through JAXB, converting each by its exact
 * constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "dataType")
@XmlEnum
public enum DataType {

    PHONE,
    NUMBER,
    DATEMDY,
    DATEDMY,
    DROPDOWN,
    EMAIL,
    TEXT;

    public String value() {
        return name();
    }

    public static DataType fromValue(String v) {
        return valueOf(v);
    }

}
