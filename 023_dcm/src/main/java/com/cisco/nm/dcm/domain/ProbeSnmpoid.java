/*
 * Describes one OID entry attached to a Probe: its name, a maximum, a threshold, a percentile
 * flag, a weight and an id. Each numeric and flag field has a String setter that converts the text
 * through PojoUtil and forwards to the typed setter, so text input and typed values end in the
 * same field. The class only stores these values; it never compares the threshold with the
 * maximum.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class ProbeSnmpoid implements Serializable {
	
	private Long Id;
	private String Oidname;
	private Long Max;
	private Long Threshold;
	private Boolean Percentile;
	private Integer Weight;

    
    private Probe Probeid;
    
 
	
    public ProbeSnmpoid() {
    }

    public ProbeSnmpoid(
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

 
    public String getOidname() { 
        return this.Oidname;
    }
    

    public void setOidname(String Oidname) {
        this.Oidname = Oidname;
    }

 
    public Long getMax() { 
        return this.Max;
    }
    
    public void setMax(String s) {
        this.setMax(PojoUtil.strToLong(s));
    }

    public void setMax(Long Max) {
        this.Max = Max;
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

 
    /**
     * Named isPercentile but returns a Boolean object, so callers get null when the flag was never
     * set, and unboxing that directly would throw.
     */
    public Boolean isPercentile() { 
        return this.Percentile;
    }
    
    public void setPercentile(String s) {
        this.setPercentile(PojoUtil.strToBoolean(s));
    }

    public void setPercentile(Boolean Percentile) {
        this.Percentile = Percentile;
    }

 
    public Integer getWeight() { 
        return this.Weight;
    }
    
    public void setWeight(String s) {
        this.setWeight(PojoUtil.strToInteger(s));
    }

    public void setWeight(Integer Weight) {
        this.Weight = Weight;
    }


    public Probe getProbeid() {
        return this.Probeid;
    }

    
    public void setProbeid(Probe Probeid) {
        this.Probeid = Probeid;
    }


}
