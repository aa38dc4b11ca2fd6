/*
 * Stores the settings of a named parameter map tied to a Virtualcontext as a serializable bean: a
 * call duration limit, a call party number flag and two text settings. getNaturalKey returns the
 * name, so the name identifies the map. The numeric and boolean settings accept text through
 * String overloads that convert with PojoUtil before calling the typed setter.
 */
package com.cisco.nm.dcm.domain;

public class H323parametermap implements PojoIf, java.io.Serializable {

    // Fields

    private Long Id;
    private String Name;
    private Long Calldurationlimit;
    /**
     * A Boolean wrapper, so it has three states: true, false, or null when never set.
     */
    private Boolean Callpartynumber;
    private String H245tunnelblockaction;
    private String Statechecking;
    private Virtualcontext Vcid;

    // Constructors

    /** default constructor */
    public H323parametermap() {
    }

    /** minimal constructor */
    public H323parametermap(Long Id) {
        this.Id = Id;
    }

    /**
     * {@inheritDoc}
     */
    public String getNaturalKey() {
        // Returns null until setName has run.
        return getName();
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

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Long getCalldurationlimit() {
        return this.Calldurationlimit;
    }

    public void setCalldurationlimit(String Calldurationlimit) {
        setCalldurationlimit(PojoUtil.strToLong(Calldurationlimit));
    }

    public void setCalldurationlimit(Long Calldurationlimit) {
        this.Calldurationlimit = Calldurationlimit;
    }

    /**
     * Uses the is prefix yet returns the Boolean wrapper, which may be null; unboxing it into a
     * boolean without a null check throws NullPointerException.
     */
    public Boolean isCallpartynumber() {
        return this.Callpartynumber;
    }

    public void setCallpartynumber(String Callpartynumber) {
        // Text goes through PojoUtil.strToBoolean, then the Boolean overload stores the result.
        setCallpartynumber(PojoUtil.strToBoolean(Callpartynumber));
    }

    public void setCallpartynumber(Boolean Callpartynumber) {
        this.Callpartynumber = Callpartynumber;
    }

    public String getH245tunnelblockaction() {
        return this.H245tunnelblockaction;
    }

    public void setH245tunnelblockaction(String H245tunnelblockaction) {
        this.H245tunnelblockaction = H245tunnelblockaction;
    }

    public String getStatechecking() {
        return this.Statechecking;
    }

    public void setStatechecking(String Statechecking) {
        this.Statechecking = Statechecking;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

}
