/*
 * Matchcondition subtype for FTP inspection storing a request method name, a condition type and
 * its owning L7FtpInspectionClassmap. setCmid casts a generic PojoIf and forwards to
 * setL7ftpinspclassmapid. That setter writes the typed field and then the inherited classmap
 * reference, so both hold the same object.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class L7FtpInspectionMatchcondition extends Matchcondition
    implements Serializable
{

    // Fields

    private String                    Matchrequestmethodname;

    /**
     * Stored per object, unlike the management condition, which returns a constant type.
     */
    private String                    Matchconditiontype;

    private L7FtpInspectionClassmap L7ftpinspclassmapid;

    /**
     * The cast throws ClassCastException for any object that is not an L7FtpInspectionClassmap.
     */
    public void setCmid(PojoIf cm)
    {
        setL7ftpinspclassmapid((L7FtpInspectionClassmap) cm);
    }
    
    public String getMatchrequestmethodname()
    {
        return Matchrequestmethodname;
    }

    public void setMatchrequestmethodname(String matchrequestmethodname)
    {
        Matchrequestmethodname = matchrequestmethodname;
    }

    public String getMatchconditiontype()
    {
        return Matchconditiontype;
    }

    public void setMatchconditiontype(String matchconditiontype)
    {
        Matchconditiontype = matchconditiontype;
    }

    public L7FtpInspectionClassmap getL7ftpinspclassmapid()
    {
        return L7ftpinspclassmapid;
    }

    /**
     * The superclass gets the field just assigned, which equals the parameter, so the two
     * references always match after this call.
     */
    public void setL7ftpinspclassmapid(L7FtpInspectionClassmap ftpinspclassmapid)
    {
        L7ftpinspclassmapid = ftpinspclassmapid;
        super.setClassmapid(L7ftpinspclassmapid);
    }

    // Constructors

    /** default constructor */
    public L7FtpInspectionMatchcondition()
    {
    }

}
