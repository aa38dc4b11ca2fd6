/*
 * Holds one classification action of a policy rule, extending Action: an action type string plus
 * the settings each kind of action may use, such as NAT mode and addresses, inspection flags, and
 * references to policy maps, a VLAN, a NAT pool, an SSL proxy and a parameter map. getNaturalKey
 * turns the action type and a type-dependent subset of those values into a hashed key, and
 * setRuleid links the action to its rule in both the base class and this class. Boolean, Long and
 * Integer settings accept text through String overloads that convert with PojoUtil before the
 * typed setter stores the value.
 */
package com.cisco.nm.dcm.domain;

import java.util.Vector;

/**
 * 
 * This is an action class specific for L3L4ClassificationAction.
 */
public class L3L4ClassificationAction extends Action implements PojoIf,
        java.io.Serializable {

    // Fields
    
    private String Actiontype;
    /**
     * Part of the natural key only for the vip-advertise and vip-icmp-reply types.
     */
    private Boolean Isactive;
    private Long Frequency;
    private Long Distmetric;
    /**
     * Natmode and Vlanid both feed the natural key when the type is nat; the static mapping
     * fields, protocol and NAT pool never do.
     */
    private String Natmode;
    private String Staticmappedaddr;
    private String Staticport;
    private String Staticmappednetmask;
    private String Natprotocol;
    private String Sslproxytype;
    private Boolean Isinspectdns;
    private Integer Dnslength;
    private Boolean Ftpstrict;
    private String Inspectype;
    private Boolean Icmperror;
    private Boolean Isinspurllogging;
    private Boolean Isinsppolicyurllogging;
    /**
     * The parameter map name and type are plain strings held apart from the Parametermapid
     * reference; nothing here keeps them in step.
     */
    private String Parametermapname;
    private String Parametermaptype;
    private L7FtpInspectionPolicymap Inspectftppolicymapid;
    /**
     * Typed link to the owning rule; setRuleid writes it together with the base class's rule link.
     */
    private L3L4ClassificationPolicyrule L3l4policyruleid;
    private Trinityvlan Vlanid;
    private Sslproxyservice Sslproxyid;
    /**
     * The only object reference used in the natural key, and only when the type is policymap.
     */
    private L7ServerLoadBalancingPolicymap L7slbpolicymapid;
    private Natpool Natpoolid;
    private L7HttpOptimizationPolicymap Optimizationpolicymapid;
    private L7HttpInspectionPolicymap Inspecthttppolicymapid;
    private Parametermap Parametermapid;
    private L7TelephonyInspectionPolicymap Inspecttelephonypolicymapid;

    /**
     * {@inheritDoc}
     */
    public String getNaturalKey() {

        // The type is read once and compared by calling equals on each literal, so a null type
        // matches no branch and the parts hold just that null.
        String actionType = getActiontype();

        // Collects key parts in order, type first and then the type-specific values; Vector
        // accepts nulls, so an unset field still occupies a slot.
        Vector vec = new Vector();
        vec.add(actionType); 
        // These two types add only the active flag, e.g. type vip-advertise with Isactive true
        // gives the parts ["vip-advertise", true].
        if ("vip-advertise".equals(actionType)
                || "vip-icmp-reply".equals(actionType)) {

            vec.add(isIsactive());
        } else if ("policymap".equals(actionType)) {
            // The L7slbpolicymapid object itself is added, so its contribution depends on how
            // PojoUtil.generateHashCode treats that object.
            vec.add(getL7slbpolicymapid());
        } else if ("nat".equals(actionType)) {
            // Mode then VLAN are added, e.g. ["nat", mode, vlan]; two nat actions that differ only
            // in NAT pool or static mapping fields give identical parts.
            vec.add(getNatmode());
            vec.add(getVlanid());
        }
        
        // Any other type contributes only its type string, so two such actions of the same type
        // pass the same parts to the hash; the fixed prefix is prepended to the hash result.
        return "l3l4action-" + PojoUtil.generateHashCode(vec.toArray());
    }
    
    public void setRuleid(PojoIf rule){
        // Passes the rule to the base class as a Policyrule and stores it here as an
        // L3L4ClassificationPolicyrule. The casts run in order, so an argument that is a
        // Policyrule but not an L3L4ClassificationPolicyrule reaches the base setter before the
        // second cast throws ClassCastException.
        super.setPolicyruleid((Policyrule)rule);
        setL3l4policyruleid((L3L4ClassificationPolicyrule)rule);
    }

    public String getActiontype() {
        return this.Actiontype;
    }

    /**
     * The type selects which fields getNaturalKey adds, so changing it can change the key even
     * when no other field changes.
     */
    public void setActiontype(String Actiontype) {
        this.Actiontype = Actiontype;
    }

    /**
     * Returns the wrapper, possibly null; getNaturalKey adds it to the key parts as is, null
     * included.
     */
    public Boolean isIsactive() {
        return this.Isactive;
    }

    public void setIsactive(String Isactive) {
        // Text goes through PojoUtil.strToBoolean and then the Boolean overload, so both setters
        // end in the same assignment.
        setIsactive(PojoUtil.strToBoolean(Isactive));
    }

    public void setIsactive(Boolean Isactive) {
        this.Isactive = Isactive;
    }

    public Long getFrequency() {
        return this.Frequency;
    }

    public void setFrequency(String Frequency) {
        // Frequency and Distmetric convert with strToLong and are kept as Long, while Dnslength
        // converts with strToInteger.
        setFrequency(PojoUtil.strToLong(Frequency));
    }

    public void setFrequency(Long Frequency) {
        this.Frequency = Frequency;
    }

    public Long getDistmetric() {
        return this.Distmetric;
    }

    public void setDistmetric(String Distmetric) {
        setDistmetric(PojoUtil.strToLong(Distmetric));
    }

    public void setDistmetric(Long Distmetric) {
        this.Distmetric = Distmetric;
    }

    public String getNatmode() {
        return this.Natmode;
    }

    public void setNatmode(String Natmode) {
        // Changing the mode changes getNaturalKey's result when the type is nat.
        this.Natmode = Natmode;
    }

    public String getStaticmappedaddr() {
        return this.Staticmappedaddr;
    }

    public void setStaticmappedaddr(String Staticmappedaddr) {
        this.Staticmappedaddr = Staticmappedaddr;
    }

    public String getStaticport() {
        return this.Staticport;
    }

    public void setStaticport(String Staticport) {
        this.Staticport = Staticport;
    }

    public String getStaticmappednetmask() {
        return this.Staticmappednetmask;
    }

    public void setStaticmappednetmask(String Staticmappednetmask) {
        this.Staticmappednetmask = Staticmappednetmask;
    }

    public String getNatprotocol() {
        return this.Natprotocol;
    }

    public void setNatprotocol(String Natprotocol) {
        this.Natprotocol = Natprotocol;
    }

    public String getSslproxytype() {
        return this.Sslproxytype;
    }

    public void setSslproxytype(String Sslproxytype) {
        this.Sslproxytype = Sslproxytype;
    }

    public Boolean isIsinspectdns() {
        return this.Isinspectdns;
    }

    public void setIsinspectdns(String Isinspectdns) {
        setIsinspectdns(PojoUtil.strToBoolean(Isinspectdns));
    }

    public void setIsinspectdns(Boolean Isinspectdns) {
        this.Isinspectdns = Isinspectdns;
    }

    public Integer getDnslength() {
        return this.Dnslength;
    }

    public void setDnslength(String Dnslength) {
        setDnslength(PojoUtil.strToInteger(Dnslength));
    }

    public void setDnslength(Integer Dnslength) {
        this.Dnslength = Dnslength;
    }

    public Boolean isFtpstrict() {
        return this.Ftpstrict;
    }

    public void setFtpstrict(String Ftpstrict) {
        setFtpstrict(PojoUtil.strToBoolean(Ftpstrict));
    }

    public void setFtpstrict(Boolean Ftpstrict) {
        this.Ftpstrict = Ftpstrict;
    }

    public String getInspectype() {
        return this.Inspectype;
    }

    public void setInspectype(String Inspectype) {
        this.Inspectype = Inspectype;
    }

    public Boolean isIcmperror() {
        return this.Icmperror;
    }

    public void setIcmperror(String Icmperror) {
        setIcmperror(PojoUtil.strToBoolean(Icmperror));
    }

    public void setIcmperror(Boolean Icmperror) {
        this.Icmperror = Icmperror;
    }

    public Boolean isIsinspurllogging() {
        return this.Isinspurllogging;
    }

    public void setIsinspurllogging(String Isinspurllogging) {
        setIsinspurllogging(PojoUtil.strToBoolean(Isinspurllogging));
    }

    public void setIsinspurllogging(Boolean Isinspurllogging) {
        this.Isinspurllogging = Isinspurllogging;
    }

    public Boolean isIsinsppolicyurllogging() {
        return this.Isinsppolicyurllogging;
    }

    public void setIsinsppolicyurllogging(String Isinsppolicyurllogging) {
        setIsinsppolicyurllogging(PojoUtil
                .strToBoolean(Isinsppolicyurllogging));
    }

    public void setIsinsppolicyurllogging(Boolean Isinsppolicyurllogging) {
        this.Isinsppolicyurllogging = Isinsppolicyurllogging;
    }

    public String getParametermapname() {
        return this.Parametermapname;
    }

    public void setParametermapname(String Parametermapname) {
        this.Parametermapname = Parametermapname;
    }

    public String getParametermaptype() {
        return this.Parametermaptype;
    }

    public void setParametermaptype(String Parametermaptype) {
        this.Parametermaptype = Parametermaptype;
    }

    public L7FtpInspectionPolicymap getInspectftppolicymapid() {
        return this.Inspectftppolicymapid;
    }

    public void setInspectftppolicymapid(
            L7FtpInspectionPolicymap Inspectftppolicymapid) {
        this.Inspectftppolicymapid = Inspectftppolicymapid;
    }

    public L3L4ClassificationPolicyrule getL3l4policyruleid() {
        return this.L3l4policyruleid;
    }

    public void setL3l4policyruleid(
            L3L4ClassificationPolicyrule L3l4policyruleid) {
        // Setting this directly leaves the link held by the base class unchanged; setRuleid sets
        // both.
        this.L3l4policyruleid = L3l4policyruleid;
    }

    public Trinityvlan getVlanid() {
        return this.Vlanid;
    }

    public void setVlanid(Trinityvlan Vlanid) {
        // Changing the VLAN changes getNaturalKey's result when the type is nat.
        this.Vlanid = Vlanid;
    }

    public Sslproxyservice getSslproxyid() {
        return this.Sslproxyid;
    }

    public void setSslproxyid(Sslproxyservice Sslproxyid) {
        this.Sslproxyid = Sslproxyid;
    }

    public L7ServerLoadBalancingPolicymap getL7slbpolicymapid() {
        return this.L7slbpolicymapid;
    }

    public void setL7slbpolicymapid(
            L7ServerLoadBalancingPolicymap L7slbpolicymapid) {
        // Changing this map changes getNaturalKey's result when the type is policymap.
        this.L7slbpolicymapid = L7slbpolicymapid;
    }

    public Natpool getNatpoolid() {
        return this.Natpoolid;
    }

    public void setNatpoolid(Natpool Natpoolid) {
        this.Natpoolid = Natpoolid;
    }

    public L7HttpOptimizationPolicymap getOptimizationpolicymapid() {
        return this.Optimizationpolicymapid;
    }

    public void setOptimizationpolicymapid(
            L7HttpOptimizationPolicymap Optimizationpolicymapid) {
        this.Optimizationpolicymapid = Optimizationpolicymapid;
    }

    public L7HttpInspectionPolicymap getInspecthttppolicymapid() {
        return this.Inspecthttppolicymapid;
    }

    public void setInspecthttppolicymapid(
            L7HttpInspectionPolicymap Inspecthttppolicymapid) {
        this.Inspecthttppolicymapid = Inspecthttppolicymapid;
    }

    public Parametermap getParametermapid() {
        return this.Parametermapid;
    }

    public void setParametermapid(Parametermap Parametermapid) {
        this.Parametermapid = Parametermapid;
    }

    public L7TelephonyInspectionPolicymap getInspecttelephonypolicymapid() {
        return this.Inspecttelephonypolicymapid;
    }

    public void setInspecttelephonypolicymapid(
            L7TelephonyInspectionPolicymap Inspecttelephonypolicymapid) {
        this.Inspecttelephonypolicymapid = Inspecttelephonypolicymapid;
    }

}
