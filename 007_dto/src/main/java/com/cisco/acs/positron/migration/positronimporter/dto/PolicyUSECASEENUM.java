/*
 * Lists the policy areas a policy applies to as an XML enumeration; value() and fromValue map each
 * constant to and from its exact name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "policyUSECASEENUM")
@XmlEnum
public enum PolicyUSECASEENUM {

    EXCEPTIONS,
    POLICYSET,
    PROFILER,
    POSTURE,
    GUEST,
    CLIENTPROVISIONING,
    AUTHENTICATION,
    RADIUS,
    AUTHORIZATION,
    TACACS;

    public String value() {
        return name();
    }

    public static PolicyUSECASEENUM fromValue(String v) {
        return valueOf(v);
    }

}
