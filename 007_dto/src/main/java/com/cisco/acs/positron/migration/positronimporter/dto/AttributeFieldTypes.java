package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for attributeFieldTypes.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="attributeFieldTypes">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SELECTED"/>
 *     &lt;enumeration value="TYPED_AND_SELECTED"/>
 *     &lt;enumeration value="TYPED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "attributeFieldTypes")
@XmlEnum
public enum AttributeFieldTypes {

    /**
     * The names are written to XML verbatim, so TYPED_AND_SELECTED keeps its underscores in the
     * document.
     */
    SELECTED, TYPED_AND_SELECTED, TYPED;

    public String value() {
        return name();
    }

    /**
     * Exact name match through valueOf. Unknown or differently cased input throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static AttributeFieldTypes fromValue(String v) {
        return valueOf(v);
    }

}
