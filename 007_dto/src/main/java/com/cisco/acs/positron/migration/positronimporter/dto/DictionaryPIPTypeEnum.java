/*
 * Binds the dictionary PIP types to the dictionaryPIPTypeEnum XML type through JAXB, each read and
 * written as its exact constant name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "dictionaryPIPTypeEnum")
@XmlEnum
public enum DictionaryPIPTypeEnum {

    AD,
    GUEST,
    NONE,
    RADIUS,
    CWA,
    DEFAULT,
    IDENTITY_PROVIDER,
    TRUST_SEC,
    SESSION,
    CERTIFICATE,
    PASSIVE_ID,
    NETWORK_ACCESS,
    INTERNAL_STORE,
    TACACS,
    MSE,
    LDAP,
    NORMALISED_RADIUS,
    MDM_INTERNAL,
    MDM,
    IRF,
    RADIUS_TOKEN,
    SCALED_NETWORK_CONDITION,
    ID_GROUP,
    JAVA,
    ADMIN,
    DEVICE,
    ODBC;

    public String value() {
        return name();
    }

    public static DictionaryPIPTypeEnum fromValue(String v) {
        // Enum.valueOf rejects unknown or differently cased text, such as "Ldap", with
        // IllegalArgumentException.
        return valueOf(v);
    }

}
