/*
 * Links one Probe to one Globalrealserver as a serializable bean. Its natural key is taken from
 * the linked probe, and setContainerObject lets generic PojoIf-based code attach it to its owning
 * real server.
 */
package com.cisco.nm.dcm.domain;

public class GlobalrealserverProbe implements PojoIf, java.io.Serializable {

    // Fields

    private Long Id;
    private Probe Probeid;
    private Globalrealserver Globalrealserverid;

    // Constructors

    /** default constructor */
    public GlobalrealserverProbe() {
    }

    /** minimal constructor */
    public GlobalrealserverProbe(Long Id) {
        this.Id = Id;
    }

    /**
     * {@inheritDoc}
     */
    public String getNaturalKey() {
        // Requires a probe to be set; with Probeid null this call throws NullPointerException.
        return getProbeid().getNaturalKey();
    }
    
    public void setContainerObject(PojoIf pojo){
        // The container must be a Globalrealserver; any other PojoIf fails the cast with
        // ClassCastException.
        setGlobalrealserverid((Globalrealserver)pojo);
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Probe getProbeid() {
        return this.Probeid;
    }

    public void setProbeid(Probe Probeid) {
        this.Probeid = Probeid;
    }

    public Globalrealserver getGlobalrealserverid() {
        return this.Globalrealserverid;
    }

    public void setGlobalrealserverid(Globalrealserver Globalrealserverid) {
        this.Globalrealserverid = Globalrealserverid;
    }

}
