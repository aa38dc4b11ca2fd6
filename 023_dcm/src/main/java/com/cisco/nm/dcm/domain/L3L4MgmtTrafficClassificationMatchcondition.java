/*
 * Matchcondition subtype for management traffic holding source and destination addresses with
 * masks, a management protocol type, a traffic type and its owning
 * L3L4MgmtTrafficClassificationClassmap. Unlike the L3/L4 condition, it stores no condition type;
 * getMatchconditiontype returns a constant. Linking goes through setL3l4mgmtclassid, which keeps
 * the typed and inherited classmap references in step, and setCmid is the generic entry to it.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class L3L4MgmtTrafficClassificationMatchcondition extends Matchcondition
    implements Serializable
{
    // Fields
    private String Sourceaddr;

    private String Sourcemask;

    private String Destinationaddr;

    private String Destinationmask;

    private String Managementprotocoltype;

    private String Traffictype;

    private L3L4MgmtTrafficClassificationClassmap L3l4mgmtclassid;

    /**
     * Casts to the management classmap; any other classmap subtype throws ClassCastException
     * before either reference changes.
     */
    public void setCmid(PojoIf cm)
    {
        setL3l4mgmtclassid((L3L4MgmtTrafficClassificationClassmap) cm);
    }

    // constructors
    public L3L4MgmtTrafficClassificationMatchcondition()
    {
    }

    /**
     * Fixed value with no matching setter, so every object of this class reports the same type
     * whatever its other fields hold.
     */
    public String getMatchconditiontype()
    {
        return "management";
    }

    // property accessors

    public String getSourceaddr()
    {
        return this.Sourceaddr;
    }

    public void setSourceaddr(String Sourceaddr)
    {
        this.Sourceaddr = Sourceaddr;
    }

    public String getSourcemask()
    {
        return this.Sourcemask;
    }

    public void setSourcemask(String Sourcemask)
    {
        this.Sourcemask = Sourcemask;
    }

    public String getDestinationaddr()
    {
        return this.Destinationaddr;
    }

    public void setDestinationaddr(String Destinationaddr)
    {
        this.Destinationaddr = Destinationaddr;
    }

    public String getDestinationmask()
    {
        return this.Destinationmask;
    }

    public void setDestinationmask(String Destinationmask)
    {
        this.Destinationmask = Destinationmask;
    }

    public String getManagementprotocoltype()
    {
        return this.Managementprotocoltype;
    }

    public void setManagementprotocoltype(String Managementprotocoltype)
    {
        this.Managementprotocoltype = Managementprotocoltype;
    }

    public String getTraffictype()
    {
        return this.Traffictype;
    }

    public void setTraffictype(String Traffictype)
    {
        this.Traffictype = Traffictype;
    }

    public L3L4MgmtTrafficClassificationClassmap getL3l4mgmtclassid()
    {
        return this.L3l4mgmtclassid;
    }

    /**
     * Typed field written first, then the superclass reference, so after this call both hold the
     * same object.
     */
    public void setL3l4mgmtclassid(
            L3L4MgmtTrafficClassificationClassmap L3l4mgmtclassid)
    {
        this.L3l4mgmtclassid = L3l4mgmtclassid;
        super.setClassmapid(L3l4mgmtclassid);
    }

}
