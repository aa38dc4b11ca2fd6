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
 * <p>
 * Java class for avasDefUpdateRemediationImpl complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="avasDefUpdateRemediationImpl">
 *   &lt;complexContent>
 *     &lt;extension base="avasDefUpdateRemediation">
 *       &lt;sequence>
 *         &lt;group ref="avasDefUpdateRemediationImpl"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "avasDefUpdateRemediationImpl", propOrder = { "rest" })
public class AvasDefUpdateRemediationImpl extends AvasDefUpdateRemediation {

    // One list holds both element kinds in document order. Each entry's getName() tells
    // productName from remediationOption, and the order is kept on output.
    @XmlElementRefs( { @XmlElementRef(name = "productName", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "remediationOption", type = JAXBElement.class, required = false) })
    protected List<JAXBElement<String>> rest;

    /**
     * Gets the rest of the content model.   Objects of the following type(s) are allowed in the list <object> {@link JAXBElement }{@code <}{@link String }{@code >}
     * <object> {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public List<JAXBElement<String>> getRest() {
        // Created lazily so callers always get a live list. Entries are added to the returned
        // list, because there is no setter.
        if (rest == null) {
            rest = new ArrayList<JAXBElement<String>>();
        }
        // Returns the field itself, not a copy, so changes made by the caller become part of the
        // object.
        return this.rest;
    }

}
