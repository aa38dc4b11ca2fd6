package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Base match condition. It implements PojoIf with the sequence number as its natural key and holds
 * the generic class map reference.
 */
public class Matchcondition implements PojoIf, Serializable {
    private Long Id;

    private Long Seqno;

    private String Name;

    private Classmap Classmapid;

    // Constructors

    /** default constructor */
    public Matchcondition() {
    }

    /** constructor with id */
    public Matchcondition(Long Id) {
        this.Id = Id;
    }

    /**
     * Getter for property naturalKey.
     * @return Value of property naturalKey, the sequence number as text.
     */
    @Override
    public String getNaturalKey() {
        // Throws NullPointerException if Seqno was never set, so a condition must have a sequence
        // number before its natural key is read.
        return getSeqno().toString();
    }

    /**
     * Getter for property id.
     * @return Value of property id.
     */
    @Override
    public Long getId() {
        return this.Id;
    }

    /**
     * Setter for property id.
     * @param Id New value of property id.
     */
    public void setId(String Id) {
        // The id is parsed from text with PojoUtil.strToLong and then delegates to the Long
        // overload.
        setId(PojoUtil.strToLong(Id));
    }

    @Override
    public void setId(Long Id) {
        this.Id = Id;
    }

    /**
     * Getter for property seqno.
     * @return Value of property seqno.
     */
    public Long getSeqno() {
        return Seqno;
    }

    /**
     * Setter for property seqno.
     * @param Seqno New value of property seqno.
     */
    public void setSeqno(String Seqno) {
        // A sequence number given as text is parsed the same way. If parsing yields null,
        // getNaturalKey will then fail.
        setSeqno(PojoUtil.strToLong(Seqno));
    }

    public void setSeqno(Long Seqno) {
        this.Seqno = Seqno;
    }

    /**
     * Getter for property name.
     * @return Value of property name.
     */
    public String getName() {
        return Name;
    }

    /**
     * Setter for property name.
     * @param Name New value of property name.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Getter for property classmapid.
     * @return Value of property classmapid.
     */
    public Classmap getClassmapid() {
        return Classmapid;
    }

    /**
     * Setter for property classmapid.
     * @param Classmapid New value of property classmapid.
     */
    public void setClassmapid(Classmap Classmapid) {
        // Subclasses with a typed class map call this to keep the base reference in step with
        // their own.
        this.Classmapid = Classmapid;
    }
}
