/*
 * Fills the IP address table of an IpAddrAG from one SNMP query of the device held in $dc. create
 * binds the device context and the shared Descriptor, and g$init does nothing. g$eval reads each
 * row's interface index, address and netmask into an IpAddrEntry.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.IpAddrAGI;
import com.cisco.nm.xms.xdi.ags.ipAddr.IpAddrAG;
import com.cisco.nm.xms.xdi.ags.ipAddr.IpAddrEntry;

import java.net.InetAddress;
import java.util.Enumeration;

public class GeneralIpAddrAGI extends IpAddrAGI
{
  public static GeneralIpAddrAGI create(DeviceContext dc)
  {
    GeneralIpAddrAGI result = new GeneralIpAddrAGI();
    result.$dc = dc;
    result.$descr = Descriptor.instance();
    return result;
  }

  public void g$init()
    throws Exception
  {
  }

  private static final MibVars ifVars = new MibVars( new String[]
  { 
    "ipAdEntIfIndex",
    "ipAdEntAddr",
    "ipAdEntNetMask"
  });

  /**
   * A null or empty result leaves ag.ipTable unchanged. The array is sized to the row count, so a
   * null row leaves a trailing null slot. An exception is logged rather than rethrown, and it can
   * leave the array partly filled.
   */
  public void g$eval(IpAddrAG ag)
    throws Exception
  {
  
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralIpAddrAGI: eval() >>>");

        SnmpVarbindTable vbt = null;
        try
        {
            vbt = (SnmpVarbindTable)SnmpHelper.queryMibs($dc,
                2, ifVars);
            if (vbt == null || vbt.size() == 0)
            {
                $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralIpAddrAGI: eval() <<< no data collected from the device");
                return;
            }
            
            ag.ipTable = new IpAddrEntry[vbt.size()];
            int i = 0;
            for (Enumeration e = vbt.elements(); e.hasMoreElements();)
            {
                SnmpVarbindList vbl = (SnmpVarbindList)e.nextElement();
                if (vbl == null )
                {
                    continue;
                }
                IpAddrEntry ne = new IpAddrEntry();
                ne.ifIndex = new Integer(vbl.getIntegerValueAt(ifVars.index("ipAdEntIfIndex")));
                ne.addr = InetAddress.getByName(vbl.getIpAddressAt(ifVars.index("ipAdEntAddr")).toString());
                ne.netMask = InetAddress.getByName(vbl.getIpAddressAt(ifVars.index("ipAdEntNetMask")).toString());
                ag.ipTable[i++] = ne;
            }
        }
        catch (Exception e)
        {
            $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) +
            SnmpHelper.getMsgHeader($dc.toString()) + "GeneralIpAddrAGI: information is not available");
        }
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralIpAddrAGI: eval() <<<");

    
            return;
    }

}
