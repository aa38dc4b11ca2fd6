/*
 * Links a Probe to a Realserver as a PojoIf entry whose natural key is the probe's own key, so two
 * links to the same probe share a key. setContainerObject lets a generic caller attach the link to
 * its owning server.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class RealserverProbe implements PojoIf, Serializable {
	
	private Long Id;
	
    private Probe Probeid;
    
    private Realserver Realserverid;
    
 
	
    public RealserverProbe() {
    }

    public RealserverProbe(
		Long Id
	) {
        this.Id = Id;
    }

    public String
    getNaturalKey() {
        return getProbeid().getNaturalKey();
    }

    
    /**
     * Casts the container to Realserver, so passing any other PojoIf type throws
     * ClassCastException.
     */
    public void setContainerObject(PojoIf pojo) {
        setRealserverid((Realserver)pojo);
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

    public Probe getProbeid() {
        return this.Probeid;
    }

    
    public void setProbeid(Probe Probeid) {
        this.Probeid = Probeid;
    }

    public Realserver getRealserverid() {
        return this.Realserverid;
    }

    
    public void setRealserverid(Realserver Realserverid) {
        this.Realserverid = Realserverid;
    }


}
