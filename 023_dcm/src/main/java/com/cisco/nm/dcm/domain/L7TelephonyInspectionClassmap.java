/*
 * Holds a telephony inspection classmap: an inspect-type string plus four raw Sets, two of policy
 * rules and two of match conditions. Each Set is stored and returned by reference, with no copy
 * and no element type. This class never fills, merges or checks the Sets, and all four are null
 * until their setters are called. The class adds no behaviour beyond these accessors on top of the
 * Classmap base.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7TelephonyInspectionClassmap extends Classmap implements Serializable
{
    /* -----------------------------------------------------------------------
    *  -- Class variables
    *  ----------------------------------------------------------------------- */
    private String Inspecttype;
    /**
     * The "2" and plain variants are kept in separate fields; a rule placed in one is not added to
     * the other.
     */
    private Set L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid2;
    private Set L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid;
    /**
     * Match-condition Sets follow the same split as the policy-rule Sets above, again with no link
     * between the two.
     */
    private Set L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid2;
    private Set L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid;

    /* -----------------------------------------------------------------------
    *  -- Constructor(s)
    *  ----------------------------------------------------------------------- */
    public L7TelephonyInspectionClassmap(){}

    /* -----------------------------------------------------------------------
    *  -- Getters & Setters
    *  ----------------------------------------------------------------------- */

    public String getInspecttype() {
        return this.Inspecttype;
    }

    public void setInspecttype(String Inspecttype) {
        this.Inspecttype = Inspecttype;
    }

    public Set getL7TelephonyInspectionPolicyrulesByL7telephonyclassmapid2() {
        return this.L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid2;
    }

    /**
     * Stores the caller's Set as given, so later changes to it by the caller show through the
     * getter.
     */
    public void setL7TelephonyInspectionPolicyrulesByL7telephonyclassmapid2(Set L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid2) {
        this.L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid2 = L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid2;
    }

    public Set getL7TelephonyInspectionPolicyrulesByL7telephonyclassmapid() {
        return this.L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid;
    }

    public void setL7TelephonyInspectionPolicyrulesByL7telephonyclassmapid(Set L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid) {
        this.L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid = L7TelephonyInspectionPolicyrulesByL7telephonyclassmapid;
    }

    public Set getL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid2() {
        return this.L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid2;
    }

    public void setL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid2(Set L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid2) {
        this.L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid2 = L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid2;
    }

    public Set getL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid() {
        return this.L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid;
    }

    public void setL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid(Set L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid) {
        this.L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid = L7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid;
    }

}
