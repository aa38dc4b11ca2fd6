/*
 * Holds one probe entry for a tracked host: probe name, priority, a flag marking the peer side,
 * and a Trackid link to its owning Fttrackhost. The String setters for the priority and the flag
 * convert through PojoUtil and then call the typed setters.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Fttrackhostprobe implements Serializable {

    private Long Id;
    private String Probename;
    private Integer Priority;
    private Boolean Ispeer;
    private Fttrackhost Trackid;

    public Fttrackhostprobe() {
    }

	public Fttrackhostprobe(Long Id) {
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

    public String getProbename() {
        return this.Probename;
    }

    public void setProbename(String Probename) {
        this.Probename = Probename;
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
    /**
     * Returns a Boolean wrapper that is null until set. Unboxing it in an if or with ! throws
     * NullPointerException in that case.
     */
    public Boolean isIspeer() {
        return this.Ispeer;
    }

    public void setIspeer(String Ispeer) {
        this.setIspeer(PojoUtil.strToBoolean(Ispeer));
    } 
    public void setIspeer(Boolean Ispeer) {
        this.Ispeer = Ispeer;
    }

    public Fttrackhost getTrackid() {
        return this.Trackid;
    }

    /**
     * Sets only the child side of the link; the parent's Fttrackhostprobes set is not updated
     * here.
     */
    public void setTrackid(Fttrackhost Trackid) {
        this.Trackid = Trackid;
    }

}
