/*
 * Binds seven contact field constants to the contactField XML type through JAXB. Conversions in
 * both directions use the exact constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "contactField")
@XmlEnum
public enum ContactField {

    BROWSER_USER_AGENT,
    HOSTNAME,
    FAILURE_CODE,
    IP_ADDRESS,
    USER,
    POLICY_SERVER,
    MAC_ADDRESS;

    public String value() {
        return name();
    }

    public static ContactField fromValue(String v) {
        return valueOf(v);
    }

}
