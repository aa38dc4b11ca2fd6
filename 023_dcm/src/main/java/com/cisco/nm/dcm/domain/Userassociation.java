/*
 * A serializable pair of references that ties one Users object to one Usergroups object.
 */
package com.cisco.nm.dcm.domain;

/**
 * Userassociation POJO linking a user to a user group
 */
 public class Userassociation implements java.io.Serializable {
    /**
     * Both references are null until they are set.
     */
    private Usergroups Usergroupid;
    private Users Userid;

    public Usergroups getUsergroupid() {
        return Usergroupid;
    }

    public void setUsergroupid(Usergroups Usergroupid) {
        this.Usergroupid = Usergroupid;
    }

    public Users getUserid() {
        return Userid;
    }

    public void setUserid(Users Userid) {
        this.Userid = Userid;
    }
 }
