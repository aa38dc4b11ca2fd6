/*
 * Carries the settings of one sticky group as a plain bean. It holds a group name, type and name,
 * plus strings for header, cookie, RADIUS attribute, netmask and address type. It also has Boolean
 * switches, an integer offset, length and timeout, and begin and end patterns. It links to a
 * parent Virtualcontext, a main and a backup Serverfarm, and two raw Sets of child records. Each
 * Boolean or Integer field has a String setter that converts through PojoUtil and forwards to the
 * typed setter, so text input and typed input land in the same field. The natural key is the group
 * name.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/* Represents a Sticky Group in the configuration DB of the application */

public class Sticky implements PojoIf, Serializable {

    private Long Id;
    private String Groupname;
    private String Type;
    private String Name;
    private String Headername;
    private String Cookiename;
    private String Radiusattr;
    private String Ipnetmask;
    private String Addresstype;
    private Boolean Browserexpire;
    private Boolean Enableinsert;
    private Boolean Content;
    private Boolean Layer4payload;
    private Integer Offset;
    private Integer Length;
    private String Beginpattern;
    private String Endpattern;
    private String Secondaryname;
    private Boolean Aggregatestate;
    private Boolean Stickyenabled;
    /**
     * A Boolean whose name matches the class. In expressions inside this class, the bare name
     * Sticky refers to this field rather than to the type.
     */
    private Boolean Sticky;
    private Boolean Replication;
    private Integer Timeout;
    private Boolean Activeconns;
    private Boolean Response;

    // Associations
    private Serverfarm Serverfarmid;
    /**
     * Links the group to its parent Virtualcontext. Despite the name, it holds the object itself
     * and not a numeric id.
     */
    private Virtualcontext Parentid;
    /**
     * A second Serverfarm link, separate from Serverfarmid; each has its own getter and setter.
     */
    private Serverfarm Backupserverfarmid;
    /**
     * A raw Set, so the compiler does not check what the elements are. StickyStatics entries point
     * back through their Stickyid field, and nothing here keeps the two sides in step.
     */
    private Set StickyStatics;
    private Set L7ServerLoadBalancingActions;

    /** default constructor */
    public Sticky() {
    }

    /** constructor with id */
    public Sticky(Long Id) {
        this.Id = Id;
    }

    /* This method returns the primary composite key value for the object */
    public String getNaturalKey() {
        // Returns Groupname as stored. It is null until setGroupname is called, and two groups
        // with the same name give equal keys.
        return getGroupname();
    }

    public Long getId() {
        return this.Id;
    }

    /**
     * Converts with PojoUtil.strToLong and stores through the Long overload. A bare null literal
     * matches both overloads and does not compile.
     */
    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getGroupname() {
        return this.Groupname;
    }

    public void setGroupname(String Groupname) {
        this.Groupname = Groupname;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadername() {
        return this.Headername;
    }

    public void setHeadername(String Headername) {
        this.Headername = Headername;
    }

    public String getCookiename() {
        return this.Cookiename;
    }

    public void setCookiename(String Cookiename) {
        this.Cookiename = Cookiename;
    }

    public String getRadiusattr() {
        return this.Radiusattr;
    }

    public void setRadiusattr(String Radiusattr) {
        this.Radiusattr = Radiusattr;
    }

    public String getIpnetmask() {
        return this.Ipnetmask;
    }

    public void setIpnetmask(String Ipnetmask) {
        this.Ipnetmask = Ipnetmask;
    }

    public String getAddresstype() {
        return this.Addresstype;
    }

    public void setAddresstype(String Addresstype) {
        this.Addresstype = Addresstype;
    }

    /**
     * Boolean getters return the wrapper, so they give null for a flag that was never set.
     * Unboxing that value into a boolean throws NullPointerException.
     */
    public Boolean isEnableinsert() {
        return this.Enableinsert;
    }

    /**
     * Converts the text with PojoUtil.strToBoolean and hands the result to the Boolean overload.
     * Every String setter for a Boolean field below follows the same pattern.
     */
    public void setEnableinsert(String Enableinsert) {
        setEnableinsert(PojoUtil.strToBoolean(Enableinsert));
    }

    public void setEnableinsert(Boolean Enableinsert) {
        this.Enableinsert = Enableinsert;
    }

    public Boolean isBrowserexpire() {
        return this.Browserexpire;
    }

    public void setBrowserexpire(String Browserexpire) {
        setBrowserexpire(PojoUtil.strToBoolean(Browserexpire));
    }

    public void setBrowserexpire(Boolean Browserexpire) {
        this.Browserexpire = Browserexpire;
    }

    public Boolean isContent() {
        return this.Content;
    }

    public void setContent(String Content) {
        setContent(PojoUtil.strToBoolean(Content));
    }

    public void setContent(Boolean Content) {
        this.Content = Content;
    }

    public Boolean isLayer4payload() {
        return this.Layer4payload;
    }

    public void setLayer4payload(String Layer4payload) {
        setLayer4payload(PojoUtil.strToBoolean(Layer4payload));
    }

    public void setLayer4payload(Boolean Layer4payload) {
        this.Layer4payload = Layer4payload;
    }

    public Integer getOffset() {
        return this.Offset;
    }

    /**
     * Converts with PojoUtil.strToInteger and forwards to the Integer overload. Offset, Length and
     * the two patterns are each stored on their own, and no check here relates them.
     */
    public void setOffset(String Offset) {
        setOffset(PojoUtil.strToInteger(Offset));
    }

    public void setOffset(Integer Offset) {
        this.Offset = Offset;
    }

    public Integer getLength() {
        return this.Length;
    }

    public void setLength(String Length) {
        setLength(PojoUtil.strToInteger(Length));
    }

    public void setLength(Integer Length) {
        this.Length = Length;
    }

    public String getBeginpattern() {
        return this.Beginpattern;
    }

    public void setBeginpattern(String Beginpattern) {
        this.Beginpattern = Beginpattern;
    }

    public String getEndpattern() {
        return this.Endpattern;
    }

    public void setEndpattern(String Endpattern) {
        this.Endpattern = Endpattern;
    }

    public String getSecondaryname() {
        return this.Secondaryname;
    }

    public void setSecondaryname(String Secondaryname) {
        this.Secondaryname = Secondaryname;
    }

    public Boolean isAggregatestate() {
        return this.Aggregatestate;
    }

    public void setAggregatestate(String Aggregatestate) {
        setAggregatestate(PojoUtil.strToBoolean(Aggregatestate));
    }

    public void setAggregatestate(Boolean Aggregatestate) {
        this.Aggregatestate = Aggregatestate;
    }

    public Boolean isStickyenabled() {
        return this.Stickyenabled;
    }

    public void setStickyenabled(String Stickyenabled) {
        setStickyenabled(PojoUtil.strToBoolean(Stickyenabled));
    }

    public void setStickyenabled(Boolean Stickyenabled) {
        this.Stickyenabled = Stickyenabled;
    }

    /**
     * Reads the field named Sticky, not the class.
     */
    public Boolean isSticky() {
        return this.Sticky;
    }

    /**
     * The parameter is lower-case sticky, so the overload below can assign it to the field Sticky
     * without a name clash.
     */
    public void setSticky(String sticky) {
        setSticky(PojoUtil.strToBoolean(sticky));
    }

    public void setSticky(Boolean sticky) {
        this.Sticky = sticky;
    }

    public Boolean isReplication() {
        return this.Replication;
    }

    public void setReplication(String Replication) {
        setReplication(PojoUtil.strToBoolean(Replication));
    }

    public void setReplication(Boolean Replication) {
        this.Replication = Replication;
    }

    public Integer getTimeout() {
        return this.Timeout;
    }

    /**
     * Parses through PojoUtil.strToInteger. An unset Timeout stays null rather than 0.
     */
    public void setTimeout(String Timeout) {
        setTimeout(PojoUtil.strToInteger(Timeout));
    }

    public void setTimeout(Integer Timeout) {
        this.Timeout = Timeout;
    }

    public Boolean isActiveconns() {
        return this.Activeconns;
    }

    public void setActiveconns(String Activeconns) {
        setActiveconns(PojoUtil.strToBoolean(Activeconns));
    }

    public void setActiveconns(Boolean Activeconns) {
        this.Activeconns = Activeconns;
    }

    public Boolean isResponse() {
        return this.Response;
    }

    public void setResponse(String Response) {
        setResponse(PojoUtil.strToBoolean(Response));
    }

    public void setResponse(Boolean Response) {
        this.Response = Response;
    }

    public Serverfarm getServerfarmid() {
        return this.Serverfarmid;
    }

    /**
     * Stores the given Serverfarm reference; it does not touch Backupserverfarmid.
     */
    public void setServerfarmid(Serverfarm Serverfarmid) {
        this.Serverfarmid = Serverfarmid;
    }

    public Virtualcontext getParentid() {
        return this.Parentid;
    }

    public void setParentid(Virtualcontext Parentid) {
        this.Parentid = Parentid;
    }

    public Serverfarm getBackupserverfarmid() {
        return this.Backupserverfarmid;
    }

    public void setBackupserverfarmid(Serverfarm Backupserverfarmid) {
        this.Backupserverfarmid = Backupserverfarmid;
    }

    /**
     * Returns the stored Set itself rather than a copy, so a caller that adds to it changes this
     * object's contents.
     */
    public Set getStickyStatics() {
        return this.StickyStatics;
    }

    /**
     * Keeps the caller's Set reference, so later changes the caller makes to that Set show up
     * here.
     */
    public void setStickyStatics(Set StickyStatics) {
        this.StickyStatics = StickyStatics;
    }

    public Set getL7ServerLoadBalancingActions() {
        return this.L7ServerLoadBalancingActions;
    }

    /**
     * Like setStickyStatics, stores the given raw Set reference as is, without copying or checking
     * its elements.
     */
    public void setL7ServerLoadBalancingActions(
            Set L7ServerLoadBalancingActions) {
        this.L7ServerLoadBalancingActions = L7ServerLoadBalancingActions;
    }

}
