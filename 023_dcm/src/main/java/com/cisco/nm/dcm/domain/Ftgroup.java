/*
 * Holds the settings of one numbered group: group number, two priorities, preempt and in-service
 * flags, a context name, and links to one Virtualcontext and one Ftpeer. Each numeric or boolean
 * field has a String setter that converts through PojoUtil and then calls the typed setter, so
 * both paths end in the same assignment. Unlike Ftautosync, Ftinterface, Ftpeer and
 * Genericparametermap, it does not implement PojoIf and has no getNaturalKey.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Ftgroup implements Serializable {

    private Long Id;
    private Integer Ftgroupnumber;
    /**
     * Kept apart from Priority; no method here reads one when setting or returning the other.
     */
    private Integer Ftpeerpriority;
    private Boolean Preempt;
    /**
     * Stored exactly as given, since this field has only a String setter and no conversion step.
     */
    private String Associatedcontextname;
    private Boolean Inservice;
    private Integer Priority;
    private Virtualcontext Vcid;
    private Ftpeer Ftpeerid;

    public Ftgroup() {
    }

	public Ftgroup(Long Id) {
        this.Id = Id;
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

    public Integer getFtgroupnumber() {
        return this.Ftgroupnumber;
    }

    public void setFtgroupnumber(String Ftgroupnumber) {
        this.setFtgroupnumber(PojoUtil.strToInteger(Ftgroupnumber));
    }    
    public void setFtgroupnumber(Integer Ftgroupnumber) {
        this.Ftgroupnumber = Ftgroupnumber;
    }

    public Integer getFtpeerpriority() {
        return this.Ftpeerpriority;
    }

    public void setFtpeerpriority(String Ftpeerpriority) {
        this.setFtpeerpriority(PojoUtil.strToInteger(Ftpeerpriority));
    }    
    public void setFtpeerpriority(Integer Ftpeerpriority) {
        this.Ftpeerpriority = Ftpeerpriority;
    }

    public Boolean isPreempt() {
        return this.Preempt;
    }

    public void setPreempt(String Preempt) {
        this.setPreempt(PojoUtil.strToBoolean(Preempt));
    }    
    public void setPreempt(Boolean Preempt) {
        this.Preempt = Preempt;
    }

    public String getAssociatedcontextname() {
        return this.Associatedcontextname;
    }

    public void setAssociatedcontextname(String Associatedcontextname) {
        this.Associatedcontextname = Associatedcontextname;
    }

    public Boolean isInservice() {
        return this.Inservice;
    }

    public void setInservice(String Inservice) {
        this.setInservice(PojoUtil.strToBoolean(Inservice));
    }    
    public void setInservice(Boolean Inservice) {
        this.Inservice = Inservice;
    }

    public Integer getPriority() {
        return this.Priority;
    }

    public void setPriority(String Priority) {
        this.setPriority(PojoUtil.strToInteger(Priority));
    }    
    public void setPriority(Integer Priority) {
        this.Priority = Priority;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

    public Ftpeer getFtpeerid() {
        return this.Ftpeerid;
    }

    /**
     * Sets only this side of the link. The given Ftpeer's Ftgroups set is not touched, so a caller
     * that needs both directions must also add this group to that set.
     */
    public void setFtpeerid(Ftpeer Ftpeerid) {
        this.Ftpeerid = Ftpeerid;
    }
}
