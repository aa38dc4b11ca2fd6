package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
 * A class representing a objectgroup
 */
public class Objectgroup implements Serializable {

	/**
	 * Objectgroup does not implement PojoIf and has no getNaturalKey, so code that works only on
	 * PojoIf objects cannot handle it.
	 */
	private Long Id;
	private String Objectgroupname;
	private String Description;
	private String Grouptype;
	private String Selectprotocol;
	private Virtualcontext Vcid;
	private Set Objectgrouphosts;
	private Set Objectgroupprotnumbers;
	private Set Objectgroupnetworks;
	private Set Objectgroupicmps;
	private Set Objectgroupprotocols;
	
    /**
     * These three sets have no getters or setters in this class.
     */
    private Set ExtendedaclentriesBySrcnwogid;
    private Set ExtendedaclentriesByDestnwogid;
    private Set ExtendedaclentriesByServiceogid;
	

	public Objectgroup() { 
	}
	
	public Objectgroup(Long Id) {
		this.Id = Id;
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
		setId(PojoUtil.strToLong(Id));
	}
	/**
	 * Set the object's Id to the specified Long
	 */
	public void setId(Long Id) {
		this.Id = Id;
	}

	/**
	 * get the value of the objectgroupname
	 */
	public String getObjectgroupname() {
		return this.Objectgroupname;
	}
	
	/**
	 * Set the object's objectgroupname from the string passed in.
	 */
	public void setObjectgroupname(String Objectgroupname) {
		this.Objectgroupname = Objectgroupname;
	}
	

	/**
	 * get the value of the description
	 */
	public String getDescription() {
		return this.Description;
	}
	
	/**
	 * Set the object's description from the string passed in.
	 */
	public void setDescription(String Description) {
		this.Description = Description;
	}
	

	/**
	 * get the value of the grouptype
	 */
	public String getGrouptype() {
		return this.Grouptype;
	}
	
	/**
	 * Set the object's grouptype from the string passed in.
	 */
	public void setGrouptype(String Grouptype) {
		this.Grouptype = Grouptype;
	}
	

	/**
	 * get the value of the selectprotocol
	 */
	public String getSelectprotocol() {
		return this.Selectprotocol;
	}
	
	/**
	 * Set the object's selectprotocol from the string passed in.
	 */
	public void setSelectprotocol(String Selectprotocol) {
		this.Selectprotocol = Selectprotocol;
	}
	

	/**
	 * get the value of the vcid
	 */
	public Virtualcontext getVcid() {
		return this.Vcid;
	}
	
	/**
	 * Set the object's vcid from the supplied Virtualcontext
	 */
	public void setVcid(Virtualcontext Vcid) {
		this.Vcid = Vcid;
	}
	
	/**
	 * Each member set is returned and stored by reference, with no copy and no check of element
	 * type. Whoever holds the set can change the group's members.
	 */
	public Set getObjectgrouphosts() {
        return Objectgrouphosts;
    }
    /**
     * Assigning here does not set the back reference on each host. Keeping Objectgroupid on the
     * members in step is the caller's job.
     */
    public void setObjectgrouphosts(Set objectgrouphosts) {
        Objectgrouphosts = objectgrouphosts;
    }
    public Set getObjectgroupnetworks() {
        return Objectgroupnetworks;
    }
    public void setObjectgroupnetworks(Set objectgroupnetworks) {
        Objectgroupnetworks = objectgroupnetworks;
    }
    public Set getObjectgroupprotnumbers() {
        return Objectgroupprotnumbers;
    }
    public void setObjectgroupprotnumbers(Set objectgroupprotnumbers) {
        Objectgroupprotnumbers = objectgroupprotnumbers;
    }
    public Set getObjectgroupicmps() {
        return Objectgroupicmps;
    }
    public void setObjectgroupicmps(Set objectgroupicmps) {
        Objectgroupicmps = objectgroupicmps;
    }
    public Set getObjectgroupprotocols() {
        return Objectgroupprotocols;
    }
    public void setObjectgroupprotocols(Set objectgroupprotocols) {
        Objectgroupprotocols = objectgroupprotocols;
    }
}
