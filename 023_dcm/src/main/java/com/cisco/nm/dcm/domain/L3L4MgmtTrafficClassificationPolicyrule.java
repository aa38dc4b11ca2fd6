/*
 * Policyrule subtype tying one L3L4MgmtTrafficClassificationPolicymap to two
 * L3L4MgmtTrafficClassificationClassmap references and a set of actions, plus an insert-before
 * flag. The generic PojoIf methods cast and forward to the typed ones. setClassmapid and
 * getClassmapid work on Mgmtclassmapid, while setClassmapid2 and getClassmapid2 work on
 * Mgmtclassmapid2. Only setPmid also writes the inherited policymap reference.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L3L4MgmtTrafficClassificationPolicyrule extends Policyrule
    implements PojoIf, Serializable
{

    private Boolean Insertbefore;

    /**
     * Second classmap reference, reached generically through the methods ending in 2; its place
     * above the first field has no effect.
     */
    private L3L4MgmtTrafficClassificationClassmap Mgmtclassmapid2;

    private L3L4MgmtTrafficClassificationPolicymap L3l4mgmtpolicymapid;

    private L3L4MgmtTrafficClassificationClassmap Mgmtclassmapid;

    private Set L3L4MgmtTrafficClassificationActions;

    /**
     * Superclass reference is written first, then the typed field after a second cast, so both
     * point at the same policymap.
     */
    public void setPmid(PojoIf pm)
    {
        super.setPolicymapid((Policymap) pm);
        setL3l4mgmtpolicymapid((L3L4MgmtTrafficClassificationPolicymap) pm);
    }

    /**
     * Writes only the typed Mgmtclassmapid field, which getClassmapid reads back.
     */
    public void setClassmapid(PojoIf cm)
    {
        setMgmtclassmapid((L3L4MgmtTrafficClassificationClassmap) cm);
    }

    public Classmap getClassmapid()
    {
        return getMgmtclassmapid();
    }

    public void setClassmapid2(PojoIf cm)
    {
        setMgmtclassmapid2((L3L4MgmtTrafficClassificationClassmap) cm);
    }

    public Classmap getClassmapid2()
    {
        return getMgmtclassmapid2();
    }

    // constructors
    public L3L4MgmtTrafficClassificationPolicyrule()
    {
    }

    // property accessors

    public Boolean isInsertbefore()
    {
        return this.Insertbefore;
    }

    /**
     * Text overload: converts with PojoUtil.strToBoolean and delegates to the Boolean setter.
     */
    public void setInsertbefore(String Insertbefore)
    {
        setInsertbefore(PojoUtil.strToBoolean(Insertbefore));
    }

    public void setInsertbefore(Boolean Insertbefore)
    {
        this.Insertbefore = Insertbefore;
    }

    public L3L4MgmtTrafficClassificationClassmap getMgmtclassmapid2()
    {
        return this.Mgmtclassmapid2;
    }

    public void setMgmtclassmapid2(
            L3L4MgmtTrafficClassificationClassmap Mgmtclassmapid2)
    {
        this.Mgmtclassmapid2 = Mgmtclassmapid2;
    }

    public L3L4MgmtTrafficClassificationPolicymap getL3l4mgmtpolicymapid()
    {
        return this.L3l4mgmtpolicymapid;
    }

    public void setL3l4mgmtpolicymapid(
            L3L4MgmtTrafficClassificationPolicymap L3l4mgmtpolicymapid)
    {
        this.L3l4mgmtpolicymapid = L3l4mgmtpolicymapid;
    }

    public L3L4MgmtTrafficClassificationClassmap getMgmtclassmapid()
    {
        return this.Mgmtclassmapid;
    }

    public void setMgmtclassmapid(L3L4MgmtTrafficClassificationClassmap Mgmtclassmapid)
    {
        this.Mgmtclassmapid = Mgmtclassmapid;
    }

    public Set getL3L4MgmtTrafficClassificationActions()
    {
        return this.L3L4MgmtTrafficClassificationActions;
    }

    /**
     * Stores the caller's Set reference as is, with no element type check.
     */
    public void setL3L4MgmtTrafficClassificationActions(Set L3L4MgmtTrafficClassificationActions)
    {
        this.L3L4MgmtTrafficClassificationActions = L3L4MgmtTrafficClassificationActions;
    }

}
