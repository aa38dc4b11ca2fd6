package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.invreport.InvReportAG;

/** 
 * @see InvReportAG
 */
public abstract class InvReportAGI extends AGI
{
    /** delegates to {@link #g$eval(InvReportAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Passes devState.invreport as stored to the typed overload.
        g$eval(devState.invreport);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(InvReportAG ag) throws Exception;
}
