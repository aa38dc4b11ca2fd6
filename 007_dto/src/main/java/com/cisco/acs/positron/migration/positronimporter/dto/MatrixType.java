/*
 * Names matrix types as an XML enumeration; value() returns name() and fromValue delegates to
 * valueOf, so both directions use the exact constant text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "matrixType")
@XmlEnum
public enum MatrixType {

    STAGING,
    DEFAULT,
    PRODUCTION,
    DEFCON,
    MULTIPLE;

    public String value() {
        return name();
    }

    public static MatrixType fromValue(String v) {
        return valueOf(v);
    }

}
