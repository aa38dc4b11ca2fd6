package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for applicationCategory.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="applicationCategory">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MESSENGER"/>
 *     &lt;enumeration value="ANTIPHISHING"/>
 *     &lt;enumeration value="FIREWALL"/>
 *     &lt;enumeration value="DATALOSSPREVENTION"/>
 *     &lt;enumeration value="HEALTHAGENT"/>
 *     &lt;enumeration value="UNCLASSIFIED"/>
 *     &lt;enumeration value="PUBLICFILESHARING"/>
 *     &lt;enumeration value="ANTIMALWARE"/>
 *     &lt;enumeration value="CLOUDSTORAGE"/>
 *     &lt;enumeration value="PATCHMANAEMENT"/>
 *     &lt;enumeration value="BACKUP"/>
 *     &lt;enumeration value="BROWSER"/>
 *     &lt;enumeration value="ENCRYPTION"/>
 *     &lt;enumeration value="VPNCLIENT"/>
 *     &lt;enumeration value="VIRTUALMACHINE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "applicationCategory")
@XmlEnum
public enum ApplicationCategory {

    /**
     * PATCHMANAEMENT is spelled as in the schema and must stay so, because the constant name is
     * the XML value that gets matched.
     */
    MESSENGER, ANTIPHISHING, FIREWALL, DATALOSSPREVENTION, HEALTHAGENT, UNCLASSIFIED, PUBLICFILESHARING, ANTIMALWARE, CLOUDSTORAGE, PATCHMANAEMENT, BACKUP, BROWSER, ENCRYPTION, VPNCLIENT, VIRTUALMACHINE;

    public String value() {
        return name();
    }

    /**
     * The input must equal a constant name exactly, including the PATCHMANAEMENT spelling. Any
     * other string throws IllegalArgumentException and null throws NullPointerException.
     */
    public static ApplicationCategory fromValue(String v) {
        return valueOf(v);
    }

}
