package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Base locations for the given path
 * 
 * <p>Java class for filePrefixType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="filePrefixType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SYSTEM_ROOT"/>
 *     &lt;enumeration value="USER_DESKTOP"/>
 *     &lt;enumeration value="home"/>
 *     &lt;enumeration value="root"/>
 *     &lt;enumeration value="USER_PROFILE"/>
 *     &lt;enumeration value="SYSTEM_DRIVE"/>
 *     &lt;enumeration value="NONE"/>
 *     &lt;enumeration value="SYSTEM_PROGRAMS"/>
 *     &lt;enumeration value="SYSTEM_32"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "filePrefixType")
@XmlEnum
public enum FilePrefixType {

    /**
     * Most wire strings equal the names, but HOME and ROOT serialize in lower case as "home" and
     * "root".
     */
    SYSTEM_ROOT("SYSTEM_ROOT"),
    USER_DESKTOP("USER_DESKTOP"),
    /**
     * Without this the binding would expect "HOME" and reject the lower-case "home".
     */
    @XmlEnumValue("home")
    HOME("home"),
    /**
     * Without this the binding would expect "ROOT" and reject the lower-case "root".
     */
    @XmlEnumValue("root")
    ROOT("root"),
    USER_PROFILE("USER_PROFILE"),
    SYSTEM_DRIVE("SYSTEM_DRIVE"),
    NONE("NONE"),
    SYSTEM_PROGRAMS("SYSTEM_PROGRAMS"),
    SYSTEM_32("SYSTEM_32");
    /**
     * fromValue compares against this field, so it must stay equal to each annotation's text.
     */
    private final String value;

    FilePrefixType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive on the wire text: "home" returns HOME, but "HOME" throws
     * IllegalArgumentException, as does null.
     */
    public static FilePrefixType fromValue(String v) {
        for (FilePrefixType c: FilePrefixType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
