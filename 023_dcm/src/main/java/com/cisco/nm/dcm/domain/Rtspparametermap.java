/*
 * Holds a named parameter map for a Virtualcontext, with a case-insensitivity flag and a maximum
 * header parse length. As a PojoIf, its natural key is the name alone. The flag and the length
 * have String setters that convert through PojoUtil before the typed setters store them.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Rtspparametermap implements PojoIf, Serializable {
	
	private Long Id;
	private String Name;
	private Boolean Rtspcaseinsensitive;
	private Integer Rtspheadermaxparselength;

    
    /**
     * The owning Virtualcontext is not part of the natural key.
     */
    private Virtualcontext Vcid;
    
 
	
    public Rtspparametermap() {
    }

    public Rtspparametermap(
		Long Id
	) {
        this.Id = Id;
    }

    
    public String
    getNaturalKey() {
        return getName();
    }

    public Long getId() {
        return this.Id;
    }
    
    public void setId(String s) {
        this.setId(PojoUtil.strToLong(s));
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

 
    /**
     * Returns a Boolean object rather than a boolean, so an unset flag comes back as null and
     * unboxing it in a condition would throw.
     */
    public Boolean isRtspcaseinsensitive() { 
        return this.Rtspcaseinsensitive;
    }
    
    public void setRtspcaseinsensitive(String s) {
        this.setRtspcaseinsensitive(PojoUtil.strToBoolean(s));
    }

    public void setRtspcaseinsensitive(Boolean Rtspcaseinsensitive) {
        this.Rtspcaseinsensitive = Rtspcaseinsensitive;
    }

 
    public Integer getRtspheadermaxparselength() { 
        return this.Rtspheadermaxparselength;
    }
    
    public void setRtspheadermaxparselength(String s) {
        this.setRtspheadermaxparselength(PojoUtil.strToInteger(s));
    }

    public void setRtspheadermaxparselength(Integer Rtspheadermaxparselength) {
        this.Rtspheadermaxparselength = Rtspheadermaxparselength;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    
    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }


}
