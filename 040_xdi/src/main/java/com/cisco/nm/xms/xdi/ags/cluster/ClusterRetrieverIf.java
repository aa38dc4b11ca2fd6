/*
 * Contract for fetching ClusterEntry arrays: with no argument, by one or several MethodIf objects,
 * or by one or several integer indices.
 */
package com.cisco.nm.xms.xdi.ags.cluster;

import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;

public interface ClusterRetrieverIf {

    public ClusterEntry[] getClusters(MethodIf[] methods)
    throws Exception;

    public ClusterEntry[] getClusters(MethodIf method)
    throws Exception;

    public ClusterEntry[] getClusters()
    throws Exception;

    public ClusterEntry[] getClusters(int ix)
    throws Exception;

    public ClusterEntry[] getClusters(int[] ix)
    throws Exception;

}
