/*
 * Abstract base for query criteria. @XmlSeeAlso adds the listed subclasses to the JAXB context, so
 * a criteria field can hold either one.
 */
package com.cisco.nm.acs.mgmt.rest.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ SimpleFilter.class, AndFilter.class })
public abstract class AbstractFilter {

}
