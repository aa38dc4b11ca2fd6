package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for bindingOpType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="bindingOpType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ADD"/>
 *     &lt;enumeration value="DELETE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "bindingOpType")
@XmlEnum
public enum BindingOpType {

    /**
     * The names are the XML literals, and the schema allows only these two operations.
     */
    ADD, DELETE;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive valueOf. "add" fails, and null throws NullPointerException.
     */
    public static BindingOpType fromValue(String v) {
        return valueOf(v);
    }

}
