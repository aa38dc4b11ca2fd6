package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Policy map for layer 7 telephony inspection. It holds its rules and its layer 3/4 classification
 * actions as raw, untyped sets.
 */
public class L7TelephonyInspectionPolicymap extends Policymap
    implements Serializable {
    private String Inspecttype;

    /**
     * A raw Set, so element types are not checked at compile time. The getter returns this same
     * reference, so changes through it change this map.
     */
    private java.util.Set L7TelephonyInspectionPolicyrules;

    private java.util.Set L3L4ClassificationActions;

    /**
     * Getter for property inspecttype.
     * @return Value of property inspecttype.
     */
    public String getInspecttype() {
        return Inspecttype;
    }

    /**
     * Setter for property inspecttype.
     * @param inspecttype New value of property inspecttype.
     */
    public void setInspecttype(String inspecttype) {
        this.Inspecttype = inspecttype;
    }

    /**
     * Getter for property L7TelephonyInspectionPolicyrules.
     * @return Value of property L7TelephonyInspectionPolicyrules.
     */
    public java.util.Set getL7TelephonyInspectionPolicyrules() {
        return L7TelephonyInspectionPolicyrules;
    }

    /**
     * Setter for property L7TelephonyInspectionPolicyrules.
     * @param L7TelephonyInspectionPolicyrules New value of property
     * L7TelephonyInspectionPolicyrules.
     */
    public void setL7TelephonyInspectionPolicyrules(
            java.util.Set L7TelephonyInspectionPolicyrules) {
        // Stores the caller's set reference directly. Later changes made by the caller to that set
        // show through this object.
        this.L7TelephonyInspectionPolicyrules = L7TelephonyInspectionPolicyrules;
    }

    /**
     * Getter for property L3L4ClassificationActions.
     * @return Value of property L3L4ClassificationActions.
     */
    public java.util.Set getL3L4ClassificationActions() {
        return L3L4ClassificationActions;
    }

    /**
     * Setter for property L3L4ClassificationActions.
     * @param L3L4ClassificationActions New value of property
     * L3L4ClassificationActions.
     */
    public void setL3L4ClassificationActions(
            java.util.Set L3L4ClassificationActions) {
        // Also stored by reference, so the same sharing applies as with the policy rules set.
        this.L3L4ClassificationActions = L3L4ClassificationActions;
    }
}
