/*
 * Holds one tracked-host entry: a track object name, local and peer host, priority and probe name,
 * its Virtualcontext and an untyped Set of probes. Fttrackhostprobe points back here through its
 * Trackid field. Neither side's setter touches the other, so callers must keep the Set and those
 * back-references consistent themselves. It does not implement PojoIf and has no natural key.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Fttrackhost implements Serializable {

    private Long Id;
    private String Trackobjectname;
    private Integer Priority;
    /**
     * A single probe name is kept here alongside the probe Set, while each Fttrackhostprobe
     * carries its own Probename and Priority. Nothing in this class keeps these values in step.
     */
    private String Probename;
    private String Peertrackhost;
    /**
     * Separate from Priority. A String given to either priority setter is converted with
     * PojoUtil.strToInteger before it is stored.
     */
    private Integer Peerpriority;
    private String Peerprobename;
    private String Trackhost;
    private Virtualcontext Vcid;
    private Set Fttrackhostprobes;

    public Fttrackhost() {
    }

	public Fttrackhost(Long Id) {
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

    public String getProbename() {
        return this.Probename;
    }

    public void setProbename(String Probename) {
        this.Probename = Probename;
    }

    public String getPeertrackhost() {
        return this.Peertrackhost;
    }

    public void setPeertrackhost(String Peertrackhost) {
        this.Peertrackhost = Peertrackhost;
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

    public String getPeerprobename() {
        return this.Peerprobename;
    }

    public void setPeerprobename(String Peerprobename) {
        this.Peerprobename = Peerprobename;
    }

    public String getTrackhost() {
        return this.Trackhost;
    }

    public void setTrackhost(String Trackhost) {
        this.Trackhost = Trackhost;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

    public Set getFttrackhostprobes() {
        return this.Fttrackhostprobes;
    }

    /**
     * Stores the given Set reference as is, so the caller and this object share one set.
     */
    public void setFttrackhostprobes(Set Fttrackhostprobes) {
        this.Fttrackhostprobes = Fttrackhostprobes;
    }

}
