/*
 * Policyrule subtype linking one L3L4ClassificationPolicymap to two L3L4ClassificationClassmap
 * references, with its own set of actions and an insert-before flag. The generic PojoIf setters
 * setPmid, setClassmapid and setClassmapid2 cast their argument to the concrete type and forward
 * to the typed setters. The generic getters return the typed fields widened to Classmap. Only
 * setPmid also writes an inherited reference.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L3L4ClassificationPolicyrule extends Policyrule
    implements
        PojoIf,
        Serializable
{

    // Fields
    private Boolean Insertbefore;

    /**
     * First classmap reference, read and written generically through getClassmapid and
     * setClassmapid.
     */
    private L3L4ClassificationClassmap L3classmapid;

    private L3L4ClassificationPolicymap L3policymapid;

    /**
     * Second classmap reference, reached generically through getClassmapid2 and setClassmapid2.
     */
    private L3L4ClassificationClassmap L3classmapid2;

    private Set L3L4ClassificationActions;

    /**
     * Casts to Policymap for the superclass and writes it first, then casts again to the concrete
     * type for the typed field, so both end up holding the same object.
     */
    public void setPmid(PojoIf pm)
    {
        super.setPolicymapid((Policymap) pm);
        setL3policymapid((L3L4ClassificationPolicymap) pm);
    }

    /**
     * Casts and forwards to setL3classmapid only; no inherited setter is called here.
     */
    public void setClassmapid(PojoIf cm)
    {
        setL3classmapid((L3L4ClassificationClassmap) cm);
    }

    /**
     * Returns the typed L3classmapid field widened to Classmap, so generic callers read what
     * setClassmapid stored.
     */
    public Classmap getClassmapid()
    {
        return getL3classmapid();
    }

    public void setClassmapid2(PojoIf cm)
    {
        setL3classmapid2((L3L4ClassificationClassmap) cm);
    }

    public Classmap getClassmapid2()
    {
        return getL3classmapid2();
    }

    // constructors
    public L3L4ClassificationPolicyrule()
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

    public L3L4ClassificationClassmap getL3classmapid()
    {
        return this.L3classmapid;
    }

    public void setL3classmapid(L3L4ClassificationClassmap L3classmapid)
    {
        this.L3classmapid = L3classmapid;
    }

    public L3L4ClassificationPolicymap getL3policymapid()
    {
        return this.L3policymapid;
    }

    public void setL3policymapid(L3L4ClassificationPolicymap L3policymapid)
    {
        this.L3policymapid = L3policymapid;
    }

    public L3L4ClassificationClassmap getL3classmapid2()
    {
        return this.L3classmapid2;
    }

    public void setL3classmapid2(L3L4ClassificationClassmap L3classmapid2)
    {
        this.L3classmapid2 = L3classmapid2;
    }

    public Set getL3L4ClassificationActions()
    {
        return this.L3L4ClassificationActions;
    }

    public void setL3L4ClassificationActions(Set L3L4ClassificationActions)
    {
        this.L3L4ClassificationActions = L3L4ClassificationActions;
    }

}
