package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a parametermap_compress_useragent
 */
public class ParametermapCompressUseragent implements PojoIf, Serializable {

	private Long Id;
	private String Useragent;
	private Parametermap Parametermapid;

	public ParametermapCompressUseragent() { 
	}
	
	public ParametermapCompressUseragent(Long Id) {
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
	 * get the value of the useragent
	 */
	public String getUseragent() {
		return this.Useragent;
	}
	
	/**
	 * Set the object's useragent from the string passed in.
	 */
	public void setUseragent(String Useragent) {
		this.Useragent = Useragent;
	}
	

	/**
	 * get the value of the parametermapid
	 */
	public Parametermap getParametermapid() {
		return this.Parametermapid;
	}
	
	/**
	 * Set the object's parametermapid from the supplied Parametermap
	 */
	public void setParametermapid(Parametermap Parametermapid) {
		this.Parametermapid = Parametermapid;
	}
	
	/**
	 * Get the natural key for the entity.
	 */
	public String getNaturalKey() {  
		// The user agent text is the key as it stands, without trimming or a change of case.
		return getUseragent();
	}
    /**
     * This links the entry to its owning map. Any container that is not a Parametermap fails the
     * cast.
     */
    public void setContainerObject(PojoIf pojo) {
        setParametermapid((Parametermap)pojo);
    }
}
