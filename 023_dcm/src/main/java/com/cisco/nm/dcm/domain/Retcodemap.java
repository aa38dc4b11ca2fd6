/*
 * Describes a return code range for a Serverfarm, bounded by Lowest and Highest, with a type
 * string and threshold, reset and resume-service values. Each numeric field has a String setter
 * that converts through PojoUtil and hands the result to the typed setter. It does not implement
 * PojoIf, so it has no natural key or container hook.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Retcodemap implements Serializable {
	
	private Long Id;
	/**
	 * Lowest and Highest are stored independently. Nothing here checks that Lowest is at most
	 * Highest, so a range of 500 to 400 is kept as given.
	 */
	private Integer Lowest;
	private Integer Highest;
	private String Type;
	private Long Threshold;
	private Long Reset;
	private Long Resumeservice;

    
    /**
     * The owning server farm. With no container hook in this class, callers must set it through
     * setServerfarmid.
     */
    private Serverfarm Serverfarmid;
    
 
	
    public Retcodemap() {
    }

    public Retcodemap(
		Long Id
	) {
        this.Id = Id;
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

 
    public Integer getLowest() { 
        return this.Lowest;
    }
    
    public void setLowest(String s) {
        this.setLowest(PojoUtil.strToInteger(s));
    }

    public void setLowest(Integer Lowest) {
        this.Lowest = Lowest;
    }

 
    public Integer getHighest() { 
        return this.Highest;
    }
    
    public void setHighest(String s) {
        this.setHighest(PojoUtil.strToInteger(s));
    }

    public void setHighest(Integer Highest) {
        this.Highest = Highest;
    }

 
    public String getType() { 
        return this.Type;
    }
    

    public void setType(String Type) {
        this.Type = Type;
    }

 
    public Long getThreshold() { 
        return this.Threshold;
    }
    
    public void setThreshold(String s) {
        this.setThreshold(PojoUtil.strToLong(s));
    }

    public void setThreshold(Long Threshold) {
        this.Threshold = Threshold;
    }

 
    public Long getReset() { 
        return this.Reset;
    }
    
    public void setReset(String s) {
        this.setReset(PojoUtil.strToLong(s));
    }

    public void setReset(Long Reset) {
        this.Reset = Reset;
    }

 
    public Long getResumeservice() { 
        return this.Resumeservice;
    }
    
    public void setResumeservice(String s) {
        this.setResumeservice(PojoUtil.strToLong(s));
    }

    public void setResumeservice(Long Resumeservice) {
        this.Resumeservice = Resumeservice;
    }

    public Serverfarm getServerfarmid() {
        return this.Serverfarmid;
    }

    
    public void setServerfarmid(Serverfarm Serverfarmid) {
        this.Serverfarmid = Serverfarmid;
    }


}
