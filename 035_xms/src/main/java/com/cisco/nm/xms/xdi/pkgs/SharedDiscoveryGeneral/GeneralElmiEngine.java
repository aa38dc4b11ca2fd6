/*
 * ELMI neighbor discovery engine that joins two SNMP tables, a per-interface status table and a
 * neighbor table. For each status row whose three status columns are all enabled, it takes the
 * interface index from the row OID and looks up the neighbor row with that index. From that row it
 * builds a NeighborEntry with the neighbor's address, interface index, platform and device name,
 * tagged with method 2. init must store the AGI first. Errors end the walk, and the entries
 * gathered so far are returned.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class GeneralElmiEngine
    implements DiscoveryEngineIf
{
    private com.cisco.nm.xms.xdi.ags.AGI _agi;
    
    public void init(com.cisco.nm.xms.xdi.ags.AGI agi)
            throws Exception
    {
        _agi = agi;
    }
    
    /**
     * eval reads these columns by position 0, 1 and 2, checked against cfrElmiLinkStatus,
     * cfrElmiArStatus and cfrElmiRemoteStatus in that order, so the array order must stay as it
     * is.
     */
    private static final MibVars elmiVars = new MibVars(
        new String[] {
            "cfrElmiLinkStatus", 
            "cfrElmiArStatus", 
            "cfrElmiRemoteStatus"
        });

    private static final MibVars elmiNeighborVars = new MibVars(
        new String[] {
            "cfrElmiNeighborArStatus",
            "cfrElmiNeighborIpAddress",
            "cfrElmiNeighborIfIndex",
            "cfrElmiNeighborVendorName",
            "cfrElmiNeighborPlatformName",
            "cfrElmiNeighborDeviceName"
        });

    public Vector eval()
            throws Exception
    {
    	_agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralElmiEngine: eval() >>>");
        Vector vNeighbor = new Vector();
        try {
            // Both tables are fetched up front, even if the status table then turns out to be
            // empty.
            SnmpVarbindTable vbt = (SnmpVarbindTable) SnmpHelper.queryMibs(_agi.$dc, 2, elmiVars);
            SnmpVarbindTable vbtNeighbor = (SnmpVarbindTable) SnmpHelper.queryMibs(_agi.$dc, 2, elmiNeighborVars);
    
            if (vbt != null && vbt.size() > 0) {
                int i=0;
                for (Enumeration enumeration = vbt.elements(); enumeration.hasMoreElements();) {
    
                    SnmpVarbindList vbl = (SnmpVarbindList)enumeration.nextElement();
                    // A row passes only if all three statuses look up to enabled; a null row or
                    // any other value skips it.
                    if (vbl == null ||
                        (cfrElmiLinkStatus.lookupEnum(vbl.getIntegerValueAt(0)) != cfrElmiLinkStatus.enabled) ||
                        (cfrElmiArStatus.lookupEnum(vbl.getIntegerValueAt(1)) != cfrElmiArStatus.enabled) ||
                        (cfrElmiRemoteStatus.lookupEnum(vbl.getIntegerValueAt(2)) != cfrElmiRemoteStatus.enabled)) {
                        continue;
                    }
                    /* the row oid identifies the interface */
                    SnmpOid oid = (SnmpOid)vbl.getSnmpVarAt(elmiNeighborVars.index("cfrElmiNeighborArStatus")).getOid().clone();
    
                    /* get localIfIndex from oid */
                    int localIfIndex = oid.getOidValueAt(oid.getLength()-1);
                    // The last sub-identifier of the row OID is the interface index, so a row
                    // ending in .7 is matched with neighbor row 7. Interfaces with no neighbor row
                    // are skipped.
                    SnmpVarbindList vblNeighbor = vbtNeighbor.atIndex(localIfIndex);
                    if (vblNeighbor == null) {
                        continue;
                    }
                    String ip = vblNeighbor.getIpAddressAt(elmiNeighborVars.index("cfrElmiNeighborIpAddress")).toString(); 
                    if (ip == null ||
                        ip.startsWith("127.0.0") || ip.endsWith("0.0.0")) {
                        continue;
                    }
                    com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry ne =
                                    new com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry();
                    ne.ip = InetAddress.getByName(ip);              
    
                    // localIfIndex is this device's interface taken from the status row; ifIndex
                    // is the neighbor's own index, read from cfrElmiNeighborIfIndex.
                    ne.localIfIndex = localIfIndex;   
                    ne.ifIndex = vblNeighbor.getIntegerValueAt(elmiNeighborVars.index("cfrElmiNeighborIfIndex"));
                    ne.platform = vblNeighbor.getStringValueAt(elmiNeighborVars.index("cfrElmiNeighborPlatformName"));
                    ne.deviceName = vblNeighbor.getStringValueAt(elmiNeighborVars.index("cfrElmiNeighborDeviceName"));
                    
                    // 2 is the ELMI entry in NeighborAG's list; in RouterPeerAG's list the same
                    // value stands for BGP.
                    ne.method = 0x02; // see methodList in Descriptor
                    vNeighbor.add(ne);
                }
            }
        } catch (Exception e) {
            _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralElmiEngine: " + 
            "information is not available");
        
        }
    	_agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "found " + vNeighbor.size() + " ELMI neighbors");
    	_agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralElmiEngine: eval() <<<");

        return vNeighbor;
    }
}
