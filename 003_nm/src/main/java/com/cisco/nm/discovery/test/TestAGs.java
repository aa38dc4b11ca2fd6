/*
 * Runs a series of device data queries against each device address given on the command line and
 * prints what comes back. main strips engine options, points DeviceContext at the default
 * repository and obtains the SdiEngine, which it keeps in the static _Eng that every test method
 * reads, so _Eng must be set before any test runs. For each device, eight test methods run in a
 * fixed order. Each one builds a DevRequest holding a single AGID, asks the engine for a DevRepr
 * and prints the fields of the one group it requested. A missing system group throws and ends the
 * run with status 1, while the other groups print a notice and return.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.DevRequest;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheEntry;
import com.cisco.nm.xms.xdi.ags.cluster.ClusterAG;
import com.cisco.nm.xms.xdi.ags.cluster.ClusterEntry;
import com.cisco.nm.xms.xdi.ags.ifTable.IfEntry;
import com.cisco.nm.xms.xdi.ags.ipAddr.IpAddrEntry;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborAG;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeer;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeerAG;
import com.cisco.nm.xms.xdi.ags.routingtable.RoutingEntry;
import com.cisco.nm.xms.xdi.ags.system.SystemAG;
import com.cisco.nm.xms.xdi.daa.SimpleRepository;
import com.cisco.nm.xms.xdi.util.EngineOpts;

public class TestAGs
{
    /**
     * Null until main assigns it; each test method dereferences it without checking.
     */
    static SdiEngine _Eng;

    /**
     * The only test that throws when its group is missing, which stops every remaining test and
     * device.
     */
    static void testSystemAG(DeviceContext deviceCtx)
        throws Exception
    {
        DevRequest req = new DevRequest();
        // The request names just one group, so the returned DevRepr is only expected to carry that
        // group.
        req.add(AGID.SYSTEM);
        DevRepr repr = _Eng.getDevRepr(req, deviceCtx);
        System.out.println("Query system table from device:"+
                            deviceCtx.getIpAddress());
        SystemAG sysAG = repr.getSystemAG();
        if(sysAG==null)
        {
            throw new Exception("SystemAG is not populated");
        }
        System.out.println("--------------------------------------------------------------------------------");
        // sysObjectID comes from the device context, not from the SystemAG fields printed below.
        System.out.println("sysObjectID = "+deviceCtx.getSysObjectID());
        System.out.println("sysName = "+sysAG.name);
        System.out.println("sysLocation = "+sysAG.location);
        System.out.println("sysDescr = "+sysAG.descr);
        System.out.println("sysContact = "+sysAG.contact);
    }

    static void testIfTableAG(DeviceContext deviceCtx)
        throws Exception
    {
        DevRequest req = new DevRequest();
        req.add(AGID.IFTABLE);
        // A failure inside getDevRepr propagates out and ends the run; a returned representation
        // lacking the table only prints a notice below.
        DevRepr repr = _Eng.getDevRepr(req, deviceCtx);
        System.out.println("Query If table from device:"+
                            deviceCtx.getIpAddress());
        // A missing table is reported but not treated as an error, unlike the system group.
        if(repr.getIfTableAG()==null)
        {
            System.out.println("IfTableAG is not populated");
            return;
        }
        System.out.println("--------------------------------------------------------------------------------");
        IfEntry[] ifTable = repr.getIfTableAG().ifTable;
                  
        // Stops at the array end or at the first null slot, so entries after a null are never
        // printed; e.g. a length-8 array with three leading entries prints #0 to #2.
        for(int i=0; ifTable!=null && i<ifTable.length; i++)
        {
            if(ifTable[i]==null)
                break;

            System.out.println("Interface #"+i+":");
            // index, type, operStatus and adminStatus are dereferenced directly; any exception
            // here propagates out of main's try and ends the run with status 1.
            System.out.println("   If index       = "+ifTable[i].index.intValue());
            System.out.println("   If type        = "+ifTable[i].type.getValue());
            System.out.println("   If OperStatus  = "+ifTable[i].operStatus.getValue());
            System.out.println("   If adminStatus = "+ifTable[i].adminStatus.getValue());
        }
    }

    static void testIpAddrAG(DeviceContext deviceCtx)
        throws Exception
    {
        DevRequest req = new DevRequest();
        req.add(AGID.IPADDR);
        DevRepr repr = _Eng.getDevRepr(req, deviceCtx);
        System.out.println("Query IP table from device:"+
                            deviceCtx.getIpAddress());
        if(repr.getIpAddrAG()==null)
        {
            System.out.println("IpAddrAG is not populated");
            return;
        }
        System.out.println("--------------------------------------------------------------------------------");

        IpAddrEntry[] entries = repr.getIpAddrAG().ipTable;
        // Same bound as the interface table: the array end or the first null entry.
        for(int i=0; entries!=null && i<entries.length; i++)
        {
            if(entries[i]==null)
                break;

            System.out.println("IP Address #"+i+":");
            System.out.println("   IP Address  = "+entries[i].addr.toString());
            System.out.println("   IP Net Mask = "+entries[i].netMask.toString());
            System.out.println("   If Index    = "+entries[i].ifIndex);
        }
    }

    static void testNeighborAG(DeviceContext deviceCtx)
        throws Exception
    {
        System.out.println("--------------------------------------------------------------------------------");
        // methodList is static on NeighborAG, so this list does not depend on the device and is
        // printed before the query; the heading line repeats once per technology because it sits
        // inside the loop.
        MethodIf[] mis = NeighborAG.methodList.toArray();
        for(int i=0; i<mis.length;i++)
        {
            System.out.println("Supported neighboring technologies");
            System.out.println("   Technology "+mis[i].getName()+" is supported");
        }
        DevRequest req = new DevRequest();
        req.add(AGID.NEIGHBOR);
        DevRepr repr = _Eng.getDevRepr(req, deviceCtx);
        System.out.println("Query layer 2 neighbors from device:"+
                            deviceCtx.getIpAddress());
        if(repr.getNeighborAG()==null)
        {
            System.out.println("NeighborAG is not populated");
            return;
        }
        System.out.println("--------------------------------------------------------------------------------");

        // Neighbors are read through the group's retriever rather than from an array field of the
        // group, unlike the table groups.
        NeighborEntry[] nes = repr.getNeighborAG().retriever.getNeighbors();
        for(int i=0; nes!=null && i<nes.length; i++)
        {
            if(nes[i]==null)
                break;

            System.out.println("neighbor #"+i+":");
            System.out.println("   localIfIndex  = "+nes[i].localIfIndex);
            System.out.println("   ifIndex       = "+nes[i].ifIndex);
            System.out.println("   at            = "+nes[i].at);
            System.out.println("   deviceId      = "+nes[i].deviceId);
            System.out.println("   deviceName    = "+nes[i].deviceName);
            System.out.println("   platform      = "+nes[i].platform);
            System.out.println("   capability    = "+nes[i].capability);
            System.out.println("   ip            = "+nes[i].ip);
            System.out.println("   method        = "+nes[i].method);
        }
    }

    static void testRouterPeerAG(DeviceContext deviceCtx)
        throws Exception
    {
        System.out.println("--------------------------------------------------------------------------------");
        // Same static listing as in the neighbor test, here for RouterPeerAG.
        MethodIf[] mis = RouterPeerAG.methodList.toArray();
        for(int i=0; i<mis.length;i++)
        {
            System.out.println("Supported peering technologies");
            System.out.println("   Technology "+mis[i].getName()+" is supported");
        }
        DevRequest req = new DevRequest();
        req.add(AGID.ROUTERPEER);
        DevRepr repr = _Eng.getDevRepr(req, deviceCtx);
        System.out.println("Query layer 3 peers from device:"+
                            deviceCtx.getIpAddress());
        if(repr.getRouterPeerAG()==null)
        {
            System.out.println("RouterPeerAG is not populated");
            return;
        }
        System.out.println("--------------------------------------------------------------------------------");

        // Peers also come through the retriever; only ip and method are printed for each.
        RouterPeer[] nes = repr.getRouterPeerAG().retriever.getPeers();
        for(int i=0; nes!=null && i<nes.length; i++)
        {
            if(nes[i]==null)
                break;

            System.out.println("Router Peers #"+i+":");
            System.out.println("   IP     = "+nes[i].ip);
            System.out.println("   method = "+nes[i].method);
        }
    }

    static void testClusterAG(DeviceContext deviceCtx)
        throws Exception
    {
        System.out.println("--------------------------------------------------------------------------------");
        // Static ClusterAG technology list, printed with a repeated heading as in the neighbor
        // test.
        MethodIf[] mis = ClusterAG.methodList.toArray();
        for(int i=0; i<mis.length;i++)
        {
            System.out.println("Supported cluster technologies");
            System.out.println("   Technology "+mis[i].getName()+" is supported");
        }
        DevRequest req = new DevRequest();
        req.add(AGID.CLUSTER);
        DevRepr repr = _Eng.getDevRepr(req, deviceCtx);
        System.out.println("Query clusters from device:"+
                            deviceCtx.getIpAddress());
        if(repr.getClusterAG()==null)
        {
            System.out.println("ClusterAG is not populated");
            return;
        }
        System.out.println("--------------------------------------------------------------------------------");

        // Each cluster is printed with its nested member list, indented under it.
        ClusterEntry[] nes = repr.getClusterAG().retriever.getClusters();
        for(int i=0; nes!=null && i<nes.length; i++)
        {
            if(nes[i]==null)
                break;

            System.out.println("Cluster #"+i+": ---------------");
            System.out.println("   Name      = "+nes[i].name);
            System.out.println("   Mode      = "+nes[i].mode);
            System.out.println("   Commander = "+nes[i].ipCommander);
            System.out.println("   Port      = "+nes[i].port);
            System.out.println("   Method    = "+nes[i].method);
            // A null members array prints no member lines for that cluster.
            for(int j=0; nes[i].members!=null && j<nes[i].members.length;j++)
            {
                System.out.println("        Member #"+j+"------------");
                System.out.println("        Member ID     = "+nes[i].members[j].id);
                System.out.println("        Member name   = "+nes[i].members[j].name);
                System.out.println("        Member status = "+nes[i].members[j].status);
            }
        }
    }

    static void testRoutingTableAG(DeviceContext deviceCtx)
        throws Exception
    {
        DevRequest req = new DevRequest();
        req.add(AGID.ROUTINGTABLE);
        DevRepr repr = _Eng.getDevRepr(req, deviceCtx);
        System.out.println("Query Routing Table from device:"+
                            deviceCtx.getIpAddress());
        if(repr.getRoutingTableAG()==null)
        {
            System.out.println("RoutingTable is not populated");
            return;
        }
        System.out.println("--------------------------------------------------------------------------------");
        RoutingEntry[] routes = repr.getRoutingTableAG().routes;
                  
        for(int i=0; routes!=null && i<routes.length; i++)
        {
            if(routes[i]==null)
                break;

            System.out.println("Route #"+i+":");
            // getHostAddress gives the textual address for destination, mask and next hop, while
            // ipRouteType and ipRouteIfIndex are printed through string concatenation.
            System.out.println("   Route Dest  = "+routes[i].ipRouteDest.getHostAddress());
            System.out.println("   Route Mask  = "+routes[i].ipRouteMask.getHostAddress());
            System.out.println("   Route Type  = "+routes[i].ipRouteType);
            System.out.println("   If Index    = "+routes[i].ipRouteIfIndex);
            System.out.println("   Next Hop    = "+routes[i].ipNextHop.getHostAddress());
        }
    }

    static void testArpCacheAG(DeviceContext deviceCtx)
        throws Exception
    {
        DevRequest req = new DevRequest();
        req.add(AGID.ARPCACHE);
        DevRepr repr = _Eng.getDevRepr(req, deviceCtx);
        System.out.println("Query Arp Cache from device:"+
                            deviceCtx.getIpAddress());
        if(repr.getArpCacheAG()==null)
        {
            System.out.println("ArpCacheAG is not populated");
            return;
        }
        System.out.println("--------------------------------------------------------------------------------");
        ArpCacheEntry[] caches = repr.getArpCacheAG().entries;
                  
        for(int i=0; caches!=null && i<caches.length; i++)
        {
            // A null slot marks the end of the filled entries and stops the loop.
            if(caches[i]==null)
                break;

            // Entries without an IP address are skipped
            if(caches[i].ip==null)
                continue;

            // Numbering uses the array index, so skipped entries leave gaps; e.g. if slot 1 has no
            // IP, the output shows Cache #0 and then Cache #2.
            System.out.println("Cache #"+i+":");
            System.out.println("   Cache IP  = "+caches[i].ip.getHostAddress());
            System.out.println("   Cache If  = "+caches[i].ifIndex);
            // The mac value is formatted as hex octets.
            System.out.println("   Cache MAC = "+new com.cisco.nm.util.MacAddress(caches[i].mac));
            System.out.println("   Cache Type= "+caches[i].type);
       }
    }
   public static void main(String args[])
    {
        // Every argument left after EngineOpts takes its options is treated as a device address.
        String[] deviceips = EngineOpts.object.load(args);

        if (EngineOpts.printUsage)
        {
            System.out.println(EngineOpts.object.getUsage());
            System.exit(0);
        }

        try
        {
            // The repository is a static field on DeviceContext, so it is set before any context
            // is built for a device.
            DeviceContext._DAARepository = SimpleRepository.getDefaultRepository();
            _Eng = SdiEngine.getEngine();

            // Stops at the first null element as well as at the array end.
            for(int i=0; i<deviceips.length&&deviceips[i]!=null; i++)
            {
                System.out.println("Testing all Discovery AGs for device "+deviceips[i]);
                DeviceContext ctx = new DeviceContext(deviceips[i]);
                if(ctx!=null)
                {
                    // Tests run in this fixed order for each device; an exception from any of them
                    // skips the rest of this device and all later devices, since the try wraps the
                    // whole loop.
                    testSystemAG(ctx);
                    testIfTableAG(ctx);
                    testIpAddrAG(ctx);
                    testNeighborAG(ctx);
                    testRouterPeerAG(ctx);
                    testClusterAG(ctx);
                    testRoutingTableAG(ctx);
                    testArpCacheAG(ctx);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            System.out.println(ex.getMessage());
            System.exit(1);
        }
       
        // Reached only when every device completed every test.
        System.exit(0);
    }
   

}
