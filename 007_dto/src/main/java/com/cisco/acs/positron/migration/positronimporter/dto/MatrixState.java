/*
 * Names matrix deployment states for JAXB, written and read as the constant names.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "matrixState")
@XmlEnum
public enum MatrixState {

    PRODUCTION,
    FULLY_DEPLOYED,
    NOT_DEPLOYED,
    PARTIALLY_DEPLOYED,
    APPROVED,
    PRODUCTION_WITH_WORKFLOW,
    AWAITING_APPROVAL,
    MULTIPLE_MATRICES,
    N_A;

    public String value() {
        return name();
    }

    /**
     * Unknown names throw IllegalArgumentException and null throws NullPointerException, as
     * Enum.valueOf does.
     */
    public static MatrixState fromValue(String v) {
        return valueOf(v);
    }

}
