/*
 * Models a network device for JAXB marshalling and Java serialization. It extends BaseObject with
 * IP subnets, RADIUS and TACACS connection objects, and GroupInfo and AttributeInfo arrays. Each
 * field is null until its setter runs. The setters store the given array or object itself, so
 * later changes made by the caller show through.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import com.cisco.nm.acs.mgmt.rest.common.AttributeInfo;
import com.cisco.nm.acs.mgmt.rest.common.BaseObject;
import com.cisco.nm.acs.mgmt.rest.common.GroupInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "Device")
public class Device extends BaseObject implements Serializable {
    
    /**
     * The arrays may be null or empty, and nothing here checks their length or contents.
     */
    private IPSubnetType[] subnets;
    private RADIUSConnection radiusConnection;
    private TACACSConnection tacacsConnection;
    private GroupInfo[] groupInfo;
    private AttributeInfo[] attributeInfo;

    public GroupInfo[] getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo[] groupInfo) {
        this.groupInfo = groupInfo;
    }

    public IPSubnetType[] getSubnets() {
        return subnets;
    }

    public void setSubnets(IPSubnetType[] subnets) {
        this.subnets = subnets;
    }

    public RADIUSConnection getRadiusConnection() {
        return radiusConnection;
    }

    public void setRadiusConnection(RADIUSConnection radiusConnection) {
        this.radiusConnection = radiusConnection;
    }

    public TACACSConnection getTacacsConnection() {
        return tacacsConnection;
    }

    public void setTacacsConnection(TACACSConnection tacacsConnection) {
        this.tacacsConnection = tacacsConnection;
    }

    public AttributeInfo[] getAttributeInfo() {
        return attributeInfo;
    }

    public void setAttributeInfo(AttributeInfo[] attributeInfo) {
        this.attributeInfo = attributeInfo;
    }

    
}
