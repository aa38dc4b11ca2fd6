/*
 * Maps four authorization profile type constants to XML text through JAXB. value() and
 * fromValue(String) convert by exact, case-sensitive constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "com.cisco.cpm.nsf.api.enums.AuthzProfileTypeEnum")
@XmlEnum
public enum ComCiscoCpmNsfApiEnumsAuthzProfileTypeEnum {

    INLINE_PEP,
    SWITCH,
    TRUSTSEC,
    TACACS;

    public String value() {
        return name();
    }

    public static ComCiscoCpmNsfApiEnumsAuthzProfileTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
