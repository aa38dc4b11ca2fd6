/*
 * Describes one layer-7 load-balancing policy rule and its links: the owning policy map, up to two
 * classmaps and two inline matches, plus raw Sets of inline matches and actions. The PojoIf
 * setters let generic wiring code pass untyped objects, and each one casts to the concrete L7 type
 * before storing it. setPmid keeps the base Policyrule's policy map and the local typed copy in
 * step. The classmap and match-condition getters return the same L7-typed fields that their
 * setters fill.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7ServerLoadBalancingPolicyrule extends Policyrule implements PojoIf, Serializable
{
    /* -----------------------------------------------------------------------
    *  -- Class variables
    *  ----------------------------------------------------------------------- */
    private String Insertbefore;
    private String Policyruletype;
    /**
     * The second inline match, reached through setMatchconditionname2 or directly through its own
     * setter.
     */
    private L7ServerLoadBalancingInlinematch L7slbinlinematchid2;
    private L7ServerLoadBalancingPolicymap L7slbpolicymapid;
    /**
     * The first classmap; getClassmapid returns it widened to Classmap.
     */
    private L7ServerLoadBalancingClassmap L7classmapid;
    private L7ServerLoadBalancingClassmap L7classmapid2;
    private L7ServerLoadBalancingInlinematch L7slbinlinematchid;
    private Set L7ServerLoadBalancingInlinematchs;
    private Set L7ServerLoadBalancingActions;

    /* -----------------------------------------------------------------------
    *  -- Constructors
    *  ----------------------------------------------------------------------- */
    public L7ServerLoadBalancingPolicyrule(){}

    /* -----------------------------------------------------------------------
    *  -- Public methods
    *  ----------------------------------------------------------------------- */

    public void setPmid(PojoIf pm)
    {
        // The base is set first and the local copy second; a Policymap that is not an
        // L7ServerLoadBalancingPolicymap passes this first cast, then fails the second, which
        // leaves the base updated and the local field unchanged.
        super.setPolicymapid((Policymap) pm);
        setL7slbpolicymapid((L7ServerLoadBalancingPolicymap) pm);
    }

    public void setClassmapid(PojoIf cm)
    {
        // Casts to the L7 classmap type and stores it only in L7classmapid; any other PojoIf type
        // throws ClassCastException.
        setL7classmapid((L7ServerLoadBalancingClassmap) cm);
    }

    /**
     * Returns the same object that setClassmapid stored, seen as a Classmap.
     */
    public Classmap getClassmapid()
    {
        return getL7classmapid();
    }

    public void setClassmapid2(PojoIf cm)
    {
        // Fills the second classmap slot and leaves the first untouched.
        setL7classmapid2((L7ServerLoadBalancingClassmap) cm);
    }

    public Classmap getClassmapid2()
    {
        return getL7classmapid2();
    }

    public void setMatchconditionname(PojoIf inlineMatch)
    {
        // Stores the argument as the first inline match, so it must be an
        // L7ServerLoadBalancingInlinematch or the cast throws.
        setL7slbinlinematchid((L7ServerLoadBalancingInlinematch) inlineMatch);
    }

    /**
     * Returns the inline match object itself, not a name string.
     */
    public L7ServerLoadBalancingInlinematch getMatchconditionname()
    {
        return getL7slbinlinematchid();
    }

    public void setMatchconditionname2(PojoIf inlineMatch)
    {
        // Fills the second inline match slot; the first is not touched.
        setL7slbinlinematchid2((L7ServerLoadBalancingInlinematch) inlineMatch);
    }

    public L7ServerLoadBalancingInlinematch getMatchconditionname2()
    {
        return getL7slbinlinematchid2();
    }


    /* -----------------------------------------------------------------------
    *  -- Getters & Setters
    *  ----------------------------------------------------------------------- */
    public String getInsertbefore() {
        return this.Insertbefore;
    }

    public void setInsertbefore(String Insertbefore) {
        this.Insertbefore = Insertbefore;
    }

    public String getPolicyruletype() {
        return this.Policyruletype;
    }

    public void setPolicyruletype(String Policyruletype) {
        this.Policyruletype = Policyruletype;
    }

    public L7ServerLoadBalancingInlinematch getL7slbinlinematchid2() {
        return this.L7slbinlinematchid2;
    }

    public void setL7slbinlinematchid2(L7ServerLoadBalancingInlinematch L7slbinlinematchid2) {
        this.L7slbinlinematchid2 = L7slbinlinematchid2;
    }

    public L7ServerLoadBalancingPolicymap getL7slbpolicymapid() {
        return this.L7slbpolicymapid;
    }

    public void setL7slbpolicymapid(L7ServerLoadBalancingPolicymap L7slbpolicymapid) {
        this.L7slbpolicymapid = L7slbpolicymapid;
    }

    public L7ServerLoadBalancingClassmap getL7classmapid() {
        return this.L7classmapid;
    }

    public void setL7classmapid(L7ServerLoadBalancingClassmap L7classmapid) {
        this.L7classmapid = L7classmapid;
    }

    public L7ServerLoadBalancingClassmap getL7classmapid2() {
        return this.L7classmapid2;
    }

    public void setL7classmapid2(L7ServerLoadBalancingClassmap L7classmapid2) {
        this.L7classmapid2 = L7classmapid2;
    }

    public L7ServerLoadBalancingInlinematch getL7slbinlinematchid() {
        return L7slbinlinematchid;
    }

    public void setL7slbinlinematchid(L7ServerLoadBalancingInlinematch L7slbinlinematchid) {
        this.L7slbinlinematchid = L7slbinlinematchid;
    }

    public Set getL7ServerLoadBalancingInlinematchs() {
        return this.L7ServerLoadBalancingInlinematchs;
    }

    public void setL7ServerLoadBalancingInlinematchs(Set L7ServerLoadBalancingInlinematchs) {
        this.L7ServerLoadBalancingInlinematchs = L7ServerLoadBalancingInlinematchs;
    }

    public Set getL7ServerLoadBalancingActions() {
        return this.L7ServerLoadBalancingActions;
    }

    public void setL7ServerLoadBalancingActions(Set L7ServerLoadBalancingActions) {
        this.L7ServerLoadBalancingActions = L7ServerLoadBalancingActions;
    }
}
