/*
 * Finds ATM neighbors learned over ILMI for the device in the AGI's context. eval reads each
 * neighbor's IP address and interface name columns in one SnmpHelper.queryMibs call and drops
 * loopback and zero-suffix addresses. It returns a Vector of NeighborEntry objects tagged
 * GeneralNeighborAGI.METHOD_ILMI, each with the local interface index taken from the row's OID.
 * init must be called first to store the AGI.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.xms.xdi.ags.AGI;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class GeneralIlmiEngine 
    implements DiscoveryEngineIf
{
    private AGI _agi;
    public void init(AGI agi) throws Exception
    { _agi = agi; }

     private static final MibVars atmVars = new MibVars(new String[] 
    {
        "atmInterfaceMyNeighborIpAddress",
        "atmInterfaceMyNeighborIfName"
    });

    /**
     * Adds one entry per accepted row. An exception from the query or from parsing a row ends the
     * scan and is only logged, so entries built before it are returned. An empty Vector covers
     * both the case of no neighbors and that of a failed query.
     */
    public Vector eval() throws Exception
    {
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) +
            "GeneralIlmiEngine: eval() >>>"); 
        Vector vNeighbor = new Vector();
        
        SnmpVarbindTable vbt = null;
        try 
        {
            vbt = (SnmpVarbindTable) SnmpHelper.queryMibs(_agi.$dc,
                2, atmVars);
            if (vbt != null && vbt.size() > 0)
            {
                for (Enumeration e = vbt.elements(); e.hasMoreElements();)
                {
                    int i = 0;
                    SnmpVarbindList vbl = (SnmpVarbindList)e.nextElement();
                    if (vbl == null )
                    {
                        continue;
                    }
                    String ip = vbl.getIpAddressAt(atmVars.index("atmInterfaceMyNeighborIpAddress")).toString();
                    if (ip != null &&
                        !ip.startsWith("127.0.0") &&
                        !ip.endsWith("0.0.0")) 
                    { 
                        NeighborEntry ne = new NeighborEntry();
                        ne.ip = InetAddress.getByName(ip);
                        // Works on a copy of the address column's OID. The local interface index
                        // is the last component, so an OID ending .1.7 gives 7.
                        SnmpOid oid = (SnmpOid)vbl.getSnmpVarAt(atmVars.index("atmInterfaceMyNeighborIpAddress")).getOid().clone();
                        ne.localIfIndex = oid.getOidValueAt(oid.getLength()-1);
                        // deviceName holds the value of the neighbor's interface name column.
                        ne.deviceName = vbl.getStringValueAt(atmVars.index("atmInterfaceMyNeighborIfName"));
                        ne.method = GeneralNeighborAGI.METHOD_ILMI;

                        vNeighbor.add(ne);
                    }
                }
            }
        }
        catch (Exception e)
        {
            _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) 
            + "GeneralIlmiEngine: information is not available");
        }
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "GeneralIlmiEngine: eval() <<<");
        _agi.$descr._log.debug(SnmpHelper.getMsgHeader(_agi.$dc.toString()) + "found " + vNeighbor.size() + " ILMI neighbors");
        return vNeighbor;
    }

   }
