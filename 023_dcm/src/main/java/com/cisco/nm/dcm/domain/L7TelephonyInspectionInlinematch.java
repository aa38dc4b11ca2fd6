/*
 * Holds one telephony inspection inline match: its own Long Id, a name, and many match criteria
 * kept as strings or Integers. Each Integer criterion and the Id have a String overload that
 * converts through PojoUtil and calls the typed setter, so both paths write one field. The natural
 * key is just the name, unlike the prefixed hash used by the telephony action. It also links to
 * one owning policy rule and to two raw Sets of policy rules.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
 * Implements PojoIf directly instead of extending a base class, so the Id and the key logic live
 * here.
 */
public class L7TelephonyInspectionInlinematch implements PojoIf,
        Serializable {

    /* -----------------------------------------------------------------------
    *  -- Class variables
    *  ----------------------------------------------------------------------- */
    private Long Id;
    private String Name;
    private String Matchuritype;
    private Integer Matchurilength;
    private String Matchurioperator;
    private String Matchcontentoperator;
    private Integer Matchcontentlength;
    private String Matchcontenttype;
    private String Matchrequestmethod;
    private String Matchmessagepath;
    private String Matchimsubscriber;
    private String Matchthirdparty;
    private String Matchcalledparty;
    private String Matchcallingparty;
    private String Matchmediatype;
    private Integer Matchmessageid;
    private String Matchmsgidoperator;
    /**
     * The low and high message ids are stored separately; nothing here checks that low is less
     * than or equal to high.
     */
    private Integer Matchlowmessageid;
    private Integer Matchhighmessageid;
    private String Matchconditiontype;

    /**
     * The single owning rule, separate from the two Sets of rules further down.
     */
    private L7TelephonyInspectionPolicyrule L7telephonyinsppolicyruleid;
    private Set L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid2;
    private Set L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid;

    /* -----------------------------------------------------------------------
    *  -- Constructors
    *  ----------------------------------------------------------------------- */
    public L7TelephonyInspectionInlinematch() {
    }

    /**
     * Sets only the Id; every other field starts null.
     */
    public L7TelephonyInspectionInlinematch(Long id) {
        this.Id = id;
    }

    /* -----------------------------------------------------------------------
    *  -- Public methods
    *  ----------------------------------------------------------------------- */
    public String getNaturalKey() {

        // The natural key is the match name.

        return getName();
    }

    /* -----------------------------------------------------------------------
    *  -- Getters & Setters
    *  ----------------------------------------------------------------------- */

    public Long getId() {
        return this.Id;
    }
    /**
     * String overload: converts with PojoUtil.strToLong and stores the result through the Long
     * setter.
     */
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

    public String getMatchuritype() {
        return this.Matchuritype;
    }

    public void setMatchuritype(String Matchuritype) {
        this.Matchuritype = Matchuritype;
    }

    public Integer getMatchurilength() {
        return this.Matchurilength;
    }
    /**
     * Converts the text with PojoUtil.strToInteger and delegates, so the String and Integer
     * overloads end in the same field.
     */
    public void setMatchurilength(String Matchurilength) {
        setMatchurilength(PojoUtil.strToInteger(Matchurilength));
    }
    public void setMatchurilength(Integer Matchurilength) {
        this.Matchurilength = Matchurilength;
    }

    public String getMatchurioperator() {
        return this.Matchurioperator;
    }

    public void setMatchurioperator(String Matchurioperator) {
        this.Matchurioperator = Matchurioperator;
    }

    public String getMatchcontentoperator() {
        return this.Matchcontentoperator;
    }

    public void setMatchcontentoperator(String Matchcontentoperator) {
        this.Matchcontentoperator = Matchcontentoperator;
    }

    public Integer getMatchcontentlength() {
        return this.Matchcontentlength;
    }
    /**
     * Same String-to-Integer path as Matchurilength.
     */
    public void setMatchcontentlength(String Matchcontentlength) {
        setMatchcontentlength(PojoUtil.strToInteger(Matchcontentlength));
    }
    public void setMatchcontentlength(Integer Matchcontentlength) {
        this.Matchcontentlength = Matchcontentlength;
    }

    public String getMatchcontenttype() {
        return this.Matchcontenttype;
    }

    public void setMatchcontenttype(String Matchcontenttype) {
        this.Matchcontenttype = Matchcontenttype;
    }

    public String getMatchrequestmethod() {
        return this.Matchrequestmethod;
    }

    public void setMatchrequestmethod(String Matchrequestmethod) {
        this.Matchrequestmethod = Matchrequestmethod;
    }

    public String getMatchmessagepath() {
        return this.Matchmessagepath;
    }

    public void setMatchmessagepath(String Matchmessagepath) {
        this.Matchmessagepath = Matchmessagepath;
    }

    public String getMatchimsubscriber() {
        return this.Matchimsubscriber;
    }

    public void setMatchimsubscriber(String Matchimsubscriber) {
        this.Matchimsubscriber = Matchimsubscriber;
    }

    public String getMatchthirdparty() {
        return this.Matchthirdparty;
    }

    public void setMatchthirdparty(String Matchthirdparty) {
        this.Matchthirdparty = Matchthirdparty;
    }
    
    public String getMatchcalledparty() {
        return this.Matchcalledparty;
    }

    public void setMatchcalledparty(String Matchcalledparty) {
        this.Matchcalledparty = Matchcalledparty;
    }

    public String getMatchcallingparty() {
        return this.Matchcallingparty;
    }

    public void setMatchcallingparty(String Matchcallingparty) {
        this.Matchcallingparty = Matchcallingparty;
    }

    public String getMatchmediatype() {
        return this.Matchmediatype;
    }

    public void setMatchmediatype(String Matchmediatype) {
        this.Matchmediatype = Matchmediatype;
    }

    public Integer getMatchmessageid() {
        return this.Matchmessageid;
    }
    /**
     * A single message id, kept apart from the low and high pair below; nothing here makes one
     * exclude the other.
     */
    public void setMatchmessageid(String Matchmessageid) {
        setMatchmessageid(PojoUtil.strToInteger(Matchmessageid));
    }
    public void setMatchmessageid(Integer Matchmessageid) {
        this.Matchmessageid = Matchmessageid;
    }

    public String getMatchmsgidoperator() {
        return this.Matchmsgidoperator;
    }

    public void setMatchmsgidoperator(String Matchmsgidoperator) {
        this.Matchmsgidoperator = Matchmsgidoperator;
    }

    public Integer getMatchlowmessageid() {
        return this.Matchlowmessageid;
    }
    /**
     * String overload for the low bound; it is converted with PojoUtil.strToInteger, as the high
     * bound is.
     */
    public void setMatchlowmessageid(String Matchlowmessageid){
        setMatchlowmessageid(PojoUtil.strToInteger(Matchlowmessageid));
    }
    public void setMatchlowmessageid(Integer Matchlowmessageid) {
        this.Matchlowmessageid = Matchlowmessageid;
    }

    public Integer getMatchhighmessageid() {
        return this.Matchhighmessageid;
    }
    /**
     * String overload for the high bound; its value is not compared with the low bound.
     */
    public void setMatchhighmessageid(String Matchhighmessageid) {
        setMatchhighmessageid(PojoUtil.strToInteger(Matchhighmessageid));
    }
    public void setMatchhighmessageid(Integer Matchhighmessageid) {
        this.Matchhighmessageid = Matchhighmessageid;
    }

    public String getMatchconditiontype() {
        return this.Matchconditiontype;
    }

    public void setMatchconditiontype(String Matchconditiontype) {
        this.Matchconditiontype = Matchconditiontype;
    }

    public L7TelephonyInspectionPolicyrule getL7telephonyinsppolicyruleid() {
        return L7telephonyinsppolicyruleid;
    }

    /**
     * A plain reference to the owning rule; it is not added to either rule Set below.
     */
    public void setL7telephonyinsppolicyruleid(L7TelephonyInspectionPolicyrule L7telephonyinsppolicyruleid) {
        this.L7telephonyinsppolicyruleid = L7telephonyinsppolicyruleid;
    }

    public Set getL7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid2() {
        return this.L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid2;
    }

    /**
     * Stores the caller's Set as given; it is kept apart from the Set under the plain name.
     */
    public void setL7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid2(Set L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid2) {
        this.L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid2 = L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid2;
    }

    public Set getL7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid() {
        return this.L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid;
    }

    /**
     * Raw Set stored by reference, with no element type check.
     */
    public void setL7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid(Set L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid) {
        this.L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid = L7TelephonyInspectionPolicyrulesByL7telephonyinspinlinematchid;
    }

}
