/*
 * Finds HSRP router peers of the device in the context held by the AGI given to init. eval reads
 * three address columns per HSRP group row through SnmpHelper.queryMibs. Every address that passes
 * a loopback and zero-suffix filter becomes a RouterPeer tagged GeneralRouterPeerAGI.METHOD_HSRP,
 * and eval returns them in a Vector. init must run before eval, since eval reads the device
 * context and logger through the stored AGI.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.xms.xdi.ags.AGI;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeer;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class GeneralHSRPEngine
    implements DiscoveryEngineIf
{
    private AGI _agi;
    public void init(AGI agi) throws Exception
    { _agi = agi; }

    /**
     * eval finds each column's position in a row with hsrpVars.index(name) rather than with a
     * fixed number.
     */
    private static final MibVars hsrpVars = new MibVars(new String[]
    { 
    "cHsrpGrpVirtualIpAddr", 
    "cHsrpGrpActiveRouter",
    "cHsrpGrpStandbyRouter" 
    });

    /**
     * Returns up to three peers per row: the virtual, active and standby addresses, in that order.
     * No duplicates are removed, so a router that is active for several groups appears once per
     * group. Any exception ends the scan and is only logged. Peers gathered before it are still
     * returned, and an empty Vector means either that none were found or that the query failed.
     */
    public Vector eval()
        throws Exception
    {
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) +"GeneralHSRPEngine: eval() >>>"); 
        Vector vPeers = new Vector();
        
        SnmpVarbindTable vbt = null;
        try 
        {
            vbt = (SnmpVarbindTable) SnmpHelper.queryMibs(_agi.$dc,
                2, hsrpVars);
            if (vbt != null && vbt.size() > 0)
            {
                for (Enumeration e = vbt.elements(); e.hasMoreElements();)
                {
                    SnmpVarbindList vbl = (SnmpVarbindList)e.nextElement();
                    if (vbl == null )
                    {
                        continue;
                    }
                    RouterPeer peer = null;
                    String vip = vbl.getIpAddressAt(hsrpVars.index("cHsrpGrpVirtualIpAddr")).toString();
                    if (vip != null &&
                        !vip.startsWith("127.0.0") &&
                        !vip.endsWith("0.0.0")) 
                    { 
                        peer = new RouterPeer();
                        peer.ip = InetAddress.getByName(vip);
                        peer.method = GeneralRouterPeerAGI.METHOD_HSRP;
                        vPeers.add(peer);
                    }
                    String aip = vbl.getIpAddressAt(hsrpVars.index("cHsrpGrpActiveRouter")).toString();
                    if (aip != null &&
                        !aip.startsWith("127.0.0") &&
                        !aip.endsWith("0.0.0")) 
                    { 
                        peer = new RouterPeer();
                        peer.ip = InetAddress.getByName(aip);
                        peer.method = GeneralRouterPeerAGI.METHOD_HSRP;
                        vPeers.add(peer);
                    }
                    String sip = vbl.getIpAddressAt(hsrpVars.index("cHsrpGrpStandbyRouter")).toString();
                    if (sip != null &&
                        !sip.startsWith("127.0.0") &&
                        !sip.endsWith("0.0.0")) 
                    { 
                        peer = new RouterPeer();
                        peer.ip = InetAddress.getByName(sip);
                        peer.method = GeneralRouterPeerAGI.METHOD_HSRP;
                        vPeers.add(peer);
                    }
                    
                    
                }
            }
        }
        catch (Exception e)
        {
            _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) 
            + "GeneralHSRPEngine: information is not available");
        }
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "found " + vPeers.size() + " HSRP peers");
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) +
            "GeneralHSRPEngine: eval() <<<"); 
        return vPeers;
    }

}
