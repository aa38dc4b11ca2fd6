/*
 * JAXB binding of the testCaseStatus XML enumeration, with one constant per status, each
 * serialized under its exact name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "testCaseStatus")
@XmlEnum
public enum TestCaseStatus {

    PASSED,
    NODE_UNAVAILABLE,
    FAILED,
    INTERNAL_ERROR,
    INPUT_ERROR,
    TIMEOUT;

    public String value() {
        return name();
    }

    public static TestCaseStatus fromValue(final String v) {
        return valueOf(v);
    }

}
