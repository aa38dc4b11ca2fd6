package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
     * Defines the Access Control List (ACL) which is relevant for both IP based and EtherType based ACLs. 
There could be multiple group of Access Control Entries (ACEs). Action (permit/deny is tied with ACE IPv4 address tuple definitions 
*/
public class Accesslist implements PojoIf, Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Aclname;

    /** nullable persistent field */
    private String Acltype;

    /** nullable persistent field */
    private String Remark;

    /** nullable persistent field */
    private Virtualcontext Vcid;

    /** persistent field */
    private Set Ethertypeaclentries;

    /** persistent field */
    private Set L3L4ClassificationMatchconditions;

    /** persistent field */
    private Set Extendedaclentries;

    /** persistent field */
    private Set Accessgroups;


    
    /**
     * No-argument constructor leaves every field, including the Sets, null.
     */
    public Accesslist() {super();}

    /** Sets identifier.*/
    public Accesslist(Long id) {this.Id = id;}


    /**
     * The ACL name alone is the natural key, so names must be unique wherever natural keys are
     * compared.
     */
    public String getNaturalKey() {
	return getAclname();
    }


    
    /** Returns identifier.*/
    public Long getId() {return this.Id;}

    /** Set id property*/
    public void setId(String rhs){
	// Text form of the id, converted through PojoUtil.strToLong.
	setId(PojoUtil.strToLong(rhs));
    }

    /** Set id property. Delegation Method*/
    public void setId(Long rhs){
	this.Id = rhs;
    }
    /** Returns Aclname property*/
    public String getAclname(){return this.Aclname;}

    /** Set Aclname property*/
    public void setAclname(String rhs){
	this.Aclname=rhs;
    }
    /** Returns Acltype property*/
    public String getAcltype(){return this.Acltype;}

    /** Set Acltype property*/
    public void setAcltype(String rhs){
	this.Acltype=rhs;
    }
    /** Returns Remark property*/
    public String getRemark(){return this.Remark;}

    /** Set Remark property*/
    public void setRemark(String rhs){
	this.Remark=rhs;
    }
    /** Returns Vcid property*/
    public Virtualcontext getVcid(){return this.Vcid;}

    /** Set Vcid property*/
    public void setVcid(Virtualcontext rhs){
	this.Vcid=rhs;
    }
    /** Returns Ethertypeaclentries property*/
    public Set getEthertypeaclentries(){return this.Ethertypeaclentries;}

    /** Set Ethertypeaclentries property*/
    public void setEthertypeaclentries(Set rhs){
	this.Ethertypeaclentries=rhs;
    }
    /** Returns L3L4ClassificationMatchconditions property*/
    public Set getL3L4ClassificationMatchconditions(){return this.L3L4ClassificationMatchconditions;}

    /** Set L3L4ClassificationMatchconditions property*/
    public void setL3L4ClassificationMatchconditions(Set rhs){
	this.L3L4ClassificationMatchconditions=rhs;
    }
    /** Returns Extendedaclentries property*/
    public Set getExtendedaclentries(){return this.Extendedaclentries;}

    /** Set Extendedaclentries property*/
    public void setExtendedaclentries(Set rhs){
	this.Extendedaclentries=rhs;
    }
    /** Returns Accessgroups property*/
    public Set getAccessgroups(){return this.Accessgroups;}

    /** Set Accessgroups property*/
    public void setAccessgroups(Set rhs){
	this.Accessgroups=rhs;
    }
}
