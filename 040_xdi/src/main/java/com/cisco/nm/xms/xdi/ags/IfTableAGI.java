package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.ifTable.IfTableAG;

/** 
 * @see IfTableAG
 */
public abstract class IfTableAGI extends AGI
{
    /** delegates to {@link #g$eval(IfTableAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Passes devState.ifTable; a null devState throws NullPointerException here.
        g$eval(devState.ifTable);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(IfTableAG ag) throws Exception;
}
