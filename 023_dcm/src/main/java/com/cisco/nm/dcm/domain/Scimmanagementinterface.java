/*
 * Holds a management interface for a Virtualcontext: interface number, IP address, netmask,
 * description and admin status. Only the interface number and the id have String setters that
 * convert through PojoUtil; address, netmask and status are kept as plain text with no format
 * check. It does not implement PojoIf, so it carries no natural key.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Scimmanagementinterface implements Serializable {
	
	private Long Id;
	private Integer Internumber;
	/**
	 * Address and netmask are separate strings. Nothing here checks that either is well formed or
	 * that the two belong together.
	 */
	private String Ipaddress;
	private String Netmask;
	private String Description;
	private String Adminstatus;

    
    private Virtualcontext Vcid;
    
 
	
    public Scimmanagementinterface() {
    }

    public Scimmanagementinterface(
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

 
    public Integer getInternumber() { 
        return this.Internumber;
    }
    
    public void setInternumber(String s) {
        this.setInternumber(PojoUtil.strToInteger(s));
    }

    public void setInternumber(Integer Internumber) {
        this.Internumber = Internumber;
    }

 
    public String getIpaddress() { 
        return this.Ipaddress;
    }
    

    public void setIpaddress(String Ipaddress) {
        this.Ipaddress = Ipaddress;
    }

 
    public String getNetmask() { 
        return this.Netmask;
    }
    

    public void setNetmask(String Netmask) {
        this.Netmask = Netmask;
    }

 
    public String getDescription() { 
        return this.Description;
    }
    

    public void setDescription(String Description) {
        this.Description = Description;
    }

 
    public String getAdminstatus() { 
        return this.Adminstatus;
    }
    

    public void setAdminstatus(String Adminstatus) {
        this.Adminstatus = Adminstatus;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    
    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }


}
