/*
 * Holds one global real server's settings as a serializable bean: connection bounds, weight,
 * redirection and rate values, state and type text, a parent Virtualcontext, and three raw Sets of
 * related objects. Each numeric property has a String setter that converts the text through
 * PojoUtil and then calls the typed setter, so text input and typed input end in the same field.
 * getNaturalKey reports the real server name, so two instances with equal names present the same
 * key.
 */
package com.cisco.nm.dcm.domain;

import java.util.Set;

public class Globalrealserver implements PojoIf, java.io.Serializable {

    // Fields

    private Long Id;
    /**
     * Serves as the natural key, so changing it changes what getNaturalKey returns.
     */
    private String Realservername;
    private String Ipaddress;
    /**
     * Both connection bounds are nullable Longs, null until set, and can be filled from text
     * through their String overloads.
     */
    private Long Maxconnections;
    private Long Minconnections;
    private String Description;
    private String State;
    private Integer Weight;
    private String Webhostredirection;
    private Integer Redirectioncode;
    private Integer Redirectport;
    private Integer Ratebandwidth;
    private Integer Rateconnection;
    private String Type;
    /**
     * Holds the owning Virtualcontext object itself, not a numeric key.
     */
    private Virtualcontext Parentid;
    /**
     * These three collections are raw Sets, so element types are not checked at compile time; each
     * getter hands back the stored Set itself, so a caller that modifies it changes this object's
     * state.
     */
    private Set GlobalrealserverProbes;
    private Set StickyStatics;
    private Set Realservers;

    // Constructors

    /** default constructor */
    public Globalrealserver() {
    }

    /** minimal constructor */
    public Globalrealserver(Long Id) {
        // Only the id is set; every other field stays null until its setter runs.
        this.Id = Id;
    }

    /**
     * {@inheritDoc}
     */
    public String getNaturalKey() {
        // Returns null while no real server name has been set.
        return getRealservername();
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(String Id) {
        // Converts the text with PojoUtil.strToLong and routes the result through the Long
        // overload, so both setters share one assignment.
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getRealservername() {
        return this.Realservername;
    }

    public void setRealservername(String Realservername) {
        this.Realservername = Realservername;
    }

    public String getIpaddress() {
        return this.Ipaddress;
    }

    public void setIpaddress(String Ipaddress) {
        this.Ipaddress = Ipaddress;
    }

    public Long getMaxconnections() {
        return this.Maxconnections;
    }

    public void setMaxconnections(String Maxconnections) {
        setMaxconnections(PojoUtil.strToLong(Maxconnections));
    }

    public void setMaxconnections(Long Maxconnections) {
        this.Maxconnections = Maxconnections;
    }

    public Long getMinconnections() {
        return this.Minconnections;
    }

    public void setMinconnections(String Minconnections) {
        setMinconnections(PojoUtil.strToLong(Minconnections));
    }

    public void setMinconnections(Long Minconnections) {
        this.Minconnections = Minconnections;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getState() {
        return this.State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public Integer getWeight() {
        return this.Weight;
    }

    public void setWeight(String Weight) {
        // Weight, redirection code, redirect port and both rate values convert with
        // PojoUtil.strToInteger rather than strToLong, so they are kept as Integer while the
        // connection bounds are Long.
        setWeight(PojoUtil.strToInteger(Weight));
    }

    public void setWeight(Integer Weight) {
        this.Weight = Weight;
    }

    public String getWebhostredirection() {
        return this.Webhostredirection;
    }

    public void setWebhostredirection(String Webhostredirection) {
        this.Webhostredirection = Webhostredirection;
    }

    public Integer getRedirectioncode() {
        return this.Redirectioncode;
    }

    public void setRedirectioncode(String Redirectioncode) {
        setRedirectioncode(PojoUtil.strToInteger(Redirectioncode));
    }

    public void setRedirectioncode(Integer Redirectioncode) {
        this.Redirectioncode = Redirectioncode;
    }

    public Integer getRedirectport() {
        return this.Redirectport;
    }

    public void setRedirectport(String Redirectport) {
        setRedirectport(PojoUtil.strToInteger(Redirectport));
    }

    public void setRedirectport(Integer Redirectport) {
        this.Redirectport = Redirectport;
    }

    public Integer getRatebandwidth() {
        return this.Ratebandwidth;
    }

    public void setRatebandwidth(String Ratebandwidth) {
        setRatebandwidth(PojoUtil.strToInteger(Ratebandwidth));
    }

    public void setRatebandwidth(Integer Ratebandwidth) {
        this.Ratebandwidth = Ratebandwidth;
    }

    public Integer getRateconnection() {
        return this.Rateconnection;
    }

    public void setRateconnection(String Rateconnection) {
        setRateconnection(PojoUtil.strToInteger(Rateconnection));
    }

    public void setRateconnection(Integer Rateconnection) {
        this.Rateconnection = Rateconnection;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public Virtualcontext getParentid() {
        return this.Parentid;
    }

    public void setParentid(Virtualcontext Parentid) {
        this.Parentid = Parentid;
    }

    public Set getGlobalrealserverProbes() {
        return this.GlobalrealserverProbes;
    }

    public void setGlobalrealserverProbes(Set GlobalrealserverProbes) {
        this.GlobalrealserverProbes = GlobalrealserverProbes;
    }

    public Set getStickyStatics() {
        return this.StickyStatics;
    }

    public void setStickyStatics(Set StickyStatics) {
        this.StickyStatics = StickyStatics;
    }

    public Set getRealservers() {
        return this.Realservers;
    }

    public void setRealservers(Set Realservers) {
        this.Realservers = Realservers;
    }

}
