package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** 
 * Username mode used while account creation. FirstLastName mode requires the user to enter the first and last names to create the username. Otherwise, simply email to create username in Email mode.
 * 
 * 
 * <p>Java class for guestUsernameCreationField.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="guestUsernameCreationField">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Email"/>
 *     &lt;enumeration value="FirstLastName"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "guestUsernameCreationField")
@XmlEnum
public enum GuestUsernameCreationField {

    /**
     * The XML values use mixed case such as "Email" and "FirstLastName", so each constant needs
     * its annotation to serialize correctly.
     */
    @XmlEnumValue("Email")
    EMAIL("Email"),
    @XmlEnumValue("FirstLastName")
    FIRST_LAST_NAME("FirstLastName");
    private final String value;

    GuestUsernameCreationField(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive on the wire text: "Email" matches, but "EMAIL" or "FIRST_LAST_NAME" throws
     * IllegalArgumentException, as does null.
     */
    public static GuestUsernameCreationField fromValue(String v) {
        for (GuestUsernameCreationField c : GuestUsernameCreationField.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
