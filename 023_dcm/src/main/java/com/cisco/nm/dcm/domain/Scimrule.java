/*
 * Holds one numbered rule of a Scimrole: an id, a rule number, permit and operation text, a
 * feature name and the owning role. Only getFeature transforms data; everything else stores and
 * returns values unchanged.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Scimrule implements Serializable {

     private Long Id;
     private Integer Rulenumber;
     private String Permitoperation;
     private String Operation;
     private String Feature;
     /**
      * Points back to the owning Scimrole, whose Scimrules set holds the other side of the link.
      */
     private Scimrole Roleid;

    public Scimrule() {
    }

    public Scimrule( Long Id) {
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
    public Integer getRulenumber() {
        return this.Rulenumber;
    }
    
    public void setRulenumber(String Rulenumber) {
        this.setRulenumber(PojoUtil.strToInteger(Rulenumber));  
    }    
    public void setRulenumber(Integer Rulenumber) {
        this.Rulenumber = Rulenumber;
    }
    public String getPermitoperation() {
        return this.Permitoperation;
    }
    
    public void setPermitoperation(String Permitoperation) {
        this.Permitoperation = Permitoperation;
    }
    public String getOperation() {
        return this.Operation;
    }
    
    public void setOperation(String Operation) {
        this.Operation = Operation;
    }
    /**
     * Stores the feature as given but translates three spellings on read. For example, a stored
     * "config_copy" comes back as "config-copy", "real" as "rserver" and "fault-tolerance" as
     * "fault-tolerant". Any other value, null included, is returned as is, because each check
     * calls equals on the literal and so never throws.
     */
    public String getFeature() {
        if ("config_copy".equals(this.Feature)) {
            return "config-copy";
        }else if ("real".equals(this.Feature)) {
            return "rserver";
        }else 
            if ("fault-tolerance".equals(this.Feature)) {
            return "fault-tolerant";
        }else{           
            return this.Feature;
        }
    }
    
    public void setFeature(String Feature) {
        this.Feature = Feature;
    }
    public Scimrole getRoleid() {
        return this.Roleid;
    }
    
    public void setRoleid(Scimrole Roleid) {
        this.Roleid = Roleid;
    }




}
