/*
 * BGP router peer discovery engine. init keeps the AGI, and eval uses that AGI's device context
 * and descriptor to read bgpPeerRemoteAddr over SNMP. eval returns one RouterPeer per address that
 * passes the filter. init must run before eval, because eval dereferences the stored AGI for both
 * logging and the query.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class GeneralBGPEngine
    implements DiscoveryEngineIf
{
    private com.cisco.nm.xms.xdi.ags.AGI _agi;
    
    public void init(com.cisco.nm.xms.xdi.ags.AGI agi)
            throws Exception
    {
        _agi = agi;
    }
    
    /*
     * ----------------------------------------------
     * we need bgpPeerRemoteAddr
     *
     * -----------------------------------------------
     */ 
    private static final MibVars bgpVars = new MibVars(
        new String[] {
            "bgpPeerRemoteAddr"
        });
    
    public Vector eval()
            throws Exception
    {
    	_agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralBGPEngine: eval() >>>");
        Vector vPeers = new Vector();
        try {
            
            SnmpVarbindTable vbt = (SnmpVarbindTable) SnmpHelper.queryMibs(
                                                            _agi.$dc, 
                                                            2,
                                                            bgpVars);
    
            // A null or empty table is not treated as an error; eval then just returns an empty
            // Vector.
            if (vbt != null && vbt.size() > 0) {
                for (Enumeration enumeration = vbt.elements(); enumeration.hasMoreElements();) {
    
                    SnmpVarbindList vbl = (SnmpVarbindList)enumeration.nextElement();
                    if (vbl == null) {
                        continue; // can't happen
                    }
                    String nip = vbl.getIpAddressAt(bgpVars.index("bgpPeerRemoteAddr")).toString();
                    
                    if (nip.startsWith("127.0.0") || nip.endsWith("0.0.0")) {
                        continue;
                    }
    
                    com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeer peer =
                        new com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeer();
    
                    peer.ip = InetAddress.getByName(nip);
                    // The value 2 matches the BGP entry that Descriptor.g$init adds to
                    // RouterPeerAG.methodList.
                    peer.method = 0x02; // see methodList in Descriptor
                    
                    vPeers.add(peer);
                }
            }
        } catch (Exception e) {
            // Any exception stops the walk, but peers already added are still returned, and the
            // count logged below includes them.
            _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralBGPEngine: " + 
                    "information is not available");
        
        }
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "found " + vPeers.size() + " BGP router peers");
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralBGPEngine: eval() <<<");
        return vPeers;
    }
}
