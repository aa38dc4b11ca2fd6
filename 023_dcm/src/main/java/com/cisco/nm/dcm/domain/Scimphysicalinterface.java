/*
 * Holds the settings of one physical interface as plain serializable state: an id, duplex and
 * speed text, channel-group and slot numbers, several VLAN values, admin status, interface name,
 * description, switchport mode, port operation and a link to a Virtualcontext. Each numeric field
 * has two setters: one stores the typed value, and the other takes a String, converts it through
 * PojoUtil and then calls the typed setter, so both paths end in the same field. No method checks
 * a value or ties one field to another, so each getter returns exactly what was last set, or null
 * if nothing was set.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Scimphysicalinterface implements Serializable {

     private Long Id;
     private String Duplexity;
     private String Speed;
     private Integer Channelgroupnum;
     private Integer Accessvlan;
     private Integer Trunknativevlan;
     /**
      * Unlike the other VLAN fields, this one is a String with a single setter, so no numeric
      * conversion is applied and the text is kept as given.
      */
     private String Trunkallowedvlan;
     private Integer Ftvlan;
     private String Adminstatus;
     private String Ifname;
     private String Description;
     private Integer Slotnum;
     private String Switchportmode;
     private String Portoperation;
     /**
      * Holds a reference to a whole Virtualcontext object rather than a number, and the setter
      * stores that reference unchanged.
      */
     private Virtualcontext Vcid;

    /**
     * Leaves every field null, so callers must fill the object through its setters.
     */
    public Scimphysicalinterface() {
    }

    /**
     * Sets only the id and leaves all other fields null.
     */
    public Scimphysicalinterface( Long Id) {
       this.Id = Id;
    }
    public Long getId() {
        return this.Id;
    }
    
    /**
     * Converts the text with PojoUtil.strToLong and passes the result to setId(Long), so any
     * change to how the id is stored only has to be made in the Long overload.
     */
    public void setId(String Id) {
        this.setId(PojoUtil.strToLong(Id));  
    }    
    public void setId(Long Id) {
        this.Id = Id;
    }
    public String getDuplexity() {
        return this.Duplexity;
    }
    
    public void setDuplexity(String Duplexity) {
        this.Duplexity = Duplexity;
    }
    public String getSpeed() {
        return this.Speed;
    }
    
    public void setSpeed(String Speed) {
        this.Speed = Speed;
    }
    public Integer getChannelgroupnum() {
        return this.Channelgroupnum;
    }
    
    public void setChannelgroupnum(String Channelgroupnum) {
        this.setChannelgroupnum(PojoUtil.strToInteger(Channelgroupnum));  
    }    
    public void setChannelgroupnum(Integer Channelgroupnum) {
        this.Channelgroupnum = Channelgroupnum;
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
    public Integer getFtvlan() {
        return this.Ftvlan;
    }
    
    public void setFtvlan(String Ftvlan) {
        this.setFtvlan(PojoUtil.strToInteger(Ftvlan));  
    }    
    public void setFtvlan(Integer Ftvlan) {
        this.Ftvlan = Ftvlan;
    }
    public String getAdminstatus() {
        return this.Adminstatus;
    }
    
    public void setAdminstatus(String Adminstatus) {
        this.Adminstatus = Adminstatus;
    }
    public String getIfname() {
        return this.Ifname;
    }
    
    public void setIfname(String Ifname) {
        this.Ifname = Ifname;
    }
    public String getDescription() {
        return this.Description;
    }
    
    public void setDescription(String Description) {
        this.Description = Description;
    }
    public Integer getSlotnum() {
        return this.Slotnum;
    }
    
    public void setSlotnum(String Slotnum) {
        this.setSlotnum(PojoUtil.strToInteger(Slotnum));  
    }    
    public void setSlotnum(Integer Slotnum) {
        this.Slotnum = Slotnum;
    }
    public String getSwitchportmode() {
        return this.Switchportmode;
    }
    
    public void setSwitchportmode(String Switchportmode) {
        this.Switchportmode = Switchportmode;
    }
    public String getPortoperation() {
        return this.Portoperation;
    }
    
    public void setPortoperation(String Portoperation) {
        this.Portoperation = Portoperation;
    }
    public Virtualcontext getVcid() {
        return this.Vcid;
    }
    
    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }




}
