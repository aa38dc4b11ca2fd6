/*
 * Fills the routing table of a RoutingTableAG from the device in $dc, in one of two modes chosen
 * by the DESTIP custom argument. Without DESTIP, g$eval reads every row of five route columns and
 * builds one RoutingEntry per row. With DESTIP, the column names are suffixed with the
 * destination, so a single row is fetched and ag.routes holds one entry. Unlike the other AGIs
 * here, this one catches no exception, so query or parse failures reach the caller.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.RoutingTableAGI;
import com.cisco.nm.xms.xdi.ags.routingtable.RouteType;
import com.cisco.nm.xms.xdi.ags.routingtable.RoutingEntry;
import com.cisco.nm.xms.xdi.ags.routingtable.RoutingTableAG;

import java.net.InetAddress;
import java.util.Enumeration;

public class GeneralRoutingTableAGI extends RoutingTableAGI
{
    public static GeneralRoutingTableAGI create(DeviceContext dc)
    {
        GeneralRoutingTableAGI result = new GeneralRoutingTableAGI();
        result.$dc = dc;
        result.$descr = Descriptor.instance();
        return result;
    }

    public void g$init()
    throws Exception
    {
    }


    /**
     * Values are read back by position, not by name: next hop at 0, type at 1, mask at 2,
     * interface index at 3 and destination at 4. Reordering this array without changing those
     * reads puts values in the wrong fields.
     */
    private static final String[] rtVars = new String[]{


        "ipRouteNextHop",
        "ipRouteType",
        "ipRouteMask",
        "ipRouteIfIndex",
        "ipRouteDest"
    };

    public void g$eval(RoutingTableAG ag)
        throws Exception
        {

        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralRoutingTableAGI: eval() >>>");

        String destIP = (String)$dc.getCustomArg("DESTIP");

        if ( destIP == null )
        {
            SnmpVarbindTable vbt = null;
            vbt = (SnmpVarbindTable)SnmpHelper.queryMibs($dc,
                2, rtVars);
            if (vbt == null || vbt.size() == 0)
            {
                $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralRoutingTableAGI: eval() <<< no data collected from the device");
                return;
            }
            // The array is sized to the row count, so a null row leaves a trailing null slot. An
            // empty result leaves ag.routes unchanged.
            ag.routes = new RoutingEntry[vbt.size()];
            int i = 0;
            for (Enumeration e = vbt.elements(); e.hasMoreElements();)
            {
                
                SnmpVarbindList vbl = (SnmpVarbindList)e.nextElement();
                if (vbl == null )
                {
                    continue;
                }
                RoutingEntry route = new RoutingEntry();           

                route.ipNextHop = InetAddress.getByName(vbl.getIpAddressAt(0).toString());
                route.ipRouteType = RouteType.lookupEnum(vbl.getIntegerValueAt(1));
                route.ipRouteMask = InetAddress.getByName(vbl.getIpAddressAt(2).toString());
                route.ipRouteIfIndex = vbl.getIntegerValueAt(3);
                route.ipRouteDest = InetAddress.getByName(vbl.getIpAddressAt(4).toString());
                ag.routes[i++] = route;
            }
        }
        else
        {
            String[] vars = new String[rtVars.length];
            for (int i = 0; i < rtVars.length; i++)
            {
                vars[i] = rtVars[i]+"."+destIP;
            }
            SnmpVarbindList vbl = (SnmpVarbindList)SnmpHelper.queryMibs($dc,
                1, vars);
            // A null or empty reply leaves ag.routes as it was.
            if (vbl == null || vbl.size() == 0)
            {
                $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralRouterPeerAGI: eval() <<< no data collected from the device");
                return;
            }
            RoutingEntry route = new RoutingEntry();         

            route.ipNextHop = InetAddress.getByName(vbl.getIpAddressAt(0).toString());
            route.ipRouteType = RouteType.lookupEnum(vbl.getIntegerValueAt(1));
            route.ipRouteMask = InetAddress.getByName(vbl.getIpAddressAt(2).toString());
            route.ipRouteIfIndex = vbl.getIntegerValueAt(3);
            route.ipRouteDest = InetAddress.getByName(vbl.getIpAddressAt(4).toString());
            // Any previous table is replaced by a one-element array.
            ag.routes = new RoutingEntry[1];
            ag.routes[0] = route;

        }


        $descr._log.debug("GeneralRoutingTableAGI: eval() <<<" + $dc.toString());


    }
}
