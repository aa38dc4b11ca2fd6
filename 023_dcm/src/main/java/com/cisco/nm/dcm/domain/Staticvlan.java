/*
 * Holds one static VLAN entry as a plain bean: a Long id, real and mapped VLAN numbers, real and
 * mapped IP address strings, a real netmask and the owning Virtualcontext. Each Integer or Long
 * field has a String setter that converts through PojoUtil and forwards to the typed setter, so
 * both paths store into the same field. The name and the natural key have no fields of their own;
 * they read and write Mappedipaddr.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* Represents a SVLAN in the configuration DB of the application */

public class Staticvlan implements PojoIf, Serializable {

    private Long Id;
    private Integer Realvlan;
    private Integer Mappedvlan;
    private String Mappedipaddr;
    private String Realipaddr;
    private String Realipnetmask;

    // Associations
    private Virtualcontext Vcid;

    /** default constructor */
    public Staticvlan() {
    }

    /** constructor with id */
    public Staticvlan(Long Id) {
        this.Id = Id;
    }

    /**
     * Returns Mappedipaddr, so the name is always the mapped IP address string.
     */
    public String getName() {
        return Mappedipaddr;
    }

    /**
     * Writes Mappedipaddr. After setName("a"), getMappedipaddr() returns "a", and setMappedipaddr
     * overwrites the name.
     */
    public void setName(String name) {
        this.Mappedipaddr = name;
    }

    /* This method returns the primary composite key value for the object */
    public String getNaturalKey() {
        return getName();
    }

    public Long getId() {
        return this.Id;
    }

    /**
     * Converts with PojoUtil.strToLong and stores through the Long overload. A bare null literal
     * matches both overloads and does not compile, so a caller must pass a typed value.
     */
    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Integer getRealvlan() {
        return this.Realvlan;
    }

    public void setRealvlan(String Realvlan) {
        setRealvlan(PojoUtil.strToInteger(Realvlan));
    }

    public void setRealvlan(Integer Realvlan) {
        this.Realvlan = Realvlan;
    }

    public Integer getMappedvlan() {
        return this.Mappedvlan;
    }

    public void setMappedvlan(String Mappedvlan) {
        setMappedvlan(PojoUtil.strToInteger(Mappedvlan));
    }

    public void setMappedvlan(Integer Mappedvlan) {
        this.Mappedvlan = Mappedvlan;
    }

    public String getMappedipaddr() {
        return this.Mappedipaddr;
    }

    public void setMappedipaddr(String Mappedipaddr) {
        this.Mappedipaddr = Mappedipaddr;
    }

    public String getRealipaddr() {
        return this.Realipaddr;
    }

    public void setRealipaddr(String Realipaddr) {
        this.Realipaddr = Realipaddr;
    }

    public String getRealipnetmask() {
        return this.Realipnetmask;
    }

    public void setRealipnetmask(String Realipnetmask) {
        this.Realipnetmask = Realipnetmask;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

}
