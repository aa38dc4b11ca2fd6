package com.cisco.acs.positron.migration.positronimporter.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 *  Guest Portal Implementation.
 * <p>
 * <p>Java class for guestPortalImpl complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="guestPortalImpl">
 *   &lt;complexContent>
 *     &lt;extension base="{com/cisco/nsf/policymodel/common}nsfResource">
 *       &lt;sequence>
 *         &lt;element name="portalType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pwdDeliverySmsEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="coaDelay" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="emailHostWhiteList" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dhcprelease" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="byodAupType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="idsequence" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="useBrowserLocale" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="pwdDeliveryEmailEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="execvlan" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fileDeviceReg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fileLogin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="requirePassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="deviceregistration" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="fileCP" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="languageTemplateName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="byodEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="dhcprenew" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="fileSelfReg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="selfregistration" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="fileAUP" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fileSelfRegRes" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AUPType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="defaultSmsProvider" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="mobileEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="pwdDeliveryScreenEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="fileSuccessPage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="whiteListEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="changepassword" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="byodAupEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="execprov" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="guestAuthType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="endpointIdGroupId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fileErrorPage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="authtype" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guestPortalImpl", propOrder = {
    "rest"
})
public class GuestPortalImpl extends NsfResource {

    // All optional children are gathered into one heterogeneous list of JAXBElement values instead
    // of typed fields. Each entry's element name identifies which setting it is, and its value
    // type varies between String, Boolean and Integer. Readers must therefore check the element
    // name before casting the value. A setting that is absent from the XML simply has no entry,
    // and the same name could appear more than once if the document repeats it. Because every
    // reference here is required=false, none of these elements must be present, and the list may
    // legitimately be empty. Adding a new element to the schema means adding a matching reference
    // here, or that element will not be captured in this list. Element order within the list
    // follows the order in the parsed document, not the order of these references. This is the
    // only property named in propOrder, so all subclass content is serialized through this list
    // after the inherited NsfResource content.
    @XmlElementRefs({
        @XmlElementRef(name = "portalType", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "pwdDeliverySmsEnabled", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "coaDelay", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "emailHostWhiteList", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "dhcprelease", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "byodAupType", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "idsequence", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "useBrowserLocale", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "pwdDeliveryEmailEnabled", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "execvlan", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "fileDeviceReg", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "fileLogin", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "requirePassword", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "deviceregistration", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "fileCP", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "languageTemplateName", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "name", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "byodEnabled", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "dhcprenew", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "fileSelfReg", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "selfregistration", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "fileAUP", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "fileSelfRegRes", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "AUPType", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "defaultSmsProvider", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "mobileEnabled", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "pwdDeliveryScreenEnabled", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "fileSuccessPage", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "whiteListEnabled", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "changepassword", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "byodAupEnabled", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "execprov", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "guestAuthType", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "endpointIdGroupId", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "fileErrorPage", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "authtype", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<?>> rest;

    /**
     * Gets the value of the rest property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rest property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRest().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * {@link JAXBElement }{@code <}{@link Integer }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * 
     */
    public List<JAXBElement<?>> getRest() {
        // Created lazily so callers never see null. An object unmarshalled with none of these
        // elements, or built with the default constructor, starts with no list until this is first
        // called.
        if (rest == null) {
            rest = new ArrayList<JAXBElement<?>>();
        }
        // This returns the live list, so additions, removals and changes go straight into the
        // object and are what gets marshalled; there is no setter.
        return this.rest;
    }

}
