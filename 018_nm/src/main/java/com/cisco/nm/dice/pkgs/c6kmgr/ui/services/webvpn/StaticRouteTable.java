/*
 * Shows a blade's static routes in a five-column table (prefix, mask, next hop, metric, VRF) that
 * allows multi-interval selection. Columns are built at construction. Rows are filled from the
 * blade's route collection right away unless wizardCall is true. updateStaticRouteTable can be
 * called again to rebuild the rows.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNRoutes;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class StaticRouteTable extends TableBD
{
    IPAddressColumnBD _ipaddress;
    IPAddressColumnBD _netmask;
    StringColumnBD _nexthop;
    IntegerColumnBD _metric;
    StringColumnBD _vrfname;
    C6KWebVPN dm;

    public StaticRouteTable(C6KWebVPN dm, boolean wizardCall)
    {
        super();
        this.dm = dm ;
        _selectionMode = SelectionMode.MULTI_INTERVAL;
        constructStaticRouteTable();
        if(!wizardCall)
            updateStaticRouteTable();
        
    }

    public void constructStaticRouteTable()
    {
        _ipaddress = new IPAddressColumnBD();
        _ipaddress.setLabel("IP Address");
        _ipaddress.setAlias("IP Address");
        
        _netmask = new IPAddressColumnBD();
        _netmask.setLabel("Mask");
        _netmask.setAlias("Mask");
        
        _nexthop = new StringColumnBD();
        _nexthop.setLabel("Next Hop");
        _nexthop.setAlias("Next Hop");
        
        _metric = new IntegerColumnBD();
        _metric.setLabel("Metric");
        _metric.setAlias("Metric");
        
        _vrfname = new StringColumnBD();
        _vrfname.setLabel("VRF");
        _vrfname.setAlias("VRF");

        add(_ipaddress);
        add(_netmask);
        add(_nexthop);
        add(_metric);
        add(_vrfname);

    }

    public void clearStaticRouteTable()
    {
        _ipaddress.clear();
        _netmask.clear();
        _nexthop.clear();
        _metric.clear();
        _vrfname.clear();
        
    }

    /**
     * Clears every column, then writes route i to row i, so row order follows getAllRoutes.
     */
    public void updateStaticRouteTable()
    {
        // clear the table first.
        clearStaticRouteTable();

        WebVPNRoutes srColl = dm.getRouteCollection();
        StaticRoute routes[] = srColl.getAllRoutes();
        for(int i = 0; i < routes.length; i++)
            addRow(routes[i], i);
    }


    public void addRow(final StaticRoute sr, int row)
    {
        if(sr.getPrefix() != null)
            _ipaddress.setVal(row, sr.getPrefix());
        
        if(sr.getMask() != null)
            _netmask.setVal(row, sr.getMask());

        if(sr.getNextHopInterface() != null)
            _nexthop.setVal(row, sr.getNextHopInterface());

        // Metric is written for every row, with no null check.
        _metric.setVal(row, new Integer(sr.getAdminDistance()));
        
        if(sr.getNextHopIp() != null)
            _nexthop.setVal(row, sr.getNextHopIp().toString());

        if(sr.getVRFName() != null)
            _vrfname.setVal(row, sr.getVRFName());   
    }

}
