/*
 * Standalone PojoIf for an FTP inspection match, not derived from Matchcondition, so it keeps its
 * own id, name, request method and condition type. It links to one L7FtpInspectionPolicyrule and
 * also holds an untyped set of rules. Its natural key is the name alone, and the id can be set
 * either from text through PojoUtil.strToLong or directly as a Long.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7FtpInspectionInlinematch implements PojoIf,
        Serializable
{

    // Fields

    private Long                           Id;

    private String                         Name;

    private String                         Matchrequestmethod;

    private String                         Matchconditiontype;

    /**
     * Single owning rule, held beside the rule set below; neither setter updates the other.
     */
    private L7FtpInspectionPolicyrule L7ftpinsppolicyruleid;

    private Set                            L7FtpInspectionPolicyrules;

    // Constructors

    /** default constructor */
    public L7FtpInspectionInlinematch()
    {
    }

    /** minimal constructor */
    public L7FtpInspectionInlinematch(Long Id)
    {
        this.Id = Id;
    }

    @Override
    public String getNaturalKey()
    {
        // Returns the name unchanged, so two objects with the same name share a key, and a null
        // name gives a null key.
        return getName();
    }

    @Override
    public Long getId()
    {
        return Id;
    }

    /**
     * Text overload: converts with PojoUtil.strToLong and delegates to the Long setter.
     */
    public void setId(String id)
    {
        setId(PojoUtil.strToLong(id));
    }

    @Override
    public void setId(Long id)
    {
        Id = id;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getMatchrequestmethod()
    {
        return Matchrequestmethod;
    }

    public void setMatchrequestmethod(String matchrequestmethod)
    {
        Matchrequestmethod = matchrequestmethod;
    }

    public String getMatchconditiontype()
    {
        return Matchconditiontype;
    }

    public void setMatchconditiontype(String matchconditiontype)
    {
        Matchconditiontype = matchconditiontype;
    }

    public L7FtpInspectionPolicyrule getL7ftpinsppolicyruleid()
    {
        return L7ftpinsppolicyruleid;
    }

    public void setL7ftpinsppolicyruleid(
            L7FtpInspectionPolicyrule ftpinsppolicyruleid)
    {
        L7ftpinsppolicyruleid = ftpinsppolicyruleid;
    }

    public Set getL7FtpInspectionPolicyrules()
    {
        return L7FtpInspectionPolicyrules;
    }

    public void setL7FtpInspectionPolicyrules(Set ftpInspectionPolicyrules)
    {
        L7FtpInspectionPolicyrules = ftpInspectionPolicyrules;
    }

}
