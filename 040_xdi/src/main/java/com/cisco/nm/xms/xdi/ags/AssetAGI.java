package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.asset.AssetAG;

/** 
 * @see AssetAG
 */
public abstract class AssetAGI extends AGI
{
    /** delegates to {@link #g$eval(AssetAG)} */
    public void g$eval(DevRepr devState) throws Exception
    {
        // Passes devState.asset as it stands, without a null check here.
        g$eval(devState.asset);
    }

    /** implement to assign to DevState */
    abstract public void g$eval(AssetAG ag) throws Exception;
}
