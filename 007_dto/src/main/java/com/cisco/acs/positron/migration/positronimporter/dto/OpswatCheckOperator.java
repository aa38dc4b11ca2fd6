/*
 * Lists OPSWAT comparison operators as an XML enumeration; unknown text passed to fromValue throws
 * rather than yielding UNKNOWN.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "opswatCheckOperator")
@XmlEnum
public enum OpswatCheckOperator {

    LATER_OR_SAME,
    REGEX_MATCH,
    UNKNOWN;

    public String value() {
        return name();
    }

    public static OpswatCheckOperator fromValue(String v) {
        return valueOf(v);
    }

}
