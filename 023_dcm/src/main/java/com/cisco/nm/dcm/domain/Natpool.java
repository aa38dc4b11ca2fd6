package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
 * A class representing a natpool
 */
public class Natpool implements PojoIf, Serializable {

	/**
	 * Natpool has no other identity field, so a pool with no natid gets the natural key "null" and
	 * every such pool shares it.
	 */
	private Long Id;
	private Integer Natid;
	private String Startipaddress;
	private String Endipaddress;
	private String Netmask;
	private Boolean Ispat;
	private Trinityvlan Trinityvlanid;
	private Set L3L4ClassificationActions;

	public Natpool() { 
	}
	
	public Natpool(Long Id) {
		this.Id = Id;
	}
	/**
	 * Get the natural key for the entity.
	 * Override getNaturalKey in PojoIf.
	 */
	public String getNaturalKey() { 
		// Concatenation with "" turns a null natid into the text "null" and never throws. Natid 5
		// gives the key "5".
		return "" + getNatid();
	}
	
	/**
	 * Get the object's id.
	 */
	public Long getId() {
		return this.Id;
	}
	/**
	 * Set the object's Id to the specified string
	 */
	public void setId(String Id) {
		// The string goes through PojoUtil.strToLong, and the result is stored as given by the
		// Long overload.
		setId(PojoUtil.strToLong(Id));
	}
	/**
	 * Set the object's Id to the specified Long
	 */
	public void setId(Long Id) {
		this.Id = Id;
	}

	/**
	 * get the value of the natid
	 */
	public Integer getNatid() {
		return this.Natid;
	}
	
	/**
	 * Set the object's natid from the string passed in.
	 */
	public void setNatid(String Natid) {
		setNatid(PojoUtil.strToInteger(Natid));
	}
	
	/**
	 * Set the object's natid from the supplied Integer
	 */
	public void setNatid(Integer Natid) {
		this.Natid = Natid;
	}

	/**
	 * get the value of the startipaddress
	 */
	public String getStartipaddress() {
		return this.Startipaddress;
	}
	
	/**
	 * Set the object's startipaddress from the string passed in.
	 */
	public void setStartipaddress(String Startipaddress) {
		this.Startipaddress = Startipaddress;
	}
	

	/**
	 * get the value of the endipaddress
	 */
	public String getEndipaddress() {
		return this.Endipaddress;
	}
	
	/**
	 * Set the object's endipaddress from the string passed in.
	 */
	public void setEndipaddress(String Endipaddress) {
		this.Endipaddress = Endipaddress;
	}
	

	/**
	 * get the value of the netmask
	 */
	public String getNetmask() {
		return this.Netmask;
	}
	
	/**
	 * Set the object's netmask from the string passed in.
	 */
	public void setNetmask(String Netmask) {
		this.Netmask = Netmask;
	}
	

	/**
	 * get the value of the ispat
	 */
	public Boolean isIspat() {
		// The Boolean wrapper is returned, so it can be null. Unboxing it in a condition throws
		// NullPointerException.
		return this.Ispat;
	}
	
	/**
	 * Set the object's ispat from the string passed in.
	 */
	public void setIspat(String Ispat) {
		setIspat(PojoUtil.strToBoolean(Ispat));
	}
	
	/**
	 * Set the object's ispat from the supplied Boolean
	 */
	public void setIspat(Boolean Ispat) {
		this.Ispat = Ispat;
	}
	

	/**
	 * get the value of the trinityvlanid
	 */
	public Trinityvlan getTrinityvlanid() {
		return this.Trinityvlanid;
	}
	
	/**
	 * Set the object's trinityvlanid from the supplied Trinityvlan
	 */
	public void setTrinityvlanid(Trinityvlan Trinityvlanid) {
		this.Trinityvlanid = Trinityvlanid;
	}
	
    /**
     * The set is raw and is handed out without a copy, so changes made by the caller show up in
     * this pool.
     */
    public Set getL3L4ClassificationActions() {
        return L3L4ClassificationActions;
    }
    public void setL3L4ClassificationActions(Set L3L4ClassificationActions) {
        this.L3L4ClassificationActions = L3L4ClassificationActions;
    }
}
