/*
 * Holds one interface-tracking entry: a track object name, local and peer priority, local and peer
 * interface VLAN numbers, and the owning Virtualcontext. VLANs are referred to by number, not
 * through a link to an Ftinterface object, so nothing here checks that a matching interface
 * exists. Each Integer field has a String setter that converts with PojoUtil.strToInteger and then
 * calls the Integer setter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Fttrackinterface implements Serializable {

    private Long Id;
    private String Trackobjectname;
    private Integer Priority;
    /**
     * Held as Integer, like Ftinterface's Vlanid, so a caller can match it to getVlanid() with
     * equals and no conversion. Using == would compare references.
     */
    private Integer Interfacevlannum;
    private Integer Peerpriority;
    private Integer Peerinterfacevlannum;
    private Virtualcontext Vcid;

    public Fttrackinterface() {
    }

	public Fttrackinterface(Long Id) {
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

    public void setPriority(String Priority) {
        this.setPriority(PojoUtil.strToInteger(Priority));
    }    
    public void setPriority(Integer Priority) {
        this.Priority = Priority;
    }

    public Integer getInterfacevlannum() {
        return this.Interfacevlannum;
    }

    /**
     * A String such as "100" is converted by strToInteger and passed to the Integer setter, so
     * both overloads end in the same assignment.
     */
    public void setInterfacevlannum(String Interfacevlannum) {
        this.setInterfacevlannum(PojoUtil.strToInteger(Interfacevlannum));
    }    
    public void setInterfacevlannum(Integer Interfacevlannum) {
        this.Interfacevlannum = Interfacevlannum;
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

    public Integer getPeerinterfacevlannum() {
        return this.Peerinterfacevlannum;
    }

    public void setPeerinterfacevlannum(String Peerinterfacevlannum) {
        this.setPeerinterfacevlannum(PojoUtil.strToInteger(Peerinterfacevlannum));
    }    
    public void setPeerinterfacevlannum(Integer Peerinterfacevlannum) {
        this.Peerinterfacevlannum = Peerinterfacevlannum;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

}
