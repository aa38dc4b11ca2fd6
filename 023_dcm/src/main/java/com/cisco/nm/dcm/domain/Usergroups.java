/*
 * A serializable group record with an id, a name, a description, a creator, an owning Organization
 * and three raw Sets for users, roles and domains. The id can be set from text, which PojoUtil
 * converts to a Long; the other fields are stored as given.
 */
package com.cisco.nm.dcm.domain;

/**
 * Usergroups POJO
 */
 public class Usergroups implements java.io.Serializable {
    private Long Id;
    private String Name;
    private String Description;
    private String Creator;
    private Organization Orgid;
    /**
     * Raw Sets returned and stored by reference, so their elements need casts.
     */
    private java.util.Set Users;
    private java.util.Set Roles;
    private java.util.Set Domains;

    /**
     * The no-argument constructor leaves every field null.
     */
    public Usergroups() {}
    /**
     * Sets only the id, for cases where a group is referred to by key alone.
     */
    public Usergroups(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return Id;
    }

    /**
     * Converts the text with PojoUtil.strToLong and passes the result to the Long overload.
     */
    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public Organization getOrgid() {
        return Orgid;
    }

    public void setOrgid(Organization Orgid) {
        this.Orgid = Orgid;
    }

    public java.util.Set getUsers() {
        return Users;
    }

    public void setUsers(java.util.Set Users) {
        this.Users = Users;
    }

    public java.util.Set getRoles() {
        return Roles;
    }

    public void setRoles(java.util.Set Roles) {
        this.Roles = Roles;
    }

    public java.util.Set getDomains() {
        return Domains;
    }

    public void setDomains(java.util.Set Domains) {
        this.Domains = Domains;
    }
 }
