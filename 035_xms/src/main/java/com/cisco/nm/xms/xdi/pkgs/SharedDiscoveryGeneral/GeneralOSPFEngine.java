/*
 * Finds OSPF neighbor routers of the device in the AGI's context. eval reads the neighbor address
 * column with SnmpHelper.queryMibs. It returns a Vector with one RouterPeer tagged
 * GeneralRouterPeerAGI.METHOD_OSPF for each address that is neither 127.0.0.x nor ends in 0.0.0.
 * init must store the AGI before eval runs.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.xms.xdi.ags.AGI;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeer;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class GeneralOSPFEngine 
    implements DiscoveryEngineIf
{
    private AGI _agi;
    public void init(AGI agi) throws Exception
    { _agi = agi; }

    private static final MibVars ospfVars = new MibVars(new String[]
            {
            "ospfNbrIpAddr"
            });

    /**
     * An exception from the query or from a row is logged and swallowed, which ends the scan.
     * Peers already added are returned, so an empty result can mean either no neighbors or a
     * failed query. Duplicate addresses across rows are kept.
     */
    public Vector eval() throws Exception
    {
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) +
            "GeneralOSPFEngine: eval() >>>"); 
        Vector vPeers = new Vector();
        
        SnmpVarbindTable vbt = null;
        try 
        {
            vbt = (SnmpVarbindTable) SnmpHelper.queryMibs(_agi.$dc,
                2, ospfVars);
            if (vbt != null && vbt.size() > 0)
            {
                for (Enumeration e = vbt.elements(); e.hasMoreElements();)
                {
                    SnmpVarbindList vbl = (SnmpVarbindList)e.nextElement();
                    if (vbl == null )
                    {
                        continue;
                    }
                    String nip = vbl.getIpAddressAt(ospfVars.index("ospfNbrIpAddr")).toString();
                    if (!nip.startsWith("127.0.0") &&
                        !nip.endsWith("0.0.0")) 
                    { 
                        RouterPeer peer = new RouterPeer();
                        peer.ip = InetAddress.getByName(nip);
                        peer.method = GeneralRouterPeerAGI.METHOD_OSPF;
                        vPeers.add(peer);
                    }
                }
            }
        }
        catch (Exception e)
        {
            _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) 
            + "GeneralOSPFEngine: information is not available");
        }
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "found " + vPeers.size() + " OSPF router peers");
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) +
            "GeneralOSPFEngine: eval() <<<"); 
        return vPeers;
    }

}
