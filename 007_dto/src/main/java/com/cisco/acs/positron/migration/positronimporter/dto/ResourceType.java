/*
 * Binds schema type resourceType to constants whose XML literals come from a stored string,
 * because many literals are camel-case while the constant names are upper snake case. value()
 * returns that literal and fromValue() reverses it, so both must stay consistent with the
 * XmlEnumValue annotations that JAXB uses.
 */
package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "resourceType")
@XmlEnum
public enum ResourceType {

    /**
     * Constants whose literal equals their name, such as this one, need no annotation because
     * JAXB's default literal is the constant name.
     */
    MDM_VPN("MDM_VPN"),
    /**
     * JAXB would otherwise use ANY_CONNECT_CONFIG_DEPENDENT; the annotation string and the
     * constructor argument must match, or XML output and fromValue() will disagree.
     */
    @XmlEnumValue("AnyConnectConfigDependent")
    ANY_CONNECT_CONFIG_DEPENDENT("AnyConnectConfigDependent"),
    @XmlEnumValue("AnyConnectCustomizationBundle")
    ANY_CONNECT_CUSTOMIZATION_BUNDLE("AnyConnectCustomizationBundle"),
    MDM_PASSCODE("MDM_PASSCODE"),
    MDM_LDAP("MDM_LDAP"),
    MDM_ANYCONNECT_VPN_PROFILE("MDM_ANYCONNECT_VPN_PROFILE"),
    MDM_APN("MDM_APN"),
    @XmlEnumValue("AnyConnectAgent")
    ANY_CONNECT_AGENT("AnyConnectAgent"),
    MACOPSWATMATRIX("MACOPSWATMATRIX"),
    /**
     * Here the literal MDMProfile differs from the name MDM_PROFILE, so MDM_PROFILE.value() is
     * "MDMProfile", not name().
     */
    @XmlEnumValue("MDMProfile")
    MDM_PROFILE("MDMProfile"),
    @XmlEnumValue("MacOsXSPWizard")
    MAC_OS_XSP_WIZARD("MacOsXSPWizard"),
    @XmlEnumValue("NativeSPProfile")
    NATIVE_SP_PROFILE("NativeSPProfile"),
    MDM_CAL_DAV("MDM_CAL_DAV"),
    @XmlEnumValue("NACAgentConfig")
    NAC_AGENT_CONFIG("NACAgentConfig"),
    @XmlEnumValue("AnyConnectConfig")
    ANY_CONNECT_CONFIG("AnyConnectConfig"),
    OPSWATMATRIX("OPSWATMATRIX"),
    @XmlEnumValue("AnyConnectComplianceModuleOSX")
    ANY_CONNECT_COMPLIANCE_MODULE_OSX("AnyConnectComplianceModuleOSX"),
    @XmlEnumValue("AnyConnectProfile")
    ANY_CONNECT_PROFILE("AnyConnectProfile"),
    @XmlEnumValue("AgentCustomizationPackage")
    AGENT_CUSTOMIZATION_PACKAGE("AgentCustomizationPackage"),
    ANYCONNECTAGENTPROFILE("ANYCONNECTAGENTPROFILE"),
    MDM_EXCHANGE("MDM_EXCHANGE"),
    @XmlEnumValue("AnyConnectLocalizationBundle")
    ANY_CONNECT_LOCALIZATION_BUNDLE("AnyConnectLocalizationBundle"),
    NACAGENTPROFILE("NACAGENTPROFILE"),
    @XmlEnumValue("MACComplianceModule")
    MAC_COMPLIANCE_MODULE("MACComplianceModule"),
    @XmlEnumValue("NativeSPWActiveX")
    NATIVE_SPW_ACTIVE_X("NativeSPWActiveX"),
    @XmlEnumValue("AnyConnectDesktopOSX")
    ANY_CONNECT_DESKTOP_OSX("AnyConnectDesktopOSX"),
    @XmlEnumValue("NativeSPWApplet")
    NATIVE_SPW_APPLET("NativeSPWApplet"),
    MDM_WEBCLIPS("MDM_WEBCLIPS"),
    OPSWAT("OPSWAT"),
    MDM_SUB_CAL("MDM_SUB_CAL"),
    MDM_RESTRICTIONS("MDM_RESTRICTIONS"),
    @XmlEnumValue("AmpEnablerProfile")
    AMP_ENABLER_PROFILE("AmpEnablerProfile"),
    NACANYCONNECTAGENTPROFILE("NACANYCONNECTAGENTPROFILE"),
    @XmlEnumValue("AnyConnectComplianceModuleWindows")
    ANY_CONNECT_COMPLIANCE_MODULE_WINDOWS("AnyConnectComplianceModuleWindows"),
    @XmlEnumValue("ActiveXHelper")
    ACTIVE_X_HELPER("ActiveXHelper"),
    @XmlEnumValue("WebAgent")
    WEB_AGENT("WebAgent"),
    @XmlEnumValue("AppletHelper")
    APPLET_HELPER("AppletHelper"),
    @XmlEnumValue("AnyConnectTemporalAgentWindows")
    ANY_CONNECT_TEMPORAL_AGENT_WINDOWS("AnyConnectTemporalAgentWindows"),
    MDM_SCEP("MDM_SCEP"),
    @XmlEnumValue("ComplianceModule")
    COMPLIANCE_MODULE("ComplianceModule"),
    @XmlEnumValue("CPConfig")
    CP_CONFIG("CPConfig"),
    @XmlEnumValue("WinSPWizard")
    WIN_SP_WIZARD("WinSPWizard"),
    @XmlEnumValue("Branding")
    BRANDING("Branding"),
    @XmlEnumValue("AnyConnectDesktopWindows")
    ANY_CONNECT_DESKTOP_WINDOWS("AnyConnectDesktopWindows"),
    @XmlEnumValue("AnyConnectJsonProfile")
    ANY_CONNECT_JSON_PROFILE("AnyConnectJsonProfile"),
    MDM_EMAIL("MDM_EMAIL"),
    MDM_CONNECTION("MDM_CONNECTION"),
    @XmlEnumValue("NACAgent")
    NAC_AGENT("NACAgent"),
    @XmlEnumValue("MacOsXAgent")
    MAC_OS_X_AGENT("MacOsXAgent"),
    @XmlEnumValue("AnyConnectTemporalAgentOSX")
    ANY_CONNECT_TEMPORAL_AGENT_OSX("AnyConnectTemporalAgentOSX");

    /**
     * Holds the XML literal passed by each constant; value() returns it and fromValue() compares
     * against it.
     */
    private final String value;

    ResourceType(String v) {
        value = v;
    }

    /**
     * Returns the stored literal, which for annotated constants differs from name().
     */
    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order with a case-sensitive equals on the literal; the
     * literals are distinct, so at most one matches. fromValue("AnyConnectAgent") returns
     * ANY_CONNECT_AGENT, while fromValue("ANY_CONNECT_AGENT") and "anyconnectagent" find nothing.
     */
    public static ResourceType fromValue(String v) {
        for (ResourceType c : ResourceType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown for any unmatched input, including null, with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
