/*
 * Device type that Descriptor supplies for the package. g$getOids matches devices through the "*"
 * wildcard. Each g$construct method builds the General* implementation for one of the seven base
 * packages by calling its static create with the given DeviceContext. The seven constructors
 * correspond one to one with the base packages named in Descriptor and PkgDescr.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

public class AllDevices
extends com.cisco.nm.xms.xdi.DevType
{
    public String[] g$getOids() 
    {
        // The wildcard is the only entry, so no list of specific OIDs narrows the match.
        return new String[] { "*" };
    }

    public com.cisco.nm.xms.xdi.ags.NeighborAGI g$constructNeighborAGI(final com.cisco.nm.xms.xdi.DeviceContext dc)
    throws Exception
    {
        // Anything the create call throws propagates to the caller, because every construct method
        // declares throws Exception.
        return GeneralNeighborAGI.create(dc);
    }

    public com.cisco.nm.xms.xdi.ags.ArpCacheAGI g$constructArpCacheAGI(final com.cisco.nm.xms.xdi.DeviceContext dc)
    throws Exception
    {
        return GeneralArpCacheAGI.create(dc);
    }
    
    public com.cisco.nm.xms.xdi.ags.RoutingTableAGI g$constructRoutingTableAGI(final com.cisco.nm.xms.xdi.DeviceContext dc)
    throws Exception
    {
        return GeneralRoutingTableAGI.create(dc);
    }
    
    public com.cisco.nm.xms.xdi.ags.SystemAGI g$constructSystemAGI(final com.cisco.nm.xms.xdi.DeviceContext dc)
    throws Exception
    {
        return GeneralSystemAGI.create(dc);
    }
    
    
    public com.cisco.nm.xms.xdi.ags.RouterPeerAGI g$constructRouterPeerAGI(final com.cisco.nm.xms.xdi.DeviceContext dc)
    throws Exception
    {
        return GeneralRouterPeerAGI.create(dc);
    }
    
    public com.cisco.nm.xms.xdi.ags.IfTableAGI g$constructIfTableAGI(final com.cisco.nm.xms.xdi.DeviceContext dc)
    throws Exception
    {
        return GeneralIfTableAGI.create(dc);
    }
    
    public com.cisco.nm.xms.xdi.ags.IpAddrAGI g$constructIpAddrAGI(final com.cisco.nm.xms.xdi.DeviceContext dc)
    throws Exception
    {
        return GeneralIpAddrAGI.create(dc);
    }
    

}
