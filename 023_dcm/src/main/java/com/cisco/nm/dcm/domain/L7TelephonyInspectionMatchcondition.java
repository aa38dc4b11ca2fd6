package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Match condition for a layer 7 telephony inspection class map. It keeps its own typed class map
 * reference alongside the base Classmapid, and the setter below writes both.
 */
public class L7TelephonyInspectionMatchcondition extends Matchcondition
    implements Serializable {
    /**
     * Setter for the parent class map of this match condition.
     * @param cm the class map data object that is the parent of this pojo
     */
    public void setCmid(PojoIf cm) {
        // The cast throws ClassCastException if the parent is any PojoIf other than an
        // L7TelephonyInspectionClassmap. Routing through the typed setter also updates the base
        // class map reference.
        setL7telephonyinspclassmapid((L7TelephonyInspectionClassmap) cm);
    }

    /**
     * Fields start as null and stay null until set, so callers must treat null as "not configured"
     * for every match field.
     */
    private String Matchuritype;

    /**
     * Integer fields are boxed so that an unset length can stay null rather than default to zero.
     */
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

    /**
     * Used with Matchmsgidoperator. Matchlowmessageid and Matchhighmessageid are kept as separate
     * fields, and nothing here checks that low is not above high.
     */
    private Integer Matchmessageid;

    private String Matchmsgidoperator;

    private Integer Matchlowmessageid;

    private Integer Matchhighmessageid;

    private String Matchconditiontype;

    /**
     * This second class map is independent of the base class. Unlike L7telephonyinspclassmapid,
     * setting it does not touch Classmapid.
     */
    private L7TelephonyInspectionClassmap L7telephonyinspclassmapid2;

    /**
     * Holds the same object as the base Classmapid whenever it is set through
     * setL7telephonyinspclassmapid or setCmid.
     */
    private L7TelephonyInspectionClassmap L7telephonyinspclassmapid;

    /**
     * Getter for property matchuritype.
     * @return Value of property matchuritype.
     */
    public String getMatchuritype() {
        return Matchuritype;
    }

    /**
     * Setter for property matchuritype.
     * @param matchuritype New value of property matchuritype.
     */
    public void setMatchuritype(String matchuritype) {
        this.Matchuritype = matchuritype;
    }

    /**
     * Getter for property matchurilength.
     * @return Value of property matchurilength.
     */
    public Integer getMatchurilength() {
        return Matchurilength;
    }

    /**
     * Setter for property matchurilength.
     * @param matchurilength New value of property matchurilength.
     */
    public void setMatchurilength(String matchurilength) {
        // The string overload parses through PojoUtil.strToInteger and then delegates, so both
        // overloads end up storing the same field.
        setMatchurilength(PojoUtil.strToInteger(matchurilength));
    }

    /**
     * Both overloads share one name, so a literal null argument is ambiguous at compile time.
     * Callers must cast null to the type they mean.
     */
    public void setMatchurilength(Integer matchurilength) {
        this.Matchurilength = matchurilength;
    }

    /**
     * Getter for property matchurioperator.
     * @return Value of property matchurioperator.
     */
    public String getMatchurioperator() {
        return Matchurioperator;
    }

    /**
     * Setter for property matchurioperator.
     * @param matchurioperator New value of property matchurioperator.
     */
    public void setMatchurioperator(String matchurioperator) {
        this.Matchurioperator = matchurioperator;
    }

    /**
     * Getter for property matchcontentoperator.
     * @return Value of property matchcontentoperator.
     */
    public String getMatchcontentoperator() {
        return Matchcontentoperator;
    }

    /**
     * Setter for property matchcontentoperator.
     * @param matchcontentoperator New value of property matchcontentoperator.
     */
    public void setMatchcontentoperator(String matchcontentoperator) {
        this.Matchcontentoperator = matchcontentoperator;
    }

    /**
     * Getter for property matchcontentlength.
     * @return Value of property matchcontentlength.
     */
    public Integer getMatchcontentlength() {
        return Matchcontentlength;
    }

    /**
     * Setter for property matchcontentlength.
     * @param matchcontentlength New value of property matchcontentlength.
     */
    public void setMatchcontentlength(String matchcontentlength) {
        // Parses the text the same way as setMatchurilength(String) and then delegates to the
        // Integer overload.
        setMatchcontentlength(PojoUtil.strToInteger(matchcontentlength));
    }

    public void setMatchcontentlength(Integer matchcontentlength) {
        this.Matchcontentlength = matchcontentlength;
    }

    /**
     * Getter for property Matchcontenttype.
     * @return Value of property Matchcontenttype.
     */
    public String getMatchcontenttype() {
        return Matchcontenttype;
    }

    /**
     * Setter for property Matchcontenttype.
     * @param Matchcontenttype New value of property Matchcontenttype.
     */
    public void setMatchcontenttype(String Matchcontenttype) {
        this.Matchcontenttype = Matchcontenttype;
    }

    /**
     * Getter for property Matchrequestmethod.
     * @return Value of property Matchrequestmethod.
     */
    public String getMatchrequestmethod() {
        return Matchrequestmethod;
    }

    /**
     * Setter for property Matchrequestmethod.
     * @param Matchrequestmethod New value of property Matchrequestmethod.
     */
    public void setMatchrequestmethod(String Matchrequestmethod) {
        this.Matchrequestmethod = Matchrequestmethod;
    }

    /**
     * Getter for property Matchmessagepath.
     * @return Value of property Matchmessagepath.
     */
    public String getMatchmessagepath() {
        return Matchmessagepath;
    }

    /**
     * Setter for property Matchmessagepath.
     * @param Matchmessagepath New value of property Matchmessagepath.
     */
    public void setMatchmessagepath(String Matchmessagepath) {
        this.Matchmessagepath = Matchmessagepath;
    }

    /**
     * Getter for property Matchimsubscriber.
     * @return Value of property Matchimsubscriber.
     */
    public String getMatchimsubscriber() {
        return Matchimsubscriber;
    }

    /**
     * Setter for property Matchimsubscriber.
     * @param Matchimsubscriber New value of property Matchimsubscriber.
     */
    public void setMatchimsubscriber(String Matchimsubscriber) {
        this.Matchimsubscriber = Matchimsubscriber;
    }

    /**
     * Getter for property Matchthirdparty.
     * @return Value of property Matchthirdparty.
     */
    public String getMatchthirdparty() {
        return Matchthirdparty;
    }

    /**
     * Setter for property Matchthirdparty.
     * @param Matchthirdparty New value of property Matchthirdparty.
     */
    public void setMatchthirdparty(String Matchthirdparty) {
        this.Matchthirdparty = Matchthirdparty;
    }

    /**
     * Getter for property Matchcalledparty.
     * @return Value of property Matchcalledparty.
     */
    public String getMatchcalledparty() {
        return Matchcalledparty;
    }

    /**
     * Setter for property Matchcalledparty.
     * @param Matchcalledparty New value of property Matchcalledparty.
     */
    public void setMatchcalledparty(String Matchcalledparty) {
        this.Matchcalledparty = Matchcalledparty;
    }

    /**
     * Getter for property Matchcallingparty.
     * @return Value of property Matchcallingparty.
     */
    public String getMatchcallingparty() {
        return Matchcallingparty;
    }

    /**
     * Setter for property Matchcallingparty.
     * @param Matchcallingparty New value of property Matchcallingparty.
     */
    public void setMatchcallingparty(String Matchcallingparty) {
        this.Matchcallingparty = Matchcallingparty;
    }

    /**
     * Getter for property Matchmediatype.
     * @return Value of property Matchmediatype.
     */
    public String getMatchmediatype() {
        return Matchmediatype;
    }

    /**
     * Setter for property Matchmediatype.
     * @param Matchmediatype New value of property Matchmediatype.
     */
    public void setMatchmediatype(String Matchmediatype) {
        this.Matchmediatype = Matchmediatype;
    }

    /**
     * Getter for property Matchmessageid.
     * @return Value of property Matchmessageid.
     */
    public Integer getMatchmessageid() {
        return Matchmessageid;
    }

    /**
     * Setter for property Matchmessageid.
     * @param Matchmessageid New value of property Matchmessageid.
     */
    public void setMatchmessageid(String Matchmessageid) {
        // Same parse-and-delegate pattern as the other numeric setters. Whatever strToInteger
        // returns for bad text is what gets stored.
        setMatchmessageid(PojoUtil.strToInteger(Matchmessageid));
    }

    public void setMatchmessageid(Integer Matchmessageid) {
        this.Matchmessageid = Matchmessageid;
    }

    /**
     * Getter for property Matchmsgidoperator.
     * @return Value of property Matchmsgidoperator.
     */
    public String getMatchmsgidoperator() {
        return Matchmsgidoperator;
    }

    /**
     * Setter for property Matchmsgidoperator.
     * @param Matchmsgidoperator New value of property Matchmsgidoperator.
     */
    public void setMatchmsgidoperator(String Matchmsgidoperator) {
        this.Matchmsgidoperator = Matchmsgidoperator;
    }

    /**
     * Getter for property Matchlowmessageid.
     * @return Value of property Matchlowmessageid.
     */
    public Integer getMatchlowmessageid() {
        return Matchlowmessageid;
    }

    /**
     * Setter for property Matchlowmessageid.
     * @param Matchlowmessageid New value of property Matchlowmessageid.
     */
    public void setMatchlowmessageid(String Matchlowmessageid) {
        // The low bound of the message id range is parsed the same way as the high bound.
        setMatchlowmessageid(PojoUtil.strToInteger(Matchlowmessageid));
    }

    public void setMatchlowmessageid(Integer Matchlowmessageid) {
        this.Matchlowmessageid = Matchlowmessageid;
    }

    /**
     * Getter for property Matchhighmessageid.
     * @return Value of property Matchhighmessageid.
     */
    public Integer getMatchhighmessageid() {
        return Matchhighmessageid;
    }

    /**
     * Setter for property Matchhighmessageid.
     * @param Matchhighmessageid New value of property Matchhighmessageid.
     */
    public void setMatchhighmessageid(String Matchhighmessageid) {
        // The high bound is stored as given, with no comparison against the low bound.
        setMatchhighmessageid(PojoUtil.strToInteger(Matchhighmessageid));
    }

    public void setMatchhighmessageid(Integer Matchhighmessageid) {
        this.Matchhighmessageid = Matchhighmessageid;
    }

    /**
     * Getter for property Matchconditiontype.
     * @return Value of property Matchconditiontype.
     */
    public String getMatchconditiontype() {
        return Matchconditiontype;
    }

    /**
     * Setter for property Matchconditiontype.
     * @param Matchconditiontype New value of property Matchconditiontype.
     */
    public void setMatchconditiontype(String Matchconditiontype) {
        this.Matchconditiontype = Matchconditiontype;
    }

    /**
     * Getter for property l7telephonyinspclassmapid2.
     * @return Value of property l7telephonyinspclassmapid2.
     */
    public L7TelephonyInspectionClassmap getL7telephonyinspclassmapid2() {
        return L7telephonyinspclassmapid2;
    }

    /**
     * Setter for property L7telephonyinspclassmapid2.
     * @param L7telephonyinspclassmapid2 New value of property
     * L7telephonyinspclassmapid2.
     */
    public void setL7telephonyinspclassmapid2(
            L7TelephonyInspectionClassmap L7telephonyinspclassmapid2) {
        this.L7telephonyinspclassmapid2 = L7telephonyinspclassmapid2;
    }

    /**
     * Returns the typed view of the class map. getClassmapid() in the base class returns the same
     * object when both were set through the setter below.
     */
    public L7TelephonyInspectionClassmap getL7telephonyinspclassmapid() {
        return L7telephonyinspclassmapid;
    }

    /**
     * Sets the class map and keeps the base class map reference in sync.
     * @param L7telephonyinspclassmapid New value of property
     * L7telephonyinspclassmapid.
     */
    public void setL7telephonyinspclassmapid(
            L7TelephonyInspectionClassmap L7telephonyinspclassmapid) {
        // The typed field and the base field must be written together. If only one is set,
        // getClassmapid() and getL7telephonyinspclassmapid() would disagree.
        this.L7telephonyinspclassmapid = L7telephonyinspclassmapid;
        // Passing null clears both references.
        super.setClassmapid(L7telephonyinspclassmapid);
    }
}
