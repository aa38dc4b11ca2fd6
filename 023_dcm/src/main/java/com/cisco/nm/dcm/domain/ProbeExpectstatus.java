/*
 * Holds an expected status range for a probe as a minimum and a maximum value, plus an id and a
 * link back to the owning Probe. Each numeric field has a typed setter and a String setter. The
 * String setter converts the text through PojoUtil and then calls the typed one, so both input
 * paths store into the same field.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class ProbeExpectstatus implements Serializable {
	
	private Long Id;
	private Integer Expectstatusmin;
	private Integer Expectstatusmax;

    
    private Probe Probeid;
    
 
	
    public ProbeExpectstatus() {
    }

    public ProbeExpectstatus(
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

    /**
     * Builds a display id by joining both bounds with a dash through string concatenation. A
     * minimum of 200 and a maximum of 299 give "200-299", and an unset bound appears as "null", as
     * in "null-299".
     */
    public String getStatusid() {
        return "" + this.getExpectstatusmin() + "-" + this.getExpectstatusmax();
    }

 
    public Integer getExpectstatusmin() { 
        return this.Expectstatusmin;
    }
    
    public void setExpectstatusmin(String s) {
        this.setExpectstatusmin(PojoUtil.strToInteger(s));
    }

    public void setExpectstatusmin(Integer Expectstatusmin) {
        this.Expectstatusmin = Expectstatusmin;
    }

 
    public Integer getExpectstatusmax() { 
        return this.Expectstatusmax;
    }
    
    public void setExpectstatusmax(String s) {
        this.setExpectstatusmax(PojoUtil.strToInteger(s));
    }

    public void setExpectstatusmax(Integer Expectstatusmax) {
        this.Expectstatusmax = Expectstatusmax;
    }


    public Probe getProbeid() {
        return this.Probeid;
    }

    
    public void setProbeid(Probe Probeid) {
        this.Probeid = Probeid;
    }


}
