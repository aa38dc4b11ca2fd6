package com.cisco.nm.acs.mgmt.rest.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * One group an object belongs to: the group type and the group's name within it.
 */
@XmlType(name = "GroupInfo")
public class GroupInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupType;
    private String groupName;

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
