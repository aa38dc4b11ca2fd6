/*
 * Lists the values of schema type registrationSuccessRedirect; JAXB, value() and fromValue() all
 * use the constant name as the XML literal.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "registrationSuccessRedirect")
@XmlEnum
public enum RegistrationSuccessRedirect {

    OAUTH_PAGE,
    LOGIN_PAGE,
    URL,
    SELF_REG_SUCCESS;

    public String value() {
        return name();
    }

    public static RegistrationSuccessRedirect fromValue(String v) {
        return valueOf(v);
    }

}
