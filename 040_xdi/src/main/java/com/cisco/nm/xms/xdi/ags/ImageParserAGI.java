package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.imageparser.ImageParserAG;

/** 
 * @see ImageParserAG
 */
public abstract class ImageParserAGI extends AGI
{
    /** delegates to {@link #g$eval(ImageParserAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Passes devState.imageparser on, with no check that it is set.
        g$eval(devState.imageparser);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ImageParserAG ag) throws Exception;
}
