/*
 * JAXB binding of the serviceTypes XML enumeration; the XML text is the constant name, which
 * valueOf() reads back.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "serviceTypes")
@XmlEnum
public enum ServiceTypes {

    USER_AGENT,
    DAEMON,
    DAEMON_OR_USER_AGENT;

    public String value() {
        return name();
    }

    public static ServiceTypes fromValue(final String v) {
        return valueOf(v);
    }

}
