/*
 * Holds one HSRP-tracking entry: a track object name, local and peer priority, local and peer HSRP
 * group name, and the owning Virtualcontext. Each Integer field accepts either an Integer or a
 * String. The String path converts through PojoUtil and then delegates to the Integer setter, so
 * both overloads end in one assignment. It does not implement PojoIf and defines no natural key.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Fttrackhsrp implements Serializable {

    private Long Id;
    private String Trackobjectname;
    private Integer Priority;
    /**
     * Group names are stored as plain strings, and nothing here links them to any other object.
     */
    private String Hsrpgroupname;
    private Integer Peerpriority;
    private String Peerhsrpgroupname;
    private Virtualcontext Vcid;

    public Fttrackhsrp() {
    }

	public Fttrackhsrp(Long Id) {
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

    public String getTrackobjectname() {
        return this.Trackobjectname;
    }

    public void setTrackobjectname(String Trackobjectname) {
        this.Trackobjectname = Trackobjectname;
    }

    public Integer getPriority() {
        return this.Priority;
    }

    /**
     * Delegates to the Integer overload, so a change to how Priority is stored needs to be made
     * only in that setter.
     */
    public void setPriority(String Priority) {
        this.setPriority(PojoUtil.strToInteger(Priority));
    }    
    public void setPriority(Integer Priority) {
        this.Priority = Priority;
    }

    public String getHsrpgroupname() {
        return this.Hsrpgroupname;
    }

    public void setHsrpgroupname(String Hsrpgroupname) {
        this.Hsrpgroupname = Hsrpgroupname;
    }

    public Integer getPeerpriority() {
        return this.Peerpriority;
    }

    public void setPeerpriority(String Peerpriority) {
        this.setPeerpriority(PojoUtil.strToInteger(Peerpriority));
    }    
    public void setPeerpriority(Integer Peerpriority) {
        this.Peerpriority = Peerpriority;
    }

    public String getPeerhsrpgroupname() {
        return this.Peerhsrpgroupname;
    }

    public void setPeerhsrpgroupname(String Peerhsrpgroupname) {
        this.Peerhsrpgroupname = Peerhsrpgroupname;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

}
