/*
 * Holds a service policy binding as a serializable bean: a direction string plus references to a
 * Policymap and a Virtualcontext. It does not implement PojoIf and defines no getNaturalKey; the
 * id can also be set from text through the String overload, which converts with PojoUtil and
 * delegates to the Long setter.
 */
package com.cisco.nm.dcm.domain;

public class Globalservicepolicy implements java.io.Serializable {

    // Fields

    private Long Id;
    private String Direction;
    /**
     * Holds the Policymap object itself, and Virtualcontextid likewise holds a Virtualcontext
     * object, not numeric keys.
     */
    private Policymap Policymapid;
    private Virtualcontext Virtualcontextid;

    // Constructors

    /** default constructor */
    public Globalservicepolicy() {
    }

    /** minimal constructor */
    public Globalservicepolicy(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }

    /**
     * Goes through PojoUtil, so null or blank text clears the id; non-numeric text throws
     * NumberFormatException.
     */
    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getDirection() {
        return this.Direction;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public Policymap getPolicymapid() {
        return this.Policymapid;
    }

    public void setPolicymapid(Policymap Policymapid) {
        this.Policymapid = Policymapid;
    }

    public Virtualcontext getVirtualcontextid() {
        return this.Virtualcontextid;
    }

    public void setVirtualcontextid(Virtualcontext Virtualcontextid) {
        this.Virtualcontextid = Virtualcontextid;
    }

}
