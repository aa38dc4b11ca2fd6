/*
 * Maps OPSWAT check categories between Java constants and their XML text. Where a constant name
 * differs from its XML text, such as OPSWAT_DL_V_4_CHECK written as OPSWAT_DL_V4_CHECK,
 * @XmlEnumValue gives JAXB the text; the other constants use their own names. fromValue resolves a
 * string by a linear scan over all constants.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "opswatCheckCategory")
@XmlEnum
public enum OpswatCheckCategory {

    OPSWAT_AM_CHECK("OPSWAT_AM_CHECK"),
    OPSWAT_FW_CHECK("OPSWAT_FW_CHECK"),
    @XmlEnumValue("OPSWAT_DL_V4_CHECK")
    OPSWAT_DL_V_4_CHECK("OPSWAT_DL_V4_CHECK"),
    @XmlEnumValue("OPSWAT_UC_V4_CHECK")
    OPSWAT_UC_V_4_CHECK("OPSWAT_UC_V4_CHECK"),
    @XmlEnumValue("OPSWAT_BR_V4_CHECK")
    OPSWAT_BR_V_4_CHECK("OPSWAT_BR_V4_CHECK"),
    @XmlEnumValue("OPSWAT_FW_V4_CHECK")
    OPSWAT_FW_V_4_CHECK("OPSWAT_FW_V4_CHECK"),
    @XmlEnumValue("OPSWAT_MS_V4_CHECK")
    OPSWAT_MS_V_4_CHECK("OPSWAT_MS_V4_CHECK"),
    /**
     * UNKNOWN is an ordinary member; fromValue never falls back to it, and unmatched strings throw
     * instead.
     */
    UNKNOWN("UNKNOWN"),
    OPSWAT_AS_CHECK("OPSWAT_AS_CHECK"),
    @XmlEnumValue("OPSWAT_VC_V4_CHECK")
    OPSWAT_VC_V_4_CHECK("OPSWAT_VC_V4_CHECK"),
    OPSWAT_PM_CHECK("OPSWAT_PM_CHECK"),
    @XmlEnumValue("OPSWAT_VM_V4_CHECK")
    OPSWAT_VM_V_4_CHECK("OPSWAT_VM_V4_CHECK"),
    @XmlEnumValue("OPSWAT_AP_V4_CHECK")
    OPSWAT_AP_V_4_CHECK("OPSWAT_AP_V4_CHECK"),
    OPSWAT_HD_CHECK("OPSWAT_HD_CHECK"),
    @XmlEnumValue("OPSWAT_BK_V4_CHECK")
    OPSWAT_BK_V_4_CHECK("OPSWAT_BK_V4_CHECK"),
    OPSWAT_AV_CHECK("OPSWAT_AV_CHECK"),
    @XmlEnumValue("OPSWAT_PM_V4_CHECK")
    OPSWAT_PM_V_4_CHECK("OPSWAT_PM_V4_CHECK"),
    @XmlEnumValue("OPSWAT_FS_V4_CHECK")
    OPSWAT_FS_V_4_CHECK("OPSWAT_FS_V4_CHECK"),
    @XmlEnumValue("OPSWAT_HA_V4_CHECK")
    OPSWAT_HA_V_4_CHECK("OPSWAT_HA_V4_CHECK"),
    @XmlEnumValue("OPSWAT_DS_V4_CHECK")
    OPSWAT_DS_V_4_CHECK("OPSWAT_DS_V4_CHECK"),
    @XmlEnumValue("OPSWAT_HD_V4_CHECK")
    OPSWAT_HD_V_4_CHECK("OPSWAT_HD_V4_CHECK");
    private final String value;

    OpswatCheckCategory(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Example: fromValue("OPSWAT_FW_V4_CHECK") returns OPSWAT_FW_V_4_CHECK, whereas the constant
     * name "OPSWAT_FW_V_4_CHECK" matches no stored value and throws IllegalArgumentException.
     */
    public static OpswatCheckCategory fromValue(String v) {
        for (OpswatCheckCategory c : OpswatCheckCategory.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
