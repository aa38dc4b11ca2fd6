/**
 * Sets the default XML namespace that JAXB uses for this package's types.
 */
@XmlSchema(namespace = "identity.rest.mgmt.acs.nm.cisco.com")
package com.cisco.nm.acs.mgmt.rest.identity;

import javax.xml.bind.annotation.XmlSchema;
