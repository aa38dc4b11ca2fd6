/*
 * Lists the outcomes REUSED, CREATED and ERROR of schema type resultType, written to XML and
 * parsed back by their constant names.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "resultType")
@XmlEnum
public enum ResultType {

    REUSED,
    CREATED,
    ERROR;

    public String value() {
        return name();
    }

    public static ResultType fromValue(String v) {
        return valueOf(v);
    }

}
