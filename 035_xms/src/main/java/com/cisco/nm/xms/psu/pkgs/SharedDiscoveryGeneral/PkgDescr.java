/*
 * Describes the SharedDiscoveryGeneral package to the package framework. It gives the package's
 * own reference at version 1.0, one application string, a display alias, a wildcard device match
 * and seven dependencies.
 */
package com.cisco.nm.xms.psu.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.xms.psu.interfaces.pkg.DeviceRef;
import com.cisco.nm.xms.psu.interfaces.pkg.PkgRef;

public class PkgDescr extends com.cisco.nm.xms.psu.interfaces.pkg.PkgDescr {

    public PkgRef getPkgRef() {
        return new PkgRef(
            "SharedDiscoveryGeneral",
            new int[] { 1, 0 });
    }

    public String[] getApplications() {
        return new String[] 
            {
                "RME" 
            };
    }

    public String getAlias() {
        return " SharedDiscoveryGeneral device package";
    }


    public DeviceRef[] getSupportedDevices() {
        // A single "*" entry with a null second argument, the same wildcard that
        // AllDevices.g$getOids returns.
        return new DeviceRef[] 
            {
                new DeviceRef("*", null)
            };
    }

    public PkgRef[] getDependsOn() {
        // Each dependency is required at version 1.1, and the names are the same seven that
        // Descriptor.g$getBasePkgs lists.
        return new PkgRef[] 
            {
                new PkgRef("RouterPeerAG", new int[] { 1, 1 }),
                new PkgRef("NeighborAG",   new int[] { 1, 1 }),
                new PkgRef("RoutingTableAG",  new int[] { 1, 1 }),
                new PkgRef("IfTableAG",  new int[] { 1, 1 }),
                new PkgRef("ArpCacheAG",  new int[] { 1, 1 }),
                new PkgRef("SystemAG",  new int[] { 1, 1 }),
                new PkgRef("IpAddrAG",  new int[] { 1, 1 })
            };
    }
}
