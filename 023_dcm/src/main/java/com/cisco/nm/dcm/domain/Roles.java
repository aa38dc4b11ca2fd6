/*
 * Holds a named role with its creator, its Organization, and raw sets of permissions and user
 * groups. Only the id has a String setter that converts through PojoUtil; the other values are
 * stored as given. It does not implement PojoIf.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Roles implements Serializable {
	
	private Long Id;
	private String Name;
	private String Creator;

    
    private Organization Orgid;
    
    /**
     * Both sets are raw types stored and returned by reference, so callers share and may change
     * the same collection. They stay null until set.
     */
    private Set Permissions;
    
    private Set Usergroups;
    
 
	
    public Roles() {
    }

    public Roles(
		Long Id
	) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }
    
    public void setId(String s) {
        this.setId(PojoUtil.strToLong(s));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

 
    public String getName() { 
        return this.Name;
    }
    

    public void setName(String Name) {
        this.Name = Name;
    }

 
    public String getCreator() { 
        return this.Creator;
    }
    

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public Organization getOrgid() {
        return this.Orgid;
    }

    
    public void setOrgid(Organization Orgid) {
        this.Orgid = Orgid;
    }

    
    public Set getPermissions() {
        return Permissions;
    }

    
    public void setPermissions(Set Permissions) {
        this.Permissions = Permissions;
    }

    
    public Set getUsergroups() {
        return Usergroups;
    }

    
    public void setUsergroups(Set Usergroups) {
        this.Usergroups = Usergroups;
    }


}
