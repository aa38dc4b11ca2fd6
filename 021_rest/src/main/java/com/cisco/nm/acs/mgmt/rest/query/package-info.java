/**
 * Puts every JAXB type in this package into the given XML namespace.
 */
@XmlSchema(namespace = "query.rest.mgmt.acs.nm.cisco.com")
package com.cisco.nm.acs.mgmt.rest.query;

import javax.xml.bind.annotation.XmlSchema;
