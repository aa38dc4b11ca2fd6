package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * type of rule
 * 
 * <p>Java class for elemType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="elemType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="AUTH_COND_WLESS_MAB"/>
 *     &lt;enumeration value="AUTHZ_PROFILE_WEB_REDIR"/>
 *     &lt;enumeration value="ALLOW_PROTO"/>
 *     &lt;enumeration value="AUTHZ_COND_WLESS_WEBAUTH"/>
 *     &lt;enumeration value="AUTHZ_COND_WIRED_MAB"/>
 *     &lt;enumeration value="AUTHZ_COND_WLESS_DOT1X"/>
 *     &lt;enumeration value="AUTH_COND_WLESS_WEBAUTH"/>
 *     &lt;enumeration value="AUTH_COND_WIRED_MAB"/>
 *     &lt;enumeration value="AUTH_COND_WIRED_DOT1X"/>
 *     &lt;enumeration value="AUTHZ_COND_WIRED_WEBAUTH"/>
 *     &lt;enumeration value="AUTHZ_PROFILE_SET_ACL"/>
 *     &lt;enumeration value="AUTHZ_COND_WLESS_MAB"/>
 *     &lt;enumeration value="AUTHZ_PROFILE_SET_VLAN"/>
 *     &lt;enumeration value="AUTH_COND_WIRED_WEBAUTH"/>
 *     &lt;enumeration value="AUTH_COND_WLESS_DOT1X"/>
 *     &lt;enumeration value="AUTHZ_COND_WIRED_DOT1X"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "elemType")
@XmlEnum
public enum ElemType {

    /**
     * Most names equal their XML text; the four DOT1X constants differ, where the Java name splits
     * "DOT1X" into DOT_1_X.
     */
    AUTH_COND_WLESS_MAB("AUTH_COND_WLESS_MAB"),
    AUTHZ_PROFILE_WEB_REDIR("AUTHZ_PROFILE_WEB_REDIR"),
    ALLOW_PROTO("ALLOW_PROTO"),
    AUTHZ_COND_WLESS_WEBAUTH("AUTHZ_COND_WLESS_WEBAUTH"),
    AUTHZ_COND_WIRED_MAB("AUTHZ_COND_WIRED_MAB"),
    /**
     * Keeps the wire text "AUTHZ_COND_WLESS_DOT1X"; removing it would make the binding expect the
     * Java name instead.
     */
    @XmlEnumValue("AUTHZ_COND_WLESS_DOT1X")
    AUTHZ_COND_WLESS_DOT_1_X("AUTHZ_COND_WLESS_DOT1X"),
    AUTH_COND_WLESS_WEBAUTH("AUTH_COND_WLESS_WEBAUTH"),
    AUTH_COND_WIRED_MAB("AUTH_COND_WIRED_MAB"),
    /**
     * Keeps the wire text "AUTH_COND_WIRED_DOT1X" distinct from the Java constant name.
     */
    @XmlEnumValue("AUTH_COND_WIRED_DOT1X")
    AUTH_COND_WIRED_DOT_1_X("AUTH_COND_WIRED_DOT1X"),
    AUTHZ_COND_WIRED_WEBAUTH("AUTHZ_COND_WIRED_WEBAUTH"),
    AUTHZ_PROFILE_SET_ACL("AUTHZ_PROFILE_SET_ACL"),
    AUTHZ_COND_WLESS_MAB("AUTHZ_COND_WLESS_MAB"),
    AUTHZ_PROFILE_SET_VLAN("AUTHZ_PROFILE_SET_VLAN"),
    AUTH_COND_WIRED_WEBAUTH("AUTH_COND_WIRED_WEBAUTH"),
    /**
     * Keeps the wire text "AUTH_COND_WLESS_DOT1X" distinct from the Java constant name.
     */
    @XmlEnumValue("AUTH_COND_WLESS_DOT1X")
    AUTH_COND_WLESS_DOT_1_X("AUTH_COND_WLESS_DOT1X"),
    /**
     * Keeps the wire text "AUTHZ_COND_WIRED_DOT1X" distinct from the Java constant name.
     */
    @XmlEnumValue("AUTHZ_COND_WIRED_DOT1X")
    AUTHZ_COND_WIRED_DOT_1_X("AUTHZ_COND_WIRED_DOT1X");
    private final String value;

    ElemType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by wire text, so "AUTH_COND_WIRED_DOT1X" maps to AUTH_COND_WIRED_DOT_1_X and the
     * Java-style spelling is rejected. Null and unknown text both throw IllegalArgumentException.
     */
    public static ElemType fromValue(String v) {
        for (ElemType c: ElemType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
