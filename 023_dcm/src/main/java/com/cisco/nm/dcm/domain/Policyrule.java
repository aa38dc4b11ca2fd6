package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
 * Rule entity that belongs to one Policymap. Its natural key is the sequence number.
 */
public class Policyrule implements PojoIf, Serializable {

	//Fields    
     private Long Id;
     private Long Seqno;
     private Boolean Classdefault;
     private String Description;
     private Policymap Policymapid;
     private Set Actions;

    // Constructors

   	/** default constructor */
	public Policyrule() {
	}
	
	/** constructor with ID only */
	public Policyrule(Long Id) {
		this.Id = Id;
	}
	
    //Property accessors
	
	/**
	 * Get the Natural Key value of this Object.
	 * 
	 * @return String the natural key value
	 */
	public String getNaturalKey() {
		// A missing sequence number gives "0", so an unnumbered rule and a rule numbered 0 share
		// the same key.
		Long seqno = getSeqno();
		if (seqno == null)	{
			return "0";
		}
		return getSeqno().toString();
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
    	setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }
    
    public Long getSeqno() {
        return this.Seqno;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToLong to convert the value safely.
     * 
     * @param Seqno
     */
    
    public void setSeqno(String Seqno) {
    	// A blank string clears the sequence number, so the natural key then reads "0".
    	setSeqno(PojoUtil.strToLong(Seqno));
    }

    public void setSeqno(Long Seqno) {
        this.Seqno = Seqno;
    }
    
    /**
     * Returns a Boolean that may be null; unboxing it without a check throws NullPointerException.
     */
    public Boolean isClassdefault() {
        return this.Classdefault;
    }
    
    /**
     * This method is to take care of the situation, 
     * when the string is empty (i.e., no value).
     * Use PojoUtil.strToBoolean to convert the value safely.
     * 
     * @param Classdefault
     */
    
    public void setClassdefault(String Classdefault) {
    	// Any non-blank text other than "true" in any case stores false; a blank string stores
    	// null.
    	setClassdefault(PojoUtil.strToBoolean(Classdefault));
    }

    public void setClassdefault(Boolean Classdefault) {
        this.Classdefault = Classdefault;
    }
    
    public String getDescription() {
        return this.Description;
    }
    public void setDescription(String Description) {
        this.Description = Description;
    }
    
    public Policymap getPolicymapid() {
        return this.Policymapid;
    }
    
    public void setPolicymapid(Policymap Policymapid) {
        this.Policymapid = Policymapid;
    }
    public Set getActions() {
        return this.Actions;
    }
    
    public void setActions(Set Actions) {
        this.Actions = Actions;
    }
}
