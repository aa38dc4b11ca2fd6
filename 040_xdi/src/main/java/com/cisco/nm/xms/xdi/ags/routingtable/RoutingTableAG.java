/*
 * Attribute group carrying a route array, null until filled, and setting itself as the DevRepr's
 * routingtable.
 */
package com.cisco.nm.xms.xdi.ags.routingtable;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class RoutingTableAG extends AG
{
public RoutingEntry[] routes = null;

public RoutingTableAG() { /* empty */ }

public void g$assignToDevRepr(DevRepr dr)
{
dr.routingtable = this;
}
}
