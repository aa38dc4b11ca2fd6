/*
 * Names portal pages as an XML enumeration whose text is each constant name; value() returns
 * name() and fromValue calls valueOf, which throws on unknown text and on null.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "pageName")
@XmlEnum
public enum PageName {

    MY_DEVICES_CHANGE_PASSWORD,
    CERT_PROVISIONING_LANDING,
    MY_DEVICES_ADD,
    SPONSOR_APPROVE_ACCOUNTS,
    MY_DEVICES_EDIT,
    SPONSOR_CREATE_ACCOUNTS,
    MY_DEVICES_ACTIONS,
    MY_DEVICES_LANDING,
    CERT_PROVISIONING_STATUS,
    SPONSOR_NOTICES,
    CERT_PROVISIONING_CHANGE_PASSWORD,
    MY_DEVICES_LOCATE,
    SPONSOR_LANDING,
    SPONSOR_MANAGE_ACCOUNTS;

    public String value() {
        return name();
    }

    public static PageName fromValue(String v) {
        return valueOf(v);
    }

}
