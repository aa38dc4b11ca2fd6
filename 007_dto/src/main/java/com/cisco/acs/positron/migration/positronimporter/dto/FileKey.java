package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Indicates what type of file this is.
 * 
 * <p>Java class for fileKey.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="fileKey">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="THEME_CSS"/>
 *     &lt;enumeration value="FULL_BACKGROUND_IMAGE"/>
 *     &lt;enumeration value="APPLE_ICON"/>
 *     &lt;enumeration value="DESKTOP_LOGO"/>
 *     &lt;enumeration value="MOBILE_LOGO"/>
 *     &lt;enumeration value="PAGE_ICON"/>
 *     &lt;enumeration value="BACKGROUND_IMAGE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "fileKey")
@XmlEnum
public enum FileKey {

    /**
     * Constant names are the serialized file keys; renaming one breaks documents that use the old
     * key.
     */
    THEME_CSS,
    FULL_BACKGROUND_IMAGE,
    APPLE_ICON,
    DESKTOP_LOGO,
    MOBILE_LOGO,
    PAGE_ICON,
    BACKGROUND_IMAGE;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so lookup is exact and case-sensitive; null throws
     * NullPointerException and unknown keys throw IllegalArgumentException.
     */
    public static FileKey fromValue(String v) {
        return valueOf(v);
    }

}
