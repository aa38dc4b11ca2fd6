/*
 * Adds no fields to IPSubnetBaseType. It only gives the type its own XML name and makes it
 * Java-serializable.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IPSubnetExcludeType")
public class IPSubnetExcludeType extends IPSubnetBaseType implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
}
