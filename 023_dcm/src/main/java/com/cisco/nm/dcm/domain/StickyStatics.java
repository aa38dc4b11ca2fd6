/*
 * Holds one static entry of a sticky group. It has a sequence number, a static value, source and
 * destination strings, a port, and links to its owning Sticky and to a Globalrealserver. The
 * Integer and Long fields have String setters that convert through PojoUtil and forward to the
 * typed setter. The natural key is the sequence number as text.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* Represents a StickyStatics in the configuration DB of the application */

public class StickyStatics implements PojoIf, Serializable {

    private Long Id;
    private Integer Seqnumber;
    private String Staticvalue;
    private String Staticsource;
    private String Staticdestination;
    private Integer Port;

    // Associations
    private Globalrealserver Globalrealserverid;
    /**
     * Back link to the owning Sticky. Setting it does not add this entry to that Sticky's
     * StickyStatics Set, so the caller has to set both sides.
     */
    private Sticky Stickyid;

    /** default constructor */
    public StickyStatics() {
    }

    /** constructor with id */
    public StickyStatics(Long Id) {
        this.Id = Id;
    }

    /* This method returns the primary composite key value for the object */
    public String getNaturalKey() {
        // Concatenating with "" turns the Integer into its decimal text, so a Seqnumber of 5 gives
        // "5". An unset Seqnumber gives the string "null", not a null key.
        return getSeqnumber() + "";
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(String Id) {
        // Converts through PojoUtil.strToLong. A bare null literal matches both overloads and does
        // not compile.
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Integer getSeqnumber() {
        return this.Seqnumber;
    }

    public void setSeqnumber(String Seqnumber) {
        setSeqnumber(PojoUtil.strToInteger(Seqnumber));
    }

    public void setSeqnumber(Integer Seqnumber) {
        this.Seqnumber = Seqnumber;
    }

    public String getStaticvalue() {
        return this.Staticvalue;
    }

    public void setStaticvalue(String Staticvalue) {
        this.Staticvalue = Staticvalue;
    }

    public String getStaticsource() {
        return this.Staticsource;
    }

    public void setStaticsource(String Staticsource) {
        this.Staticsource = Staticsource;
    }

    public String getStaticdestination() {
        return this.Staticdestination;
    }

    public void setStaticdestination(String Staticdestination) {
        this.Staticdestination = Staticdestination;
    }

    public Integer getPort() {
        return this.Port;
    }

    public void setPort(String Port) {
        // Converts through PojoUtil.strToInteger and stores through the Integer overload.
        setPort(PojoUtil.strToInteger(Port));
    }

    public void setPort(Integer Port) {
        this.Port = Port;
    }

    public Globalrealserver getGlobalrealserverid() {
        return this.Globalrealserverid;
    }

    public void setGlobalrealserverid(Globalrealserver Globalrealserverid) {
        this.Globalrealserverid = Globalrealserverid;
    }

    public Sticky getStickyid() {
        return this.Stickyid;
    }

    public void setStickyid(Sticky Stickyid) {
        this.Stickyid = Stickyid;
    }

}
