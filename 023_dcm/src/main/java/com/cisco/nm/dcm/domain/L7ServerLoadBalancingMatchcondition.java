/*
 * Holds one layer-7 load-balancing match condition as a bean. Most criteria are plain strings, and
 * a few are Boolean or Integer fields whose String setter overloads convert through PojoUtil and
 * then call the typed setter. The owning classmap is stored twice: in L7slbclassmapid here, and in
 * the Matchcondition base through super.setClassmapid. For that reason setCmid and any other
 * caller should go through setL7slbclassmapid. The Sourcemask accessors are a second name for the
 * Sourcenetmask field.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Adds load-balancing criteria to the Matchcondition base; the inherited classmap link is kept in
 * step with L7slbclassmapid by its setter.
 */
public class L7ServerLoadBalancingMatchcondition extends Matchcondition implements Serializable
{
    /* -----------------------------------------------------------------------
    *  -- Class variables
    *  ----------------------------------------------------------------------- */

    private String Cookiename;
    private String Cookievalue;
    private String Headermode;
    private String Headername;
    private String Headervalue;
    private String Sourceaddr;
    private String Sourcenetmask;
    private String Urlexpr;
    private String Methodexpr;
    private String Matchprotocol;
    private String Ciphername;
    private String Matchconditiontype;
    /**
     * A Boolean object rather than a primitive, so it stays null until a setter runs.
     */
    private Boolean Secondary;
    private String Regexfirstvalue;
    private String Regexsecondvalue;
    private String Regextype;
    private String Contentexpr;
    /**
     * Integer objects, so null means no offset was set; nothing here checks the range or the sign.
     */
    private Integer Contentoffset;
    private String Callingstationid;
    private String Username;
    private String Regex;
    private Integer Payloadoffset;
    /**
     * The classmap that owns this condition; its setter also pushes it into the base class, so
     * assigning the field directly would leave the base link out of step.
     */
    private L7ServerLoadBalancingClassmap L7slbclassmapid;
    private Parametermap Parametermapid;
    /**
     * A second classmap reference, stored only here and never forwarded to the base class.
     */
    private L7ServerLoadBalancingClassmap L7slbclassmapid2;

    /* -----------------------------------------------------------------------
    *  -- Constructors
    *  ----------------------------------------------------------------------- */

    public L7ServerLoadBalancingMatchcondition(){}

    /* -----------------------------------------------------------------------
    *  -- Public methods
    *  ----------------------------------------------------------------------- */

    public void setCmid(PojoIf cm)
    {
        // Accepts the generic PojoIf type so callers can wire any condition the same way; a PojoIf
        // that is not an L7ServerLoadBalancingClassmap throws ClassCastException, while null
        // passes the cast and clears both the local and the base link.
        setL7slbclassmapid((L7ServerLoadBalancingClassmap) cm);
    }

    /**
     * Reads the same field as getSourcenetmask, so a value set under either name is visible under
     * both.
     */
    public String getSourcemask(){ return getSourcenetmask(); }
    /**
     * Writes through setSourcenetmask, so there is still only one stored value.
     */
    public void setSourcemask(String mask){ setSourcenetmask(mask); }

    /* -----------------------------------------------------------------------
    *  -- Getters & Setters
    *  ----------------------------------------------------------------------- */

    public String getCookiename() {
        return this.Cookiename;
    }

    public void setCookiename(String Cookiename) {
        this.Cookiename = Cookiename;
    }

    public String getCookievalue() {
        return this.Cookievalue;
    }

    public void setCookievalue(String Cookievalue) {
        this.Cookievalue = Cookievalue;
    }

    public String getHeadermode() {
        return this.Headermode;
    }

    public void setHeadermode(String Headermode) {
        this.Headermode = Headermode;
    }

    public String getHeadername() {
        return this.Headername;
    }

    public void setHeadername(String Headername) {
        this.Headername = Headername;
    }

    public String getHeadervalue() {
        return this.Headervalue;
    }

    public void setHeadervalue(String Headervalue) {
        this.Headervalue = Headervalue;
    }

    public String getSourceaddr() {
        return this.Sourceaddr;
    }

    public void setSourceaddr(String Sourceaddr) {
        this.Sourceaddr = Sourceaddr;
    }

    public String getSourcenetmask() {
        return this.Sourcenetmask;
    }

    public void setSourcenetmask(String Sourcenetmask) {
        this.Sourcenetmask = Sourcenetmask;
    }

    public String getUrlexpr() {
        return this.Urlexpr;
    }

    public void setUrlexpr(String Urlexpr) {
        this.Urlexpr = Urlexpr;
    }

    public String getMethodexpr() {
        return this.Methodexpr;
    }

    public void setMethodexpr(String Methodexpr) {
        this.Methodexpr = Methodexpr;
    }

    public String getMatchprotocol() {
        return this.Matchprotocol;
    }

    public void setMatchprotocol(String Matchprotocol) {
        this.Matchprotocol = Matchprotocol;
    }

    public String getCiphername() {
        return this.Ciphername;
    }

    public void setCiphername(String Ciphername) {
        this.Ciphername = Ciphername;
    }

    public String getMatchconditiontype() {
        return this.Matchconditiontype;
    }

    public void setMatchconditiontype(String Matchconditiontype) {
        this.Matchconditiontype = Matchconditiontype;
    }

    /**
     * Returns the wrapper, which is null when never set; using it in a boolean test without a null
     * check throws NullPointerException on unboxing.
     */
    public Boolean isSecondary() {
        return this.Secondary;
    }

    /**
     * String overload: the text is converted by PojoUtil.strToBoolean, then stored through the
     * Boolean setter.
     */
    public void setSecondary(String Secondary) {
        setSecondary(PojoUtil.strToBoolean(Secondary));
    }

    public void setSecondary(Boolean Secondary) {
        this.Secondary = Secondary;
    }

    public String getRegexfirstvalue() {
        return this.Regexfirstvalue;
    }

    public void setRegexfirstvalue( String Regexfirstvalue ) {
        this.Regexfirstvalue = Regexfirstvalue;
    }

    public String getRegexsecondvalue() {
        return this.Regexsecondvalue;
    }

    public void setRegexsecondvalue(String Regexsecondvalue) {
        this.Regexsecondvalue = Regexsecondvalue;
    }

    public String getRegextype() { return this.Regextype; }
    public void setRegextype(String Regextype) { this.Regextype = Regextype; }

    public String getContentexpr() { return this.Contentexpr; }
    public void setContentexpr(String Contentexpr) { this.Contentexpr = Contentexpr; }

    public Integer getContentoffset(){ return this.Contentoffset; }
    /**
     * String overload converts with PojoUtil.strToInteger before storing, so both overloads end in
     * the same field.
     */
    public void setContentoffset(String Contentoffset) { setContentoffset(PojoUtil.strToInteger(Contentoffset)); }
    public void setContentoffset(Integer Contentoffset){ this.Contentoffset = Contentoffset; }

    public String getCallingstationid(){ return Callingstationid; }
    public void setCallingstationid(String Callingstationid){ this.Callingstationid = Callingstationid; }

    public String getUsername(){ return Username; }
    public void setUsername(String Username){ this.Username = Username; }

    public String getRegex(){ return Regex; }
    public void setRegex(String Regex){ this.Regex = Regex; }

    public Integer getPayloadoffset(){ return Payloadoffset; }
    /**
     * Same conversion path as Contentoffset: the String is turned into an Integer by PojoUtil and
     * handed to the Integer setter.
     */
    public void setPayloadoffset(String Payloadoffset){ setPayloadoffset(PojoUtil.strToInteger(Payloadoffset)); }
    public void setPayloadoffset(Integer Payloadoffset){ this.Payloadoffset = Payloadoffset; }

    public L7ServerLoadBalancingClassmap getL7slbclassmapid(){ return L7slbclassmapid; }
    /**
     * The local field is assigned first, then the same object goes to the base class, so after the
     * call getL7slbclassmapid and the inherited classmap refer to one object, or are both null.
     */
    public void setL7slbclassmapid(L7ServerLoadBalancingClassmap L7slbclassmapid){
        this.L7slbclassmapid = L7slbclassmapid;
        super.setClassmapid(L7slbclassmapid);
    }

    public Parametermap getParametermapid(){ return Parametermapid; }
    /**
     * A plain reference to the related parameter map, with no link to the base class.
     */
    public void setParametermapid(Parametermap Parametermapid){ this.Parametermapid = Parametermapid; }

    public L7ServerLoadBalancingClassmap getL7slbclassmapid2(){ return L7slbclassmapid2; }
    /**
     * Unlike setL7slbclassmapid, this does not touch the base class, so the inherited classmap
     * keeps pointing at the first classmap.
     */
    public void setL7slbclassmapid2(L7ServerLoadBalancingClassmap L7slbclassmapid2){ this.L7slbclassmapid2 = L7slbclassmapid2; }

}
