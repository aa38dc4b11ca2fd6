package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.imagelist.ImageListAG;

/** 
 * @see ImageListAG
 */
public abstract class ImageListAGI extends AGI
{
    /** delegates to {@link #g$eval(ImageListAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Narrows to imagelist, which is distinct from the image field used by ImageAGI.
        g$eval(devState.imagelist);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(ImageListAG ag) throws Exception;
}
