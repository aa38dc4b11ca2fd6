/*
 * Groups port and route arrays, a two-dimensional BasicIpInfo table and an InfoOper;
 * g$assignToDevRepr stores this object in the given DevRepr's path field.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class PathAG extends AG {
    public PathAG() {
    }

    /////////////////////////////////////////////////////////////////////////////
    //// components

    public BasicPort[] ports;

    public BasicRoute[] routes;
    public BasicIpInfo ips[][];

    public InfoOper infoOper;

    public void g$assignToDevRepr(DevRepr dr) {
        dr.path = this;
    }
}
