package com.cisco.acs.positron.migration.positronimporter.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the anti-virus and anti-spyware definition-update remediations, such as
 * {@link AvasDefUpdateRemediationImpl}: the remediation's id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "avasDefUpdateRemediation")
public abstract class AvasDefUpdateRemediation {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

}
