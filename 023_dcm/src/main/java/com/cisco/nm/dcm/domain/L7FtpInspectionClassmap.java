/*
 * Classmap subtype for FTP inspection holding two untyped Set collections, its policy rules and
 * its match conditions. Each is stored and returned as the caller's own Set reference and is null
 * until set.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7FtpInspectionClassmap extends Classmap
    implements Serializable
{

    /**
     * A single rule set, unlike the L3/L4 classmaps, which keep two sets for their rules' two
     * classmap references.
     */
    private Set      L7FtpInspectionPolicyrules;

    private Set      L7FtpInspectionMatchconditions;

    // constructors
    public L7FtpInspectionClassmap()
    {
    }

    public Set getL7FtpInspectionPolicyrules()
    {
        return this.L7FtpInspectionPolicyrules;
    }

    public void setL7FtpInspectionPolicyrules(Set L7FtpInspectionPolicyrules)
    {
        this.L7FtpInspectionPolicyrules = L7FtpInspectionPolicyrules;
    }

    public Set getL7FtpInspectionMatchconditions()
    {
        return this.L7FtpInspectionMatchconditions;
    }

    public void setL7FtpInspectionMatchconditions(
            Set L7FtpInspectionMatchconditions)
    {
        this.L7FtpInspectionMatchconditions = L7FtpInspectionMatchconditions;
    }

}
