/*
 * Serializable bean that pairs a Long id with a class-name string Cn and an untyped Set named
 * Rmotables, each exposed through plain getters and setters that do no checking.
 */
package com.cisco.nm.dcm.cs.framework.persist.rmo;

import java.io.Serializable;
import java.util.Set;

public class ClassNamePO implements Serializable {

    private Long       Id;

    private String     Cn;

    private Set        Rmotables;

    public ClassNamePO() {
    }

    public ClassNamePO(Long Id) {
        this.Id = Id;
    }

    public ClassNamePO(String cn) {
    	this.Cn = cn;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    /**
     * Alias for getCn; it reads the same field, so the two always return the same value.
     */
    public String getClassName() {
        return getCn();
    }

    public String getCn() {
        return this.Cn;
    }

    public void setCn(String Cn) {
        this.Cn = Cn;
    }

    public Set getRmotables() {
        return this.Rmotables;
    }

    public void setRmotables(Set Rmotables) {
        this.Rmotables = Rmotables;
    }

}
