/*
 * Action subtype for management-traffic rules holding an action type, a permit marker and its
 * owning L3L4MgmtTrafficClassificationPolicyrule. Its natural key is built only from the two text
 * fields. setRuleid links the action to a rule by writing both the inherited and the typed
 * reference.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class L3L4MgmtTrafficClassificationAction extends Action
    implements
        PojoIf,
        Serializable
{
    // Fields
    private String Actiontype;

    /**
     * Held as text rather than a Boolean, so the key below hashes it as a string.
     */
    private String Haspermit;

    private L3L4MgmtTrafficClassificationPolicyrule L3l4mgmtpolicyruleid;

    @Override
    public String getNaturalKey()
    {
        // The key is the prefix plus PojoUtil.generateHashCode over actiontype and haspermit, in
        // that order. Two actions with equal values in both fields get the same key; the owning
        // rule plays no part.
        return "mgmtaction-"
            + PojoUtil.generateHashCode(new Object[]{getActiontype(),
                getHaspermit()});
    }

    /**
     * Writes the superclass reference first and then the typed one. Both hold the same rule object
     * afterwards.
     */
    public void setRuleid(PojoIf rule)
    {
        super.setPolicyruleid((Policyrule) rule);
        setL3l4mgmtpolicyruleid((L3L4MgmtTrafficClassificationPolicyrule) rule);
    }

    // constructors
    public L3L4MgmtTrafficClassificationAction()
    {
    }

    // property accessors
    public String getActiontype()
    {
        return this.Actiontype;
    }

    public void setActiontype(String Actiontype)
    {
        this.Actiontype = Actiontype;
    }

    public String getHaspermit()
    {
        return this.Haspermit;
    }

    public void setHaspermit(String Haspermit)
    {
        this.Haspermit = Haspermit;
    }

    public L3L4MgmtTrafficClassificationPolicyrule getL3l4mgmtpolicyruleid()
    {
        return this.L3l4mgmtpolicyruleid;
    }

    public void setL3l4mgmtpolicyruleid(
            L3L4MgmtTrafficClassificationPolicyrule L3l4mgmtpolicyruleid)
    {
        this.L3l4mgmtpolicyruleid = L3l4mgmtpolicyruleid;
    }
}
