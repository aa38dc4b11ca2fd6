package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
 * Persistent entity that holds its rules and service policies as untyped sets. Its natural key is
 * the name.
 */
public class Policymap implements PojoIf, Serializable {

	//Fields    
     private Long Id;
     private String Name;
     private String Description;
     private String Matchtype;
     private Long Seqinterval;
     private Virtualcontext Virtualcontextid;
     private Set Servicepolicies;
     private Set Globalservicepolicies;
     private Set Policyrules;


    // Constructors

   	/** default constructor */
	public Policymap() {
	}
	
	/** constructor with ID only */
	public Policymap(Long Id) {
		this.Id = Id;
	}
	
    //Property accessors
	
	/**
	 * Get the Natural Key value of this Object.
	 * 
	 * @return String the natural key value
	 */
	public String getNaturalKey() {
		// The key is the name alone. It can be null, and PojoUtil.valueToString then passes that
		// null through.
		return getName();
	}
	    
    public Long getId() {
        return this.Id;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToLong to convert the value safely.
     * 
     * @param Id
     */
    
    public void setId(String Id) {
    	// A blank or null string clears the id to null; non-numeric text throws
    	// NumberFormatException.
    	setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getName() {
        return this.Name;
    }
    public void setName(String Name) {
        this.Name = Name;
    }
    public String getDescription() {
        return this.Description;
    }
    public void setDescription(String Description) {
        this.Description = Description;
    }
    public String getMatchtype() {
        return this.Matchtype;
    }
    public void setMatchtype(String Matchtype) {
        this.Matchtype = Matchtype;
    }
    public Long getSeqinterval() {
        return this.Seqinterval;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToLong to convert the value safely.
     * 
     * @param Seqinterval
     */
    
    public void setSeqinterval(String Seqinterval) {
    	// A blank string stores null rather than failing; non-numeric text still throws.
    	setSeqinterval(PojoUtil.strToLong(Seqinterval));
    }

    public void setSeqinterval(Long Seqinterval) {
        this.Seqinterval = Seqinterval;
    }
    
    public Virtualcontext getVirtualcontextid() {
        return this.Virtualcontextid;
    }
    public void setVirtualcontextid(Virtualcontext Virtualcontextid) {
        this.Virtualcontextid = Virtualcontextid;
    }
    
    public Set getServicepolicies() {
    	return this.Servicepolicies;
    }
    
    public void setServicepolicies(Set Servicepolicies) {
    	this.Servicepolicies = Servicepolicies;
    }
    
    public Set getGlobalservicepolicies() {
    	return this.Globalservicepolicies;
    }
    
    public void setGlobalservicepolicies(Set Globalservicepolicies) {
    	this.Globalservicepolicies = Globalservicepolicies;
    }

    public Set getPolicyrules() {
        return this.Policyrules;
    }
    
    public void setPolicyrules(Set Policyrules) {
        this.Policyrules = Policyrules;
    }
}
