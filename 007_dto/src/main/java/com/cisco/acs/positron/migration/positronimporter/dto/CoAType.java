package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a Change of Authorization policy
 * 
 * <p>
 * Java class for coAType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="coAType">
 *   &lt;complexContent>
 *     &lt;extension base="profilerObject">
 *       &lt;sequence>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="customAttributeProfilingEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="dcsProfilingEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="filterAttrEnable" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="MACSpoofingDetectionEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="MACSpoofingEnforcementEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="mudProfilingEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="policyVersion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="reprofiling" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="reprofilingControl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="snmpCommunities" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coAType", propOrder = { "type", "customAttributeProfilingEnabled", "dcsProfilingEnabled",
        "description", "filterAttrEnable", "macSpoofingDetectionEnabled", "macSpoofingEnforcementEnabled",
        "mudProfilingEnabled", "policyVersion", "reprofiling", "reprofilingControl", "snmpCommunities" })
@SuppressWarnings({ "PMD.BeanMembersShouldSerialize" })
public class CoAType extends ProfilerObject {

    // The enum is written as its string literal. A null value means the element is absent after
    // unmarshalling.
    @XmlSchemaType(name = "string")
    protected ComCiscoProfilerImCOATYPEENUM type;
    // Primitive booleans default to false when the element is missing, so an absent element cannot
    // be told apart from an explicit false.
    protected boolean customAttributeProfilingEnabled;
    protected boolean dcsProfilingEnabled;
    protected String description;
    protected boolean filterAttrEnable;
    // The XML element names start with uppercase "MAC", while the fields are lowerCamelCase. This
    // annotation ties them together, and propOrder lists the field names.
    @XmlElement(name = "MACSpoofingDetectionEnabled")
    protected boolean macSpoofingDetectionEnabled;
    // Same name mapping as above: the element is MACSpoofingEnforcementEnabled and the field is
    // macSpoofingEnforcementEnabled.
    @XmlElement(name = "MACSpoofingEnforcementEnabled")
    protected boolean macSpoofingEnforcementEnabled;
    protected boolean mudProfilingEnabled;
    // A missing element leaves 0, which cannot be distinguished from an explicit 0.
    protected int policyVersion;
    protected boolean reprofiling;
    // Serialized as the enum's string literal. Null is left when the element is missing.
    @XmlSchemaType(name = "string")
    protected ComCiscoProfilerImREPROFILECONTROL reprofilingControl;
    // A plain string, written as given. This class applies no parsing or splitting.
    protected String snmpCommunities;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link ComCiscoProfilerImCOATYPEENUM }
     * 
     */
    public ComCiscoProfilerImCOATYPEENUM getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *            allowed object is {@link ComCiscoProfilerImCOATYPEENUM }
     * 
     */
    public void setType(ComCiscoProfilerImCOATYPEENUM value) {
        type = value;
    }

    /**
     * Gets the value of the customAttributeProfilingEnabled property.
     * 
     */
    public boolean isCustomAttributeProfilingEnabled() {
        return customAttributeProfilingEnabled;
    }

    /**
     * Sets the value of the customAttributeProfilingEnabled property.
     * 
     */
    public void setCustomAttributeProfilingEnabled(boolean value) {
        customAttributeProfilingEnabled = value;
    }

    /**
     * Gets the value of the dcsProfilingEnabled property.
     * 
     */
    public boolean isDcsProfilingEnabled() {
        return dcsProfilingEnabled;
    }

    /**
     * Sets the value of the dcsProfilingEnabled property.
     * 
     */
    public void setDcsProfilingEnabled(boolean value) {
        dcsProfilingEnabled = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
        description = value;
    }

    /**
     * Gets the value of the filterAttrEnable property.
     * 
     */
    public boolean isFilterAttrEnable() {
        return filterAttrEnable;
    }

    /**
     * Sets the value of the filterAttrEnable property.
     * 
     */
    public void setFilterAttrEnable(boolean value) {
        filterAttrEnable = value;
    }

    /**
     * Gets the value of the macSpoofingDetectionEnabled property.
     * 
     */
    public boolean isMACSpoofingDetectionEnabled() {
        // The getter name keeps the uppercase MAC prefix of the element, not the field's casing.
        return macSpoofingDetectionEnabled;
    }

    /**
     * Sets the value of the macSpoofingDetectionEnabled property.
     * 
     */
    public void setMACSpoofingDetectionEnabled(boolean value) {
        // The setter also uses MAC casing, so bean tools see the property name
        // MACSpoofingDetectionEnabled.
        macSpoofingDetectionEnabled = value;
    }

    /**
     * Gets the value of the macSpoofingEnforcementEnabled property.
     * 
     */
    public boolean isMACSpoofingEnforcementEnabled() {
        // Uppercase MAC accessor name, matching the XML element.
        return macSpoofingEnforcementEnabled;
    }

    /**
     * Sets the value of the macSpoofingEnforcementEnabled property.
     * 
     */
    public void setMACSpoofingEnforcementEnabled(boolean value) {
        macSpoofingEnforcementEnabled = value;
    }

    /**
     * Gets the value of the mudProfilingEnabled property.
     * 
     */
    public boolean isMudProfilingEnabled() {
        return mudProfilingEnabled;
    }

    /**
     * Sets the value of the mudProfilingEnabled property.
     * 
     */
    public void setMudProfilingEnabled(boolean value) {
        mudProfilingEnabled = value;
    }

    /**
     * Gets the value of the policyVersion property.
     * 
     */
    public int getPolicyVersion() {
        return policyVersion;
    }

    /**
     * Sets the value of the policyVersion property.
     * 
     */
    public void setPolicyVersion(int value) {
        // Any int is stored as given, with no range check.
        policyVersion = value;
    }

    /**
     * Gets the value of the reprofiling property.
     * 
     */
    public boolean isReprofiling() {
        return reprofiling;
    }

    /**
     * Sets the value of the reprofiling property.
     * 
     */
    public void setReprofiling(boolean value) {
        reprofiling = value;
    }

    /**
     * Gets the value of the reprofilingControl property.
     * 
     * @return possible object is {@link ComCiscoProfilerImREPROFILECONTROL }
     * 
     */
    public ComCiscoProfilerImREPROFILECONTROL getReprofilingControl() {
        return reprofilingControl;
    }

    /**
     * Sets the value of the reprofilingControl property.
     * 
     * @param value
     *            allowed object is {@link ComCiscoProfilerImREPROFILECONTROL }
     * 
     */
    public void setReprofilingControl(ComCiscoProfilerImREPROFILECONTROL value) {
        reprofilingControl = value;
    }

    /**
     * Gets the value of the snmpCommunities property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSnmpCommunities() {
        return snmpCommunities;
    }

    /**
     * Sets the value of the snmpCommunities property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSnmpCommunities(String value) {
        snmpCommunities = value;
    }

}
