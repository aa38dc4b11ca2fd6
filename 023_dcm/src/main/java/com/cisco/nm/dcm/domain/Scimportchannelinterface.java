/*
 * Holds the settings of one port-channel interface as serializable state: an id, a number held in
 * Internumber, description, load-balance and admin-status text, port type, VLAN values and a
 * Virtualcontext reference. Numeric fields accept either their typed value or a String, and the
 * String setter converts through PojoUtil and then delegates to the typed one. Nothing is
 * validated or derived, so every getter returns the last value set, or null.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Scimportchannelinterface implements Serializable {

     private Long Id;
     private Integer Internumber;
     private String Description;
     private String Loadbalance;
     private String Adminstatus;
     private String Porttype;
     private Integer Ftvlan;
     private Integer Accessvlan;
     private Integer Trunknativevlan;
     /**
      * Stored as free text with one setter, unlike the integer VLAN fields next to it, which go
      * through PojoUtil conversion.
      */
     private String Trunkallowedvlan;
     private Virtualcontext Vcid;

    /**
     * Leaves all fields null until setters are called.
     */
    public Scimportchannelinterface() {
    }

    public Scimportchannelinterface( Long Id) {
       this.Id = Id;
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
    public Integer getInternumber() {
        return this.Internumber;
    }
    
    /**
     * Converts through PojoUtil.strToInteger and then calls setInternumber(Integer), so the String
     * and Integer paths always store into the same field.
     */
    public void setInternumber(String Internumber) {
        this.setInternumber(PojoUtil.strToInteger(Internumber));  
    }    
    public void setInternumber(Integer Internumber) {
        this.Internumber = Internumber;
    }
    public String getDescription() {
        return this.Description;
    }
    
    public void setDescription(String Description) {
        this.Description = Description;
    }
    public String getLoadbalance() {
        return this.Loadbalance;
    }
    
    public void setLoadbalance(String Loadbalance) {
        this.Loadbalance = Loadbalance;
    }
    public String getAdminstatus() {
        return this.Adminstatus;
    }
    
    public void setAdminstatus(String Adminstatus) {
        this.Adminstatus = Adminstatus;
    }
    public String getPorttype() {
        return this.Porttype;
    }
    
    public void setPorttype(String Porttype) {
        this.Porttype = Porttype;
    }
    public Integer getFtvlan() {
        return this.Ftvlan;
    }
    
    public void setFtvlan(String Ftvlan) {
        this.setFtvlan(PojoUtil.strToInteger(Ftvlan));  
    }    
    public void setFtvlan(Integer Ftvlan) {
        this.Ftvlan = Ftvlan;
    }
    public Integer getAccessvlan() {
        return this.Accessvlan;
    }
    
    public void setAccessvlan(String Accessvlan) {
        this.setAccessvlan(PojoUtil.strToInteger(Accessvlan));  
    }    
    public void setAccessvlan(Integer Accessvlan) {
        this.Accessvlan = Accessvlan;
    }
    public Integer getTrunknativevlan() {
        return this.Trunknativevlan;
    }
    
    public void setTrunknativevlan(String Trunknativevlan) {
        this.setTrunknativevlan(PojoUtil.strToInteger(Trunknativevlan));  
    }    
    public void setTrunknativevlan(Integer Trunknativevlan) {
        this.Trunknativevlan = Trunknativevlan;
    }
    public String getTrunkallowedvlan() {
        return this.Trunkallowedvlan;
    }
    
    public void setTrunkallowedvlan(String Trunkallowedvlan) {
        this.Trunkallowedvlan = Trunkallowedvlan;
    }
    public Virtualcontext getVcid() {
        return this.Vcid;
    }
    
    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }




}
