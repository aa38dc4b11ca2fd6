/*
 * Holds one layer-7 telephony inspection action: an action type, a log flag and the owning policy
 * rule. Its natural key is built only from the action type, so two actions that differ only in
 * Logaction get the same key. setRuleid stores the rule both in the Action base and in the local
 * typed field.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Vector;

public class L7TelephonyInspectionAction extends Action implements PojoIf, Serializable
{

    private String      Actiontype;
    private Boolean     Logaction;

    private L7TelephonyInspectionPolicyrule L7telephonyinsppolicyruleid;

    /**
     * Puts the single key field into a Vector, turns it into an array, hashes it with
     * PojoUtil.generateHashCode and adds the fixed prefix; to add fields to the key, add them to
     * the Vector in a fixed order.
     */
    public String getNaturalKey()
    {
        // Generate Natural Key (hash) from the following fields:
        //
        // - Actiontype

        // ### Generate Key
        String s_Actiontype = getActiontype();

        Vector<Object> vec= new Vector<Object>();
        vec.add(s_Actiontype);

        return "telephonyinsaction-" + PojoUtil.generateHashCode(vec.toArray());
    }

    public void setRuleid(PojoIf rule)
    {
        // Base first, then the local field: a Policyrule that is not an
        // L7TelephonyInspectionPolicyrule updates the base, then throws on the second cast.
        super.setPolicyruleid((Policyrule) rule);
        setL7telephonyinsppolicyruleid((L7TelephonyInspectionPolicyrule) rule);
    }

    public String getActiontype() {
        return this.Actiontype;
    }

    public void setActiontype(String Actiontype) {
        this.Actiontype = Actiontype;
    }

    public Boolean isLogaction() {
        return this.Logaction;
    }

    /**
     * String overload: converts through PojoUtil.strToBoolean and delegates to the Boolean setter.
     */
    public void setLogaction(String Logaction) {
        setLogaction(PojoUtil.strToBoolean(Logaction));
    }

    public void setLogaction(Boolean Logaction) {
        this.Logaction = Logaction;
    }

    public L7TelephonyInspectionPolicyrule getL7telephonyinsppolicyruleid() {
        return L7telephonyinsppolicyruleid;
    }

    public void setL7telephonyinsppolicyruleid(L7TelephonyInspectionPolicyrule L7telephonyinsppolicyruleid) {
        this.L7telephonyinsppolicyruleid = L7telephonyinsppolicyruleid;
    }
}
