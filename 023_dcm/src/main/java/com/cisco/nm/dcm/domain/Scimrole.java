/*
 * Holds one role: an id, its name, description, role information text, a Virtualcontext, and two
 * sets that link it to Scimrule and Scimuser objects. Through PojoIf it exposes its role name as
 * the natural key.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Scimrole implements PojoIf, Serializable {

     private Long Id;
     private String Rolename;
     private String Description;
     private String Roleinfo;
     private Virtualcontext Vcid;
     /**
      * Both sets are raw and stored by reference; the setters keep the caller's own Set object.
      */
     private Set Scimrules;
     private Set Scimusers;

    public Scimrole() {
    }

    
    public Scimrole( Long Id) {
       this.Id = Id;
    }
    
    @java.lang.Override
    public String getNaturalKey() {
        return this.getRolename();
    }
    
    public Long getId() {
        return this.Id;
    }
    
    public void setId(String Id) {
        this.setId(PojoUtil.strToLong(Id));  
    }    
    public void setId(Long Id) {
        this.Id = Id;
    }
    public String getRolename() {
        return this.Rolename;
    }
    
    public void setRolename(String Rolename) {
        this.Rolename = Rolename;
    }
    public String getDescription() {
        return this.Description;
    }
    
    public void setDescription(String Description) {
        this.Description = Description;
    }
    public String getRoleinfo() {
        return this.Roleinfo;
    }
    
    public void setRoleinfo(String Roleinfo) {
        this.Roleinfo = Roleinfo;
    }
    public Virtualcontext getVcid() {
        return this.Vcid;
    }
    
    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }
    public Set getScimrules() {
        return this.Scimrules;
    }
    
    public void setScimrules(Set Scimrules) {
        this.Scimrules = Scimrules;
    }
    public Set getScimusers() {
        return this.Scimusers;
    }
    
    public void setScimusers(Set Scimusers) {
        this.Scimusers = Scimusers;
    }




}
