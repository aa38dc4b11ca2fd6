/*
 * Holds the configuration values of one VLAN interface on top of the fields it inherits from
 * L3Interface, and takes its natural key from the inherited interface name. Each numeric or flag
 * field has two setters: a String overload converts the text through PojoUtil and passes the
 * result to the typed overload, which is the only place the field is written. Text-valued fields,
 * the Virtualcontext reference and the six raw Sets are stored exactly as given. Getters return
 * the stored objects, so a field nobody has set reads back as null.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Trinityvlan POJO
 * Extends L3Interface POJO
 */
 public class Trinityvlan extends L3Interface implements PojoIf, Serializable {
    /**
     * The alias and peer addresses and netmasks stay as plain strings; nothing here parses or
     * checks their format.
     */
    private String Aliasipaddress;
    private String Aliasipnetmask;
    private String Peeripaddress;
    private String Peeripnetmask;
    /**
     * Integer wrappers rather than int, so each of these starts as null until a setter runs.
     */
    private Integer Fragmentmaxchain;
    private Integer Fragmentminmtu;
    private Integer Reassemblytimeout;
    /**
     * Boolean wrappers with is-prefixed getters; testing one directly in an if statement
     * auto-unboxes it and throws NullPointerException while it is still null.
     */
    private Boolean Ipverifyreversepath;
    private Integer Bridgegroup;
    private Boolean Ismacstickyenable;
    private Boolean Enabledhcprelay;
    private Boolean Enableicmpguard;
    private Boolean Enablenormalization;
    private Boolean Enablessltest;
    private String Ipdftype;
    private String Ipoptionstype;
    private Integer Ipttlminvalue;
    private Integer Syncookie;
    private String Udpiphashtype;
    private Boolean Macaddressautogen;
    private Virtualcontext Vc;
    /**
     * Raw Sets with no element type, so callers must cast what they take out of them.
     */
    private java.util.Set Natpools;
    private java.util.Set Arpipaddress;
    private java.util.Set L3L4ClassificationActions;
    private java.util.Set Servicepolicies;
    private java.util.Set Dhcprelayservers;
    private java.util.Set Accessgroups;

    /**
     * Returns interface name as the natural key of Interface
     * @return Natural key
     */
    public String getNaturalKey() {
        // The key is whatever interface name L3Interface holds, so it changes if that name is set
        // again.
        return getInterfacename();
    }

    public String getAliasipaddress() {
        return Aliasipaddress;
    }

    public void setAliasipaddress(String Aliasipaddress) {
        this.Aliasipaddress = Aliasipaddress;
    }

    public String getAliasipnetmask() {
        return Aliasipnetmask;
    }

    public void setAliasipnetmask(String Aliasipnetmask) {
        this.Aliasipnetmask = Aliasipnetmask;
    }

    public String getPeeripaddress() {
        return Peeripaddress;
    }

    public void setPeeripaddress(String Peeripaddress) {
        this.Peeripaddress = Peeripaddress;
    }

    public String getPeeripnetmask() {
        return Peeripnetmask;
    }

    public void setPeeripnetmask(String Peeripnetmask) {
        this.Peeripnetmask = Peeripnetmask;
    }

    public Integer getFragmentmaxchain() {
        return Fragmentmaxchain;
    }

    /**
     * The text goes through PojoUtil.strToInteger and the result is stored by the Integer overload
     * below. Calling setFragmentmaxchain with a bare null literal does not compile, because both
     * overloads match it.
     */
    public void setFragmentmaxchain(String Fragmentmaxchain) {
        setFragmentmaxchain(PojoUtil.strToInteger(Fragmentmaxchain));
    }

    /**
     * Typed overload; every other setter for this field ends here.
     */
    public void setFragmentmaxchain(Integer Fragmentmaxchain) {
        this.Fragmentmaxchain = Fragmentmaxchain;
    }

    public Integer getFragmentminmtu() {
        return Fragmentminmtu;
    }

    public void setFragmentminmtu(String Fragmentminmtu) {
        setFragmentminmtu(PojoUtil.strToInteger(Fragmentminmtu));
    }

    public void setFragmentminmtu(Integer Fragmentminmtu) {
        this.Fragmentminmtu = Fragmentminmtu;
    }

    public Integer getReassemblytimeout() {
        return Reassemblytimeout;
    }

    public void setReassemblytimeout(String Reassemblytimeout) {
        setReassemblytimeout(PojoUtil.strToInteger(Reassemblytimeout));
    }

    public void setReassemblytimeout(Integer Reassemblytimeout) {
        this.Reassemblytimeout = Reassemblytimeout;
    }

    /**
     * Returns the Boolean object itself, which is null if nothing has been set.
     */
    public Boolean isIpverifyreversepath() {
        return Ipverifyreversepath;
    }

    /**
     * The text is turned into a Boolean by PojoUtil.strToBoolean and then stored by the Boolean
     * overload.
     */
    public void setIpverifyreversepath(String Ipverifyreversepath) {
        setIpverifyreversepath(PojoUtil.strToBoolean(Ipverifyreversepath));
    }

    public void setIpverifyreversepath(Boolean Ipverifyreversepath) {
        this.Ipverifyreversepath = Ipverifyreversepath;
    }

    public Integer getBridgegroup() {
        return Bridgegroup;
    }

    public void setBridgegroup(String Bridgegroup) {
        setBridgegroup(PojoUtil.strToInteger(Bridgegroup));
    }

    public void setBridgegroup(Integer Bridgegroup) {
        this.Bridgegroup = Bridgegroup;
    }

    public Boolean isIsmacstickyenable() {
        return Ismacstickyenable;
    }

    public void setIsmacstickyenable(String Ismacstickyenable) {
        setIsmacstickyenable(PojoUtil.strToBoolean(Ismacstickyenable));
    }

    public void setIsmacstickyenable(Boolean Ismacstickyenable) {
        this.Ismacstickyenable = Ismacstickyenable;
    }

    public Boolean isEnabledhcprelay() {
        return Enabledhcprelay;
    }

    public void setEnabledhcprelay(String Enabledhcprelay) {
        setEnabledhcprelay(PojoUtil.strToBoolean(Enabledhcprelay));
    }

    public void setEnabledhcprelay(Boolean Enabledhcprelay) {
        this.Enabledhcprelay = Enabledhcprelay;
    }

    public Boolean isEnableicmpguard() {
        return Enableicmpguard;
    }

    public void setEnableicmpguard(String Enableicmpguard) {
        setEnableicmpguard(PojoUtil.strToBoolean(Enableicmpguard));
    }

    public void setEnableicmpguard(Boolean Enableicmpguard) {
        this.Enableicmpguard = Enableicmpguard;
    }

    public Boolean isEnablenormalization() {
        return Enablenormalization;
    }

    public void setEnablenormalization(String Enablenormalization) {
        setEnablenormalization(PojoUtil.strToBoolean(Enablenormalization));
    }

    public void setEnablenormalization(Boolean Enablenormalization) {
        this.Enablenormalization = Enablenormalization;
    }

    public Boolean isEnablessltest() {
        return Enablessltest;
    }

    public void setEnablessltest(String Enablessltest) {
        setEnablessltest(PojoUtil.strToBoolean(Enablessltest));
    }

    public void setEnablessltest(Boolean Enablessltest) {
        this.Enablessltest = Enablessltest;
    }

    /**
     * Unlike the numeric fields, the DF type, the IP options type and the UDP hash type are kept
     * as raw strings with no conversion.
     */
    public String getIpdftype() {
        return Ipdftype;
    }

    public void setIpdftype(String Ipdftype) {
        this.Ipdftype = Ipdftype;
    }

    public String getIpoptionstype() {
        return Ipoptionstype;
    }

    public void setIpoptionstype(String Ipoptionstype) {
        this.Ipoptionstype = Ipoptionstype;
    }

    public Integer getIpttlminvalue() {
        return Ipttlminvalue;
    }

    /**
     * Same string-to-Integer path as the other numeric setters.
     */
    public void setIpttlminvalue(String Ipttlminvalue) {
        setIpttlminvalue(PojoUtil.strToInteger(Ipttlminvalue));
    }

    public void setIpttlminvalue(Integer Ipttlminvalue) {
        this.Ipttlminvalue = Ipttlminvalue;
    }

    public Integer getSyncookie() {
        return Syncookie;
    }

    public void setSyncookie(String Syncookie) {
        setSyncookie(PojoUtil.strToInteger(Syncookie));
    }

    public void setSyncookie(Integer Syncookie) {
        this.Syncookie = Syncookie;
    }

    public String getUdpiphashtype() {
        return Udpiphashtype;
    }

    public void setUdpiphashtype(String Udpiphashtype) {
        this.Udpiphashtype = Udpiphashtype;
    }

    /**
     * The getter uses the is prefix and returns a Boolean wrapper, so it may return null.
     */
    public Boolean isMacaddressautogen() {
        return Macaddressautogen;
    }

    public void setMacaddressautogen(String Macaddressautogen) {
        setMacaddressautogen(PojoUtil.strToBoolean(Macaddressautogen));
    }

    public void setMacaddressautogen(Boolean Macaddressautogen) {
        this.Macaddressautogen = Macaddressautogen;
    }

    public Virtualcontext getVc() {
        return Vc;
    }

    /**
     * Stores the reference to the owning Virtualcontext as given.
     */
    public void setVc(Virtualcontext Vc) {
        this.Vc = Vc;
    }

    /**
     * Returns the stored Set itself, so a caller that adds to or removes from it changes this
     * object.
     */
    public java.util.Set getNatpools() {
        return Natpools;
    }

    /**
     * Keeps the caller's Set by reference with no copy; later changes to that Set show through
     * getNatpools.
     */
    public void setNatpools(java.util.Set Natpools) {
        this.Natpools = Natpools;
    }

    public java.util.Set getArpipaddress() {
        return Arpipaddress;
    }

    public void setArpipaddress(java.util.Set Arpipaddress) {
        this.Arpipaddress = Arpipaddress;
    }

    public java.util.Set getL3L4ClassificationActions() {
        return L3L4ClassificationActions;
    }

    public void setL3L4ClassificationActions(java.util.Set L3L4ClassificationActions) {
        this.L3L4ClassificationActions = L3L4ClassificationActions;
    }

    public java.util.Set getServicepolicies() {
        return Servicepolicies;
    }

    public void setServicepolicies(java.util.Set Servicepolicies) {
        this.Servicepolicies = Servicepolicies;
    }

    public java.util.Set getDhcprelayservers() {
        return Dhcprelayservers;
    }

    public void setDhcprelayservers(java.util.Set Dhcprelayservers) {
        this.Dhcprelayservers = Dhcprelayservers;
    }

    public java.util.Set getAccessgroups() {
        return Accessgroups;
    }

    public void setAccessgroups(java.util.Set Accessgroups) {
        this.Accessgroups = Accessgroups;
    }
 }
