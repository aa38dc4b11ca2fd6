/*
 * Holds two boolean settings tied to one Virtualcontext, with a Long id. Each boolean can be set
 * directly or from a String, which goes through PojoUtil and then the Boolean setter. Its natural
 * key is a fixed string rather than anything taken from its fields.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Ftautosync implements PojoIf, Serializable {

    private Long Id;
    private Boolean Startupconfig;
    private Boolean Runningconfig;
    private Virtualcontext Vcid;

    public Ftautosync() {
    }

	public Ftautosync(Long Id) {
        this.Id = Id;
    }

    /**
     * Delegates to getkey, so every instance gives "autosync". Objects with Id 1 and Id 2, or with
     * different Vcid values, produce the same key.
     */
    public String getNaturalKey() {
        return getkey();      

    }

    public String getkey() {
        return "autosync";
    }
    
    public Long getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.setId(PojoUtil.strToLong(Id));
    }    
    public void setId(Long Id) {
        this.Id = Id;
    }

    /**
     * Returns the wrapper Boolean, which stays null until one of the setters has run.
     */
    public Boolean isStartupconfig() {
        return this.Startupconfig;
    }

    public void setStartupconfig(String Startupconfig) {
        this.setStartupconfig(PojoUtil.strToBoolean(Startupconfig));
    }    
    public void setStartupconfig(Boolean Startupconfig) {
        this.Startupconfig = Startupconfig;
    }

    public Boolean isRunningconfig() {
        return this.Runningconfig;
    }

    public void setRunningconfig(String Runningconfig) {
        this.setRunningconfig(PojoUtil.strToBoolean(Runningconfig));
    }    
    public void setRunningconfig(Boolean Runningconfig) {
        this.Runningconfig = Runningconfig;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }
}
