/*
 * Wraps one routing table entry with a status flag that starts true and is set to false when the
 * route is treated as removed, so a list can keep the entry in place while marking it inactive.
 */
package com.cisco.nm.discovery.modules.rt;

import com.cisco.nm.discovery.datacollector.info.RoutingTableEntry;

class RouteEntry
{
    public RouteEntry(RoutingTableEntry e)
    {
        _route = e;
        _status =true;
    }
    
    public void set(RoutingTableEntry e)
    {
        _route = e;
    }
    
    public RoutingTableEntry get()
    {
        return _route;
    }
    
    public boolean getStatus()
    {
        return _status;
    }
    
    public void setStatus(boolean b)
    {
        _status = b;
    }
    
    /**
     * Two entries match when next hop, destination and mask have the same textual host address.
     * This overloads rather than overrides Object.equals, so code that calls equals(Object) does
     * not reach it.
     */
    public boolean equals(RouteEntry entry)
    {
        
        if((_route.ipRouteNextHop.getHostAddress().equals(entry.get().ipRouteNextHop.getHostAddress()))&&
           (_route.ipRouteDest.getHostAddress().equals(entry.get().ipRouteDest.getHostAddress()))&&
           (_route.ipRouteMask.getHostAddress().equals(entry.get().ipRouteMask.getHostAddress()))){
            return true;
        }
        else{
            return false;
        }

       

        
    }
    
    private RoutingTableEntry _route;
    private boolean _status = true;
}
