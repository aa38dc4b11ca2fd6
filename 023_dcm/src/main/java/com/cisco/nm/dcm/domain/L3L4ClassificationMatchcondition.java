/*
 * Matchcondition subtype carrying one layer-3/4 match: source and destination addresses with
 * masks, two ports, an IP protocol number, a virtual address with its mode and protocol, an access
 * list reference and its owning L3L4ClassificationClassmap. Values are held mostly as text; only
 * the protocol number is a Long, with a String overload that converts through PojoUtil.strToLong.
 * Linking to the classmap goes through setL3l4classificationclassmapid, which also writes the
 * inherited classmap reference so both stay in step, and setCmid reaches the same path from the
 * generic PojoIf type.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class L3L4ClassificationMatchcondition extends Matchcondition
    implements Serializable
{
    // Fields
    private String Matchconditiontype;

    private String Ipmask;

    private String Virtualaddrmode;

    private String Virtualaddrprotocol;

    /**
     * Ports are kept as text, so no numeric or range check happens in this class; Port2 is stored
     * just as independently as Port1.
     */
    private String Port1;

    private String Port2;

    /**
     * The only numeric field in this class; it can be filled either from text or directly as a
     * Long through the two setters below.
     */
    private Long Ipprotno;

    private String Sourceaddr;

    private String Sourcemask;

    private String Destinationaddr;

    private String Destinationmask;

    private String Portprotocol;

    private String Portmode;

    private String Vipaddress;

    /**
     * Typed copy of the owning classmap. The superclass keeps its own reference, which
     * setL3l4classificationclassmapid updates at the same time.
     */
    private L3L4ClassificationClassmap L3l4classificationclassmapid;

    private Accesslist Aclid;

    /**
     * Generic entry point: the cast throws ClassCastException for any object that is not an
     * L3L4ClassificationClassmap, while null passes the cast and is forwarded unchanged.
     */
    public void setCmid(PojoIf cm)
    {
        setL3l4classificationclassmapid((L3L4ClassificationClassmap) cm);
    }

    // constructors
    public L3L4ClassificationMatchcondition()
    {
    }

    // property accessors
    public String getMatchconditiontype()
    {
        return this.Matchconditiontype;
    }

    public void setMatchconditiontype(String Matchconditiontype)
    {
        this.Matchconditiontype = Matchconditiontype;
    }

    public String getIpmask()
    {
        return this.Ipmask;
    }

    public void setIpmask(String Ipmask)
    {
        this.Ipmask = Ipmask;
    }

    public String getVirtualaddrmode()
    {
        return this.Virtualaddrmode;
    }

    public void setVirtualaddrmode(String Virtualaddrmode)
    {
        this.Virtualaddrmode = Virtualaddrmode;
    }

    public String getVirtualaddrprotocol()
    {
        return this.Virtualaddrprotocol;
    }

    public void setVirtualaddrprotocol(String Virtualaddrprotocol)
    {
        this.Virtualaddrprotocol = Virtualaddrprotocol;
    }

    public String getPort1()
    {
        return this.Port1;
    }

    public void setPort1(String Port1)
    {
        this.Port1 = Port1;
    }

    public String getPort2()
    {
        return this.Port2;
    }

    public void setPort2(String Port2)
    {
        this.Port2 = Port2;
    }

    public Long getIpprotno()
    {
        return this.Ipprotno;
    }

    /**
     * Text overload: converts the string with PojoUtil.strToLong and delegates to the Long setter,
     * so both paths end in the same field.
     */
    public void setIpprotno(String Ipprotno)
    {
        setIpprotno(PojoUtil.strToLong(Ipprotno));
    }

    public void setIpprotno(Long Ipprotno)
    {
        this.Ipprotno = Ipprotno;
    }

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

    public String getPortprotocol()
    {
        return this.Portprotocol;
    }

    public void setPortprotocol(String Portprotocol)
    {
        this.Portprotocol = Portprotocol;
    }

    public String getPortmode()
    {
        return this.Portmode;
    }

    public void setPortmode(String Portmode)
    {
        this.Portmode = Portmode;
    }

    public String getVipaddress()
    {
        return this.Vipaddress;
    }

    public void setVipaddress(String Vipaddress)
    {
        this.Vipaddress = Vipaddress;
    }

    public L3L4ClassificationClassmap getL3l4classificationclassmapid()
    {
        return this.L3l4classificationclassmapid;
    }

    /**
     * Writes the typed field first and then the inherited reference. Assigning the field alone
     * would leave the superclass reference pointing at the old classmap.
     */
    public void setL3l4classificationclassmapid(
            L3L4ClassificationClassmap L3l4classificationclassmapid)
    {
        this.L3l4classificationclassmapid = L3l4classificationclassmapid;
        super.setClassmapid(L3l4classificationclassmapid);
    }

    public Accesslist getAclid()
    {
        return this.Aclid;
    }

    /**
     * The access list is stored as given, with no link set back from it to this condition.
     */
    public void setAclid(Accesslist Aclid)
    {
        this.Aclid = Aclid;
    }
}
