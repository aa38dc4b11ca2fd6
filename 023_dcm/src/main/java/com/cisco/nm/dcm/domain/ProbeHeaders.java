/*
 * Stores one name and value pair for a probe, together with an id and the owning Probe reference.
 * Only the id has a String setter that converts through PojoUtil; the header name and value are
 * kept exactly as given.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class ProbeHeaders implements Serializable {
	
	private Long Id;
	private String Headername;
	private String Headervalue;

    
    private Probe Probeid;
    
 
	
    public ProbeHeaders() {
    }

    public ProbeHeaders(
		Long Id
	) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }
    
    /**
     * Takes the id as text, converts it with PojoUtil.strToLong and passes the result to the Long
     * setter.
     */
    public void setId(String s) {
        this.setId(PojoUtil.strToLong(s));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

 
    public String getHeadername() { 
        return this.Headername;
    }
    

    public void setHeadername(String Headername) {
        this.Headername = Headername;
    }

 
    public String getHeadervalue() { 
        return this.Headervalue;
    }
    

    public void setHeadervalue(String Headervalue) {
        this.Headervalue = Headervalue;
    }


    public Probe getProbeid() {
        return this.Probeid;
    }

    
    public void setProbeid(Probe Probeid) {
        this.Probeid = Probeid;
    }


}
