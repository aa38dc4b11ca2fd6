/*
 * Fills an ArpCacheAG with the device's ARP table, read over SNMP. create binds a new instance to
 * a DeviceContext and the shared Descriptor, and g$init does nothing. g$eval queries the four
 * ipNetToMedia columns, turns each usable row into an ArpCacheEntry and stores them in ag.entries.
 * Exceptions from the query or from row decoding are logged at debug level and not rethrown.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class GeneralArpCacheAGI
    extends com.cisco.nm.xms.xdi.ags.ArpCacheAGI
{
    public static GeneralArpCacheAGI create(final com.cisco.nm.xms.xdi.DeviceContext dc)
    {
        final GeneralArpCacheAGI agi = new GeneralArpCacheAGI();
        // $dc and $descr are set here instead of in a constructor, and g$eval uses both, so create
        // is the way to obtain a usable instance.
        agi.$dc    = dc;
        agi.$descr = Descriptor.instance();
        return agi;
    }

    public void g$init()
        throws Exception
    {
       /* all code goes in g$eval() */
    }

    /**
     * The column names for the query; g$eval finds each column's position in a row with
     * arpVars.index.
     */
    private static final MibVars arpVars = new MibVars(
        new String[] {
            "ipNetToMediaNetAddress",
            "ipNetToMediaPhysAddress",
            "ipNetToMediaIfIndex",
            "ipNetToMediaType"      
        });
    
    
    public void g$eval(com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheAG ag)
        throws Exception
    {
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralArpCacheAGI: eval() >>>");

        try {
            SnmpVarbindTable vbt 
                = (SnmpVarbindTable) SnmpHelper.queryMibs(
                    $dc,
                    2,
                    arpVars);
            
            // A null or empty table returns early. This leaves ag.entries unchanged and skips the
            // closing log line.
            if (vbt == null || vbt.size() == 0) {
                $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) 
                + "GeneralArpCacheAGI: eval() <<< no data collected from the device");
                return;
            }
            
            Vector v = new Vector();
            for (Enumeration enumeration = vbt.elements(); enumeration.hasMoreElements();) {

                SnmpVarbindList vbl = (SnmpVarbindList)enumeration.nextElement();
                if (vbl == null) {
                    continue; // shouldn't really happen
                }
                String nip = vbl.getIpAddressAt(arpVars.index("ipNetToMediaNetAddress")).toString();
                if (nip.startsWith("127.0.0") || nip.endsWith("0.0.0")) {
                    continue;
                }
                /* Add ARP entry */
                com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheEntry ne =
                    new com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheEntry();

/* select from ARP Table:
ipNetToMediaIfIndex,
ipNetToMediaPhysAddress,   
ipNetToMediaNetAddress,    
ipNetToMediaType,   

*/
                ne.ip = InetAddress.getByName(nip);
                ne.mac = vbl.getOctetAt(arpVars.index("ipNetToMediaPhysAddress")).getOctetValue();
                ne.ifIndex = vbl.getIntegerValueAt(arpVars.index("ipNetToMediaIfIndex"));
                ne.type = vbl.getIntegerValueAt(arpVars.index("ipNetToMediaType"));
                v.add(ne);
            }
            
            // Copies the Vector into an array of exactly its size. If an exception occurs earlier,
            // this step is never reached and ag.entries keeps its previous value.
            ag.entries = new com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheEntry[v.size()];
            for (int i=0; i < v.size(); i++) {
                ag.entries[i] = (com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheEntry)v.get(i);
            }
        } catch (Exception e) {
            $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralArpCacheAGI: " + 
                            "information is not avialable");
        }
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralArpCacheAGI: eval() <<<");
    } 
}
