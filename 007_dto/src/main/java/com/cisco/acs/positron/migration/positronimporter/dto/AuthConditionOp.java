package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for authConditionOp.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="authConditionOp">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Matches"/>
 *     &lt;enumeration value="Contains"/>
 *     &lt;enumeration value="Not Starts With"/>
 *     &lt;enumeration value="Not Ends With"/>
 *     &lt;enumeration value="Not Equals"/>
 *     &lt;enumeration value="Equals"/>
 *     &lt;enumeration value="Not Contains"/>
 *     &lt;enumeration value="Starts With"/>
 *     &lt;enumeration value="Ends With"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "authConditionOp")
@XmlEnum
public enum AuthConditionOp {

    @XmlEnumValue("Matches")
    MATCHES("Matches"), @XmlEnumValue("Contains")
    CONTAINS("Contains"), @XmlEnumValue("Not Starts With")
    NOT_STARTS_WITH("Not Starts With"), @XmlEnumValue("Not Ends With")
    NOT_ENDS_WITH("Not Ends With"), @XmlEnumValue("Not Equals")
    NOT_EQUALS("Not Equals"), @XmlEnumValue("Equals")
    EQUALS("Equals"), @XmlEnumValue("Not Contains")
    NOT_CONTAINS("Not Contains"), @XmlEnumValue("Starts With")
    STARTS_WITH("Starts With"), @XmlEnumValue("Ends With")
    ENDS_WITH("Ends With");
    /**
     * This field holds the wire text used by value() and fromValue, not the constant name.
     */
    private final String value;

    AuthConditionOp(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches against the wire text rather than name(): "Not Equals" resolves but "NOT_EQUALS"
     * does not. The linear scan is fine for nine constants.
     */
    public static AuthConditionOp fromValue(String v) {
        for (AuthConditionOp c : AuthConditionOp.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown strings, including null, end up here because c.value.equals(null) is false.
        throw new IllegalArgumentException(v);
    }

}
