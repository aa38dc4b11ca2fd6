package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Declares the elements that the element lists of {@link AvasDefUpdateRemediationImpl} and
 * {@link GuestPortalImpl} hold, each with its value type and the class it belongs to, and makes
 * their entries.
 */
@XmlRegistry
public class ObjectFactory {

    @XmlElementDecl(namespace = "", name = "productName", scope = AvasDefUpdateRemediationImpl.class)
    public JAXBElement<String> createAvasDefUpdateRemediationImplProductName(String value) {
        return new JAXBElement<String>(new QName("", "productName"), String.class, AvasDefUpdateRemediationImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "remediationOption", scope = AvasDefUpdateRemediationImpl.class)
    public JAXBElement<String> createAvasDefUpdateRemediationImplRemediationOption(String value) {
        return new JAXBElement<String>(new QName("", "remediationOption"), String.class, AvasDefUpdateRemediationImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "portalType", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplPortalType(String value) {
        return new JAXBElement<String>(new QName("", "portalType"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "pwdDeliverySmsEnabled", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplPwdDeliverySmsEnabled(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "pwdDeliverySmsEnabled"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "coaDelay", scope = GuestPortalImpl.class)
    public JAXBElement<Integer> createGuestPortalImplCoaDelay(Integer value) {
        return new JAXBElement<Integer>(new QName("", "coaDelay"), Integer.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "emailHostWhiteList", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplEmailHostWhiteList(String value) {
        return new JAXBElement<String>(new QName("", "emailHostWhiteList"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "dhcprelease", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplDhcprelease(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "dhcprelease"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "byodAupType", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplByodAupType(String value) {
        return new JAXBElement<String>(new QName("", "byodAupType"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "idsequence", scope = GuestPortalImpl.class)
    public JAXBElement<Integer> createGuestPortalImplIdsequence(Integer value) {
        return new JAXBElement<Integer>(new QName("", "idsequence"), Integer.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "useBrowserLocale", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplUseBrowserLocale(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "useBrowserLocale"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "pwdDeliveryEmailEnabled", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplPwdDeliveryEmailEnabled(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "pwdDeliveryEmailEnabled"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "execvlan", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplExecvlan(String value) {
        return new JAXBElement<String>(new QName("", "execvlan"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "fileDeviceReg", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplFileDeviceReg(String value) {
        return new JAXBElement<String>(new QName("", "fileDeviceReg"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "fileLogin", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplFileLogin(String value) {
        return new JAXBElement<String>(new QName("", "fileLogin"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "requirePassword", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplRequirePassword(String value) {
        return new JAXBElement<String>(new QName("", "requirePassword"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "deviceregistration", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplDeviceregistration(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "deviceregistration"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "fileCP", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplFileCP(String value) {
        return new JAXBElement<String>(new QName("", "fileCP"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "languageTemplateName", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplLanguageTemplateName(String value) {
        return new JAXBElement<String>(new QName("", "languageTemplateName"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "name", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplName(String value) {
        return new JAXBElement<String>(new QName("", "name"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "byodEnabled", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplByodEnabled(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "byodEnabled"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "dhcprenew", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplDhcprenew(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "dhcprenew"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "fileSelfReg", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplFileSelfReg(String value) {
        return new JAXBElement<String>(new QName("", "fileSelfReg"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "selfregistration", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplSelfregistration(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "selfregistration"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "fileAUP", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplFileAUP(String value) {
        return new JAXBElement<String>(new QName("", "fileAUP"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "fileSelfRegRes", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplFileSelfRegRes(String value) {
        return new JAXBElement<String>(new QName("", "fileSelfRegRes"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "AUPType", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplAUPType(String value) {
        return new JAXBElement<String>(new QName("", "AUPType"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "defaultSmsProvider", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplDefaultSmsProvider(String value) {
        return new JAXBElement<String>(new QName("", "defaultSmsProvider"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "mobileEnabled", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplMobileEnabled(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "mobileEnabled"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "pwdDeliveryScreenEnabled", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplPwdDeliveryScreenEnabled(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "pwdDeliveryScreenEnabled"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "fileSuccessPage", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplFileSuccessPage(String value) {
        return new JAXBElement<String>(new QName("", "fileSuccessPage"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "whiteListEnabled", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplWhiteListEnabled(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "whiteListEnabled"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "changepassword", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplChangepassword(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "changepassword"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "byodAupEnabled", scope = GuestPortalImpl.class)
    public JAXBElement<Boolean> createGuestPortalImplByodAupEnabled(Boolean value) {
        return new JAXBElement<Boolean>(new QName("", "byodAupEnabled"), Boolean.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "execprov", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplExecprov(String value) {
        return new JAXBElement<String>(new QName("", "execprov"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "guestAuthType", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplGuestAuthType(String value) {
        return new JAXBElement<String>(new QName("", "guestAuthType"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "endpointIdGroupId", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplEndpointIdGroupId(String value) {
        return new JAXBElement<String>(new QName("", "endpointIdGroupId"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "fileErrorPage", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplFileErrorPage(String value) {
        return new JAXBElement<String>(new QName("", "fileErrorPage"), String.class, GuestPortalImpl.class, value);
    }

    @XmlElementDecl(namespace = "", name = "authtype", scope = GuestPortalImpl.class)
    public JAXBElement<String> createGuestPortalImplAuthtype(String value) {
        return new JAXBElement<String>(new QName("", "authtype"), String.class, GuestPortalImpl.class, value);
    }

}
