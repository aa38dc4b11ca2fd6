package com.cisco.nm.dcm.cs.platform.doe;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * Routing table class.
 * A table entry is a 2-tuple <InetAddress, InetAddress>,
 * where first InetAddress is destination address or 0.0.0.0 for default route,
 * and second InetAddress is the IP address of our local interface that we
 * want to use for the route.
 */
class RoutingTable
{
    public RoutingTable() 
    {
        try
        {
            // Literal addresses are parsed without a name lookup, so UnknownHostException is not
            // expected here and is turned into InternalError.
            DEFAULT_ROUTE_KEY = InetAddress.getByName ("0.0.0.0");
            DEFAULT_ROUTE_NETMASK = InetAddress.getByName ("0.0.0.0");
            HOST_NETMASK = InetAddress.getByName ("255.255.255.255");
        }
        catch (UnknownHostException e) 
        {
            throw new InternalError(e.getMessage());
        }
    }

    // for textual representation of routing table
    public class Route
    {
        public final InetAddress dst;
        public final InetAddress netmask;
        public final InetAddress intface;

        Route (InetAddress dst, InetAddress netmask, InetAddress intface)
        {
            this.dst = dst;

            if (netmask == null)
                if (dst.equals (DEFAULT_ROUTE_KEY))
                    this.netmask = DEFAULT_ROUTE_NETMASK;
                else
                    this.netmask = HOST_NETMASK;
            else
                this.netmask = netmask;

            this.intface = intface;
        }

        public String toString()
        {
            return dst.getHostAddress() + "/" + netmask.getHostAddress() +
                " -> " + intface.getHostAddress();
        }

    }

    public synchronized void addRoute (String dst, String route)
        throws UnknownHostException
    {
        addRoute (dst, route, false);
    }

    public synchronized void addRoute (String dst, String route, 
            boolean noChkIntf)
                throws UnknownHostException
    {
        InetAddress dstAddr = InetAddress.getByName (dst);
        InetAddress routeAddr = InetAddress.getByName (route);
        if(!noChkIntf)
        {
            try
            {
                // Binding a listening socket to an ephemeral port on routeAddr succeeds only if
                // the address belongs to a local interface; the socket is closed at once, and any
                // failure is reported as an unconfigured interface.
                ServerSocket s = new ServerSocket (0,5,routeAddr);
                s.close();
            }
            catch (IOException e)
            {
                throw new UnknownHostException (
                        "unconfigured interface: " + routeAddr);
            }
        }
        InetAddress netmask;
        if (dstAddr.equals (DEFAULT_ROUTE_KEY))
            netmask = DEFAULT_ROUTE_NETMASK;
        else
            netmask = HOST_NETMASK;
        // Keyed by destination, so adding a route for an existing destination replaces the earlier
        // one.
        map.put(dstAddr, new Route(dstAddr, netmask, routeAddr));
    }

    public synchronized void delRoute (String dst) 
        throws UnknownHostException
    {
        InetAddress dstAddr = InetAddress.getByName (dst);
        map.remove(dstAddr);
    }

    /**
       @param dst IP address or hostname.
       @return the local interface for dst, else the interface of the
       default route, or null if neither is present in the routing table.
    */
    public synchronized InetAddress getRoute (String dst) 
        throws UnknownHostException
    {
        InetAddress dstAddr = InetAddress.getByName (dst);
        return getRoute (dstAddr);
    }

    public synchronized InetAddress getRoute (InetAddress dstAddr)
    {
        // Lookup is by exact address only, with no prefix matching; the stored netmask is not
        // consulted here.
        Route route = (Route) map.get(dstAddr);
        if (route != null)
            return route.intface;
        
        route = (Route) map.get(DEFAULT_ROUTE_KEY);
        if (route != null)
            return route.intface;
            
        return null;
    }

    public synchronized Route[] list()
    {
        // The array is sized under the lock, so it matches the map's size exactly; toArray fills
        // it in the map's iteration order.
        Route[] routes = new Route[map.size()];
        map.values().toArray(routes);
        return routes;
    } 

    public synchronized void dump(PrintWriter pw)
    {
        Route[] routes = list();
        for (int i = 0; i < routes.length; i++)
        {
            pw.println(routes[i].toString());
        }
    }
    
    public final InetAddress DEFAULT_ROUTE_KEY;
    public final InetAddress HOST_NETMASK;
    public final InetAddress DEFAULT_ROUTE_NETMASK;
    private HashMap map = new HashMap();
}
