/*
 * Adds neighbor data to a device representation: it links itself into devRepr.neighbor and carries
 * a retriever that stays null until set.
 */
package com.cisco.nm.xms.xdi.ags.neighbor;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class NeighborAG
extends AG
{
    public NeighborRetrieverIf retriever = null;
    
    /**
     * Because this is static, every NeighborAG shares one list.
     */
    public static final MethodList methodList = new MethodList();

    public void g$assignToDevRepr(DevRepr devRepr)
    {
	devRepr.neighbor = this;
    }
}
