package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
         * Contains ARP details 

 * Depends on Trinityvlan
*/
public class Arpipaddress implements PojoIf, Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Arpipaddress;

    /** nullable persistent field */
    private String Arpmacaddress;

    /** nullable persistent field */
    private Trinityvlan Trinityvlanid;


    
    public Arpipaddress() {super();}

    /** Sets identifier.*/
    public Arpipaddress(Long id) {this.Id = id;}


    /**
     * The ARP IP address is the natural key; the MAC address plays no part in it.
     */
    public String getNaturalKey() {
	return getArpipaddress();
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
    /** Returns Arpipaddress property*/
    public String getArpipaddress(){return this.Arpipaddress;}

    /** Set Arpipaddress property*/
    public void setArpipaddress(String rhs){
	this.Arpipaddress=rhs;
    }
    /** Returns Arpmacaddress property*/
    public String getArpmacaddress(){return this.Arpmacaddress;}

    /** Set Arpmacaddress property*/
    public void setArpmacaddress(String rhs){
	this.Arpmacaddress=rhs;
    }
    /** Returns Trinityvlanid property*/
    public Trinityvlan getTrinityvlanid(){return this.Trinityvlanid;}

    /** Set Trinityvlanid property*/
    public void setTrinityvlanid(Trinityvlan rhs){
	this.Trinityvlanid=rhs;
    }
}
