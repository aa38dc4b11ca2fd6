/*
 * Lists the posture check and rule origins bound by JAXB to schema type postureOriginType, and
 * stores each XML literal in a field so that value() and fromValue() work on the literal rather
 * than the constant name. For most constants the two are equal. Every V_4 constant's name has an
 * underscore that its literal lacks, so those constants carry XmlEnumValue annotations to keep
 * JAXB on the literal.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "postureOriginType")
@XmlEnum
public enum PostureOriginType {

    /**
     * Constants without an annotation rely on JAXB's default literal, the constant name, which
     * equals the string passed here; renaming one changes its XML literal unless an annotation is
     * added.
     */
    CISCO_WIN_DEFN_CHECK("CISCO_WIN_DEFN_CHECK"),
    CISCO_WIN_HD_CHECK("CISCO_WIN_HD_CHECK"),
    /**
     * Without this annotation JAXB would write and expect CISCO_MAC_BK_V_4_CHECK; the annotation
     * and the constructor argument must stay identical for marshalling and fromValue() to agree.
     */
    @XmlEnumValue("CISCO_MAC_BK_V4_CHECK")
    CISCO_MAC_BK_V_4_CHECK("CISCO_MAC_BK_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_FS_V4_CHECK")
    CISCO_MAC_FS_V_4_CHECK("CISCO_MAC_FS_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_DS_V4_CHECK")
    CISCO_MAC_DS_V_4_CHECK("CISCO_MAC_DS_V4_CHECK"),
    CISCO_AM_CHECK("CISCO_AM_CHECK"),
    CISCO_MAC_DEFN_CHECK("CISCO_MAC_DEFN_CHECK"),
    @XmlEnumValue("CISCO_WIN_FW_V4_CHECK")
    CISCO_WIN_FW_V_4_CHECK("CISCO_WIN_FW_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_AP_V4_CHECK")
    CISCO_MAC_AP_V_4_CHECK("CISCO_MAC_AP_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_BR_V4_CHECK")
    CISCO_WIN_BR_V_4_CHECK("CISCO_WIN_BR_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_UC_V4_CHECK")
    CISCO_MAC_UC_V_4_CHECK("CISCO_MAC_UC_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_DL_V4_CHECK")
    CISCO_MAC_DL_V_4_CHECK("CISCO_MAC_DL_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_HA_V4_CHECK")
    CISCO_WIN_HA_V_4_CHECK("CISCO_WIN_HA_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_DS_V4_CHECK")
    CISCO_WIN_DS_V_4_CHECK("CISCO_WIN_DS_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_PM_V4_CHECK")
    CISCO_WIN_PM_V_4_CHECK("CISCO_WIN_PM_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_VM_V4_CHECK")
    CISCO_WIN_VM_V_4_CHECK("CISCO_WIN_VM_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_MS_V4_CHECK")
    CISCO_WIN_MS_V_4_CHECK("CISCO_WIN_MS_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_HD_V4_CHECK")
    CISCO_MAC_HD_V_4_CHECK("CISCO_MAC_HD_V4_CHECK"),
    CISCO_RULE("CISCO_RULE"),
    CISCO_WIN_FW_CHECK("CISCO_WIN_FW_CHECK"),
    @XmlEnumValue("CISCO_WIN_VC_V4_CHECK")
    CISCO_WIN_VC_V_4_CHECK("CISCO_WIN_VC_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_VC_V4_CHECK")
    CISCO_MAC_VC_V_4_CHECK("CISCO_MAC_VC_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_PM_V4_CHECK")
    CISCO_MAC_PM_V_4_CHECK("CISCO_MAC_PM_V4_CHECK"),
    CISCO_PREDEFINED_CHECK("CISCO_PREDEFINED_CHECK"),
    CISCO_WIN_PM_CHECK("CISCO_WIN_PM_CHECK"),
    @XmlEnumValue("CISCO_WIN_HD_V4_CHECK")
    CISCO_WIN_HD_V_4_CHECK("CISCO_WIN_HD_V4_CHECK"),
    CISCO_MAC_FW_CHECK("CISCO_MAC_FW_CHECK"),
    @XmlEnumValue("CISCO_MAC_VM_V4_CHECK")
    CISCO_MAC_VM_V_4_CHECK("CISCO_MAC_VM_V4_CHECK"),
    CISCO_MAC_HD_CHECK("CISCO_MAC_HD_CHECK"),
    @XmlEnumValue("CISCO_MAC_MS_V4_CHECK")
    CISCO_MAC_MS_V_4_CHECK("CISCO_MAC_MS_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_AP_V4_CHECK")
    CISCO_WIN_AP_V_4_CHECK("CISCO_WIN_AP_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_HA_V4_CHECK")
    CISCO_MAC_HA_V_4_CHECK("CISCO_MAC_HA_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_DL_V4_CHECK")
    CISCO_WIN_DL_V_4_CHECK("CISCO_WIN_DL_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_UC_V4_CHECK")
    CISCO_WIN_UC_V_4_CHECK("CISCO_WIN_UC_V4_CHECK"),
    @XmlEnumValue("CISCO_MAC_FW_V4_CHECK")
    CISCO_MAC_FW_V_4_CHECK("CISCO_MAC_FW_V4_CHECK"),
    CISCO_MAC_PM_CHECK("CISCO_MAC_PM_CHECK"),
    @XmlEnumValue("CISCO_MAC_BR_V4_CHECK")
    CISCO_MAC_BR_V_4_CHECK("CISCO_MAC_BR_V4_CHECK"),
    @XmlEnumValue("CISCO_WIN_FS_V4_CHECK")
    CISCO_WIN_FS_V_4_CHECK("CISCO_WIN_FS_V4_CHECK"),
    NON_CISCO("NON_CISCO"),
    @XmlEnumValue("CISCO_WIN_BK_V4_CHECK")
    CISCO_WIN_BK_V_4_CHECK("CISCO_WIN_BK_V4_CHECK"),
    CISCO_REG_CHECK("CISCO_REG_CHECK"),
    CISCO_PREDEFINED_RULE("CISCO_PREDEFINED_RULE");

    /**
     * Holds the XML literal; for V_4 constants it differs from name(), so
     * CISCO_WIN_FW_V_4_CHECK.value() is CISCO_WIN_FW_V4_CHECK.
     */
    private final String value;

    PostureOriginType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose literal equals v
     * exactly; the literals are distinct, so at most one matches. For example
     * fromValue("CISCO_WIN_FW_V4_CHECK") returns CISCO_WIN_FW_V_4_CHECK, while the constant's own
     * name, CISCO_WIN_FW_V_4_CHECK, matches nothing.
     */
    public static PostureOriginType fromValue(String v) {
        for (PostureOriginType c : PostureOriginType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for an unknown, differently cased or null input (null equals no literal), with v
        // as the exception message.
        throw new IllegalArgumentException(v);
    }

}
