/*
 * Names the MDM partner operations as an XML enumeration whose text is each constant's name.
 * value() and fromValue are inverses, so fromValue(op.value()) returns op for every constant.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "mdmPartnerOprType")
@XmlEnum
public enum MdmPartnerOprType {

    COMMAND_PIN_LOCK,
    GET_MDM_SERVER_SINGLE_NAME,
    GET_ACTIVE_MDM_SERVERS,
    GET_ALL_MDM_SERVERS,
    GET_MDM_SERVER_SINGLE_ID,
    CHK_HRT_BT_JOB_SINGLE_ID,
    CHK_DEV_CMP_JOB_SINGLE_ID,
    ADD_MDM_SERVER_SINGLE,
    COMMAND_FULL_WIPE,
    DEL_MDM_SERVER_SINGLE_ID,
    UPD_MDM_SERVER_SINGLE,
    COMMAND_CORP_WIPE;

    public String value() {
        return name();
    }

    public static MdmPartnerOprType fromValue(String v) {
        return valueOf(v);
    }

}
