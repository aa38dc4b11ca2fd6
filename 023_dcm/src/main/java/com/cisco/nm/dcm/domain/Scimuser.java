/*
 * Holds one user account: an id, username, expiry date as text, a password encryption number, the
 * password, a Virtualcontext, a role and a set of domain links. Through PojoIf it uses the
 * username as its natural key, and it builds a separate user id from a hash of that username.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Scimuser implements PojoIf, Serializable {

     private Long Id;
     private String Username;
     private String Expirydate;
     private Integer Passwordencryption;
     private String Password;
     private Virtualcontext Vcid;
     /**
      * Points to the Scimrole whose Scimusers set holds this user.
      */
     private Scimrole Roleid;
     private Set Scimuserdomainmaps;

    public Scimuser() {
    }

    public Scimuser( Long Id) {
       this.Id = Id;
    }

    @java.lang.Override
    public String getNaturalKey() {
        return this.getUsername();
    }
    public Long getId() {
        return this.Id;
    }

    /**
     * Computed on every call from a one-element array holding Username, passed to
     * PojoUtil.generateHashCode and prefixed with "User-", so it always follows the current
     * username.
     */
    public String getUserId(){
        return "User-" + PojoUtil.generateHashCode(new String[]{Username});
    }

    /**
     * Stores nothing, so getUserId keeps deriving its value from Username whatever is passed here.
     */
    public void setUserId(String userId){
        
    }

    public void setId(Long Id) {
        this.Id = Id;
    }
    public String getUsername() {
        return this.Username;
    }
    
    public void setUsername(String Username) {
        this.Username = Username;
    }
    public String getExpirydate() {
        return this.Expirydate;
    }
    
    public void setExpirydate(String Expirydate) {
        this.Expirydate = Expirydate;
    }
    public Integer getPasswordencryption() {
        return this.Passwordencryption;
    }
    
    public void setPasswordencryption(String Passwordencryption) {
        this.setPasswordencryption(PojoUtil.strToInteger(Passwordencryption));  
    }    
    public void setPasswordencryption(Integer Passwordencryption) {
        this.Passwordencryption = Passwordencryption;
    }
    public String getPassword() {
        return this.Password;
    }
    
    public void setPassword(String Password) {
        this.Password = Password;
    }
    public Virtualcontext getVcid() {
        return this.Vcid;
    }
    
    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }
    public Scimrole getRoleid() {
        return this.Roleid;
    }
    
    public void setRoleid(Scimrole Roleid) {
        this.Roleid = Roleid;
    }
    public Set getScimuserdomainmaps() {
        return this.Scimuserdomainmaps;
    }
    
    public void setScimuserdomainmaps(Set Scimuserdomainmaps) {
        this.Scimuserdomainmaps = Scimuserdomainmaps;
    }




}
