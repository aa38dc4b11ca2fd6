package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.configanalyzer.ConfigAnalyzerAG;

/** 
 * @see ConfigAnalyzerAG
 */
public abstract class ConfigAnalyzerAGI extends AGI
{
    /** delegates to {@link #g$eval(ConfigAnalyzerAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // The field is named configanalyzer in lower case, unlike the class name.
        g$eval(devState.configanalyzer);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ConfigAnalyzerAG ag) throws Exception;
}
