package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.image.ImageAG;

/** 
 * @see ImageAG
 */
public abstract class ImageAGI extends AGI
{
    /** delegates to {@link #g$eval(ImageAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Hands only the image field to the typed overload below.
        g$eval(devState.image);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ImageAG ag) throws Exception;
}
