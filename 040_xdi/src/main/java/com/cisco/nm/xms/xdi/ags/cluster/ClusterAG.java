/*
 * Holds a cluster retriever, stores itself in the DevRepr's cluster field when g$assignToDevRepr
 * runs, and exposes one shared static MethodList.
 */
package com.cisco.nm.xms.xdi.ags.cluster;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodList;

public class ClusterAG extends AG {

    public ClusterRetrieverIf retriever;

    public void g$assignToDevRepr(DevRepr dr)
    {
    	dr.cluster = this;
    }

    public static final MethodList methodList = new MethodList();

}
