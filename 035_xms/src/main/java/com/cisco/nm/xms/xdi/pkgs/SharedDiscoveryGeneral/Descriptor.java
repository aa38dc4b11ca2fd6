/*
 * Singleton descriptor that ties the package together. It names the seven base packages, supplies
 * AllDevices as its only device type, and in g$init registers the discovery methods whose ids the
 * engines store in their results. The engines use these ids as follows: CDP sets 1 and ELMI sets 2
 * on neighbor entries, and BGP sets 2 on router peers.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.xms.xdi.ags.neighbor.NeighborAG;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeerAG;

public class Descriptor
    extends com.cisco.nm.xms.xdi.dapi.DescriptorBD
{
    protected String[] g$getBasePkgs()
    {
        return new String[] 
            {
                "RouterPeerAG", "NeighborAG",  "RoutingTableAG",  "IfTableAG", "ArpCacheAG", 
                "SystemAG", "IpAddrAG"
            };
    }

    protected com.cisco.nm.xms.xdi.DevType[] g$getDeviceTypes()
    {
        return new com.cisco.nm.xms.xdi.DevType[] 
            {
                new AllDevices()
            };
    }

    protected long g$getTime()
    { return 1132313982223L; }
    
    protected void g$init()
        throws Exception
    {
        // NeighborAG gets ids 1, 2 and 4, and RouterPeerAG gets its own 1, 2 and 4, so an id only
        // has meaning together with the list it belongs to.
        NeighborAG.methodList.addMethod(new com.cisco.nm.xms.xdi.ags.neighbor.MethodImpl(1, "CDP", "CDP Neighbor Discovery"));
        NeighborAG.methodList.addMethod(new com.cisco.nm.xms.xdi.ags.neighbor.MethodImpl(2, "ELMI", "ELMI Neighbor Discovery"));
        NeighborAG.methodList.addMethod(new com.cisco.nm.xms.xdi.ags.neighbor.MethodImpl(4, "ILMI", "ILMI Neighbor Discovery"));

        RouterPeerAG.methodList.addMethod(new com.cisco.nm.xms.xdi.ags.neighbor.MethodImpl(1, "OSPF", "OSPF Discovery"));
        RouterPeerAG.methodList.addMethod(new com.cisco.nm.xms.xdi.ags.neighbor.MethodImpl(2, "BGP",  "BGP Discovery"));
        RouterPeerAG.methodList.addMethod(new com.cisco.nm.xms.xdi.ags.neighbor.MethodImpl(4, "HSRP",  "HSRP Discovery"));        
    }

    /**
     * Created eagerly when the class loads. GeneralArpCacheAGI.create stores this instance in
     * $descr, and the engines log through that field.
     */
    private static Descriptor _Instance = new Descriptor();
    private Descriptor()
    {}
    public static Descriptor instance() { return _Instance; }
};
