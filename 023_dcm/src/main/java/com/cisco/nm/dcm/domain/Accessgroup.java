package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
     * Stores the configuration details of Access-group  * which is employed at the interface level to apply Access Control List rules to filter the traffic. 

 * Depends on Accesslist
*/
public class Accessgroup implements PojoIf, Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Ruledirection;

    /** nullable persistent field */
    private Accesslist Aclid;

    /** nullable persistent field */
    private Trinityvlan Trinityvlanid;


    
    public Accessgroup() {super();}

    /** Sets identifier.*/
    public Accessgroup(Long id) {this.Id = id;}


    /**
     * Throws NullPointerException when no Accesslist is set; a null direction yields the text
     * "null".
     */
    public String getNaturalKey() {
	// Example: ACL "web" with direction "in" gives "web#in".
	return (getAclid().getAclname()+"#"+ getRuledirection());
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
    /** Returns Ruledirection property*/
    public String getRuledirection(){return this.Ruledirection;}

    /** Set Ruledirection property*/
    public void setRuledirection(String rhs){
	this.Ruledirection=rhs;
    }
    /** Returns Aclid property*/
    public Accesslist getAclid(){return this.Aclid;}

    /** Set Aclid property*/
    public void setAclid(Accesslist rhs){
	this.Aclid=rhs;
    }
    /** Returns Trinityvlanid property*/
    public Trinityvlan getTrinityvlanid(){return this.Trinityvlanid;}

    /** Set Trinityvlanid property*/
    public void setTrinityvlanid(Trinityvlan rhs){
	this.Trinityvlanid=rhs;
    }
}
