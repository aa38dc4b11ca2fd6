/*
 * JAXB binding of the transitionEnum XML enumeration; value() and fromValue() translate through
 * the exact constant name, with no stored text.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "transitionEnum")
@XmlEnum
public enum TransitionEnum {

    DO_GUEST_FLOW,
    DO_SELF_REG,
    DO_MINI_BROWSER_CLOSE,
    DO_CANCEL,
    VLAN_SUCCESS,
    DEV_REG_OK,
    DO_CHANGE_PWD,
    DO_LOGIN,
    EMPLOYEE,
    ADMIN_LOGIN,
    MANUAL_CERT_PROV_HOME,
    MYDEV_LOCATE,
    LOGIN_PASS,
    PROCEED,
    END,
    GUEST,
    ON_SHOW_ERROR,
    EP_REGISTERED,
    DO_BYOD,
    ERROR,
    PROCEED_SSO,
    MANUAL_CERT_PROV_CHECK_STATUS,
    MDM_MERAKI,
    AUP_ACCEPTED,
    AUTH_PASS,
    DO_URL_REDIRECT,
    OAUTH_LOGIN,
    SELF_REG_OK,
    INIT,
    AUP_DECLINED,
    TO_APPROVAL_STATUS,
    MYDEV_ACTIONS,
    DO_SIMPLE_LOGIN,
    CHANGE_PWD_OK,
    SELF_REG,
    TRAN_TO_PORTAL,
    MYDEV_ADD,
    SKIP_LOGIN_PROCEED,
    MYDEV_EDIT,
    MDM_PARTNER;

    /**
     * Matches the XML text JAXB uses, because no constant overrides it with XmlEnumValue.
     */
    public String value() {
        return name();
    }

    /**
     * Relies on valueOf(), so DO_LOGIN returns DO_LOGIN, do_login throws IllegalArgumentException
     * and null throws NullPointerException.
     */
    public static TransitionEnum fromValue(final String v) {
        return valueOf(v);
    }

}
