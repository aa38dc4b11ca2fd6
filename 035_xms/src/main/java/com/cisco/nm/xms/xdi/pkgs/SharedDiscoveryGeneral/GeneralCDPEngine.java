/*
 * Neighbor discovery engine that reads the device's CDP cache over SNMP and returns a
 * NeighborEntry for each IPv4 or IPv6 neighbor. init must store the AGI before eval runs, because
 * eval uses that AGI's device context and descriptor. For each row, eval decodes the address
 * according to its address type and takes the local interface index from the row OID. It then
 * copies the device id, port, platform and one capability character, and tags the entry with
 * method 1. Errors end the walk quietly, and the entries built so far are still returned.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.xms.xdi.ags.neighbor.AddressType;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class GeneralCDPEngine
    implements DiscoveryEngineIf
{
    private com.cisco.nm.xms.xdi.ags.AGI _agi;
    
    public void init(com.cisco.nm.xms.xdi.ags.AGI agi)
            throws Exception
    {
        _agi = agi;
    }
    
    /**
     * All six columns are fetched in one query; eval reads each one through cdpVars.index.
     */
    private static final MibVars cdpVars = new MibVars(
        new String[] {
            "cdpCacheAddressType",
            "cdpCacheAddress",
            "cdpCacheDeviceId",
            "cdpCacheDevicePort",
            "cdpCachePlatform",
            "cdpCacheCapabilities"
        });
    
    public Vector eval()
            throws Exception
    {
    	_agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralCDPEngine: eval() >>>");

        Vector vNeighbor = new Vector();
        try {
        
            SnmpVarbindTable vbt = (SnmpVarbindTable) SnmpHelper.queryMibs(_agi.$dc, 2, cdpVars);
    
            if (vbt != null && vbt.size() > 0) {
                int i=0;
                for (Enumeration enumeration = vbt.elements(); enumeration.hasMoreElements();) {
                    SnmpVarbindList vbl = (SnmpVarbindList)enumeration.nextElement();
                    if (vbl == null) {
                        continue;
                    }
                    AddressType addressType = AddressType.lookupEnum(
                                                vbl.getIntegerValueAt(cdpVars.index("cdpCacheAddressType")));
                    // Rows whose address type is neither ip nor ipv6 are skipped before any
                    // address is decoded.
                    if ((addressType != AddressType.cdpCacheAddressType_ip) && 
                        (addressType != AddressType.cdpCacheAddressType_ipv6)) {
                        continue;
                    }
                    String ip = null;
                    if (addressType == AddressType.cdpCacheAddressType_ip) {
                        ip = SnmpIpAddress.octetToIpAddress(vbl.getOctetAt(cdpVars.index("cdpCacheAddress")).getOctetValue());
                        if (ip == null ||
                            ip.startsWith("127.0.0") || ip.endsWith("0.0.0")) {
                            continue;
                        }
                    }   
                    if (addressType == AddressType.cdpCacheAddressType_ipv6) {
                        // IPv6 addresses are rejected only when octetToHexIpAddress yields null;
                        // the loopback and zero filters are not applied to them.
                        ip = SnmpIpAddress.octetToHexIpAddress(vbl.getOctetAt(cdpVars.index("cdpCacheAddress")).getOctetValue());
                        if (ip == null) {
                            continue;
                        }
                    }
                    com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry ne =
                                    new com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry();
                    ne.ip = InetAddress.getByName(ip);              
                    
                    /* the local ifIndex is taken from the row index of the oid */
                    SnmpOid oid = (SnmpOid)vbl.getSnmpVarAt(cdpVars.index("cdpCacheAddress")).getOid().clone();
                    // Takes the second-to-last sub-identifier of the row OID, so a cdpCacheAddress
                    // OID ending in .5.1 gives localIfIndex 5.
                    ne.localIfIndex = oid.getOidValueAt(oid.getLength() - 2);   
    
                    // The same column is looked up again, so ne.at holds the same value as
                    // addressType.
                    ne.at = AddressType.lookupEnum(vbl.getIntegerValueAt(cdpVars.index("cdpCacheAddressType")));
                    ne.deviceId = vbl.getStringValueAt(cdpVars.index("cdpCacheDeviceId"));
                    // deviceName receives the cdpCacheDevicePort string, not the device id.
                    ne.deviceName = vbl.getStringValueAt(cdpVars.index("cdpCacheDevicePort"));
                    ne.platform = vbl.getStringValueAt(cdpVars.index("cdpCachePlatform"));
                    
                    /* keep just one character of the capabilities */ 
                    if (vbl.getStringValueAt(cdpVars.index("cdpCacheCapabilities")).length() >= 4) {
                        ne.capability = vbl.getStringValueAt(cdpVars.index("cdpCacheCapabilities")).charAt(3);
                    }
                    ne.method = 0x01; // see methodList in Descriptor
                    vNeighbor.add(ne);
                }
            }
        } catch (Exception e) {
            _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralCDPEngine: " + 
            "information is not available");
        }
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "found " + vNeighbor.size() + " CDP neighbors");
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralCDPEngine: eval() <<<");
        return vNeighbor;
    }
}
