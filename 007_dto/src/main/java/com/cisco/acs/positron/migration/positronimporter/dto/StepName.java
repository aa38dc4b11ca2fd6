/*
 * JAXB binding of the stepName XML enumeration, with one constant per step name; each constant's
 * XML text is its exact name.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "stepName")
@XmlEnum
public enum StepName {

    POST_ACCESS_BANNER,
    AUP,
    MANUAL_CERT_PROV_HOME,
    SELF_REGISTRATION_URL,
    BYOD_MINI_BROWSER_CLOSE,
    BLACKLIST_HOME,
    SUCCESS_URL,
    MY_DEVICES_HOME,
    CLIENT_PROVISION,
    OAUTH_LOGIN_STATUS,
    POSTURE,
    ERROR,
    VLAN,
    DEV_REGISTRATION,
    REGISTRATION,
    MAX_DEVICES,
    SELF_REGISTRATION_SUCCESS,
    MDM_MERAKI_ENROLL,
    REDIRECT_URL,
    BYOD_INSTALL,
    BYOD_SUCCESS_URL,
    CHANGE_PASSWORD,
    BYOD_REGISTRATION,
    MDM_INTERNAL_LANDING,
    SPONSOR_HOME,
    DEFAULT,
    MDM_INTERNAL_STATUS,
    INIT,
    LOGIN,
    AUPVIEW,
    MANUAL_CERT_PROV_STATUS,
    SPONSOR_SIMPLE_LOGIN,
    PORTAL_TRAN,
    SPONSOR_ONE_CLICK_APPROVAL_STATUS,
    SPONSOR_HOME_TEMP,
    BYOD_WELCOME,
    MDM_PARTNER_ENROLL,
    SUCCESS,
    BYOD_SUCCESS,
    CLIENT_PROVISION_HOME,
    SSO_LOGIN,
    SELF_REGISTRATION,
    CONTACT;

    /**
     * Returns the same text JAXB writes, because no constant overrides its name with XmlEnumValue.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf() is case-sensitive, so LOGIN returns LOGIN, login throws IllegalArgumentException
     * and null throws NullPointerException.
     */
    public static StepName fromValue(final String v) {
        return valueOf(v);
    }

}
