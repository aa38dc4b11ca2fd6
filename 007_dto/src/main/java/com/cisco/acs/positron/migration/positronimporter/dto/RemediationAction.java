/*
 * Lists whether remediation is manual, automatic or unknown, as schema type remediationAction,
 * using constant names as XML literals.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "remediationAction")
@XmlEnum
public enum RemediationAction {

    MANUAL,
    UNKNOWN,
    AUTOMATIC;

    public String value() {
        return name();
    }

    public static RemediationAction fromValue(String v) {
        return valueOf(v);
    }

}
