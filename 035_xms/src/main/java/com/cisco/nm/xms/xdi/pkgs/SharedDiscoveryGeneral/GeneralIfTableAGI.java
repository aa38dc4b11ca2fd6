/*
 * Fills the interface table of an IfTableAG from one SNMP query of five interface columns of the
 * device held in $dc. create is the factory that binds the device context and the shared
 * Descriptor, and g$init does nothing. g$eval turns each row into an IfEntry whose type and
 * statuses are mapped from their numeric codes by IfType and IfStatus.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.IfTableAGI;
import com.cisco.nm.xms.xdi.ags.ifTable.IfEntry;
import com.cisco.nm.xms.xdi.ags.ifTable.IfStatus;
import com.cisco.nm.xms.xdi.ags.ifTable.IfTableAG;
import com.cisco.nm.xms.xdi.ags.ifTable.IfType;

import java.util.Enumeration;

public class GeneralIfTableAGI extends IfTableAGI
{
  public static GeneralIfTableAGI create(DeviceContext dc)
  {
    GeneralIfTableAGI result = new GeneralIfTableAGI();
    result.$dc = dc;
    result.$descr = Descriptor.instance();
    return result;
  }

  private static final MibVars ifVars = new MibVars( new String[]
  { 
    "ifIndex",
    "ifDescr",
    "ifType",
    "ifAdminStatus",
    "ifOperStatus"
  });

  public void g$init()
    throws Exception
  {
  }

  /**
   * When the query returns nothing, ag.ifTable is left as it was. Otherwise the array is sized to
   * the row count, so a skipped null row leaves a null slot at the end: five rows with one null
   * give four entries and one null. Exceptions are logged and swallowed, which can leave the array
   * partly filled.
   */
  public void g$eval(IfTableAG ag)
    throws Exception
  {
  
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralIfTableAGI: eval() >>>");

        SnmpVarbindTable vbt = null;
        try
        {
            vbt = (SnmpVarbindTable)SnmpHelper.queryMibs($dc,
                2, ifVars);
            if (vbt == null || vbt.size() == 0)
            {
                $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralIfTableAGI: eval() <<< no data collected from the device");
                return;
            }
            
            ag.ifTable = new IfEntry[vbt.size()];
            int i = 0;
            for (Enumeration e = vbt.elements(); e.hasMoreElements();)
            {
                SnmpVarbindList vbl = (SnmpVarbindList)e.nextElement();
                if (vbl == null )
                {
                    continue;
                }
                IfEntry ne = new IfEntry();
                // ifIndex is boxed to Integer, while the other fields hold enum lookups or the raw
                // description string.
                ne.index = new Integer(vbl.getIntegerValueAt(ifVars.index("ifIndex")));
                ne.descr = vbl.getStringValueAt(ifVars.index("ifDescr"));
                ne.type = IfType.lookupEnum(vbl.getIntegerValueAt(ifVars.index("ifType")));
                ne.adminStatus = IfStatus.lookupEnum(vbl.getIntegerValueAt(ifVars.index("ifAdminStatus")));
                ne.operStatus = IfStatus.lookupEnum(vbl.getIntegerValueAt(ifVars.index("ifOperStatus")));
                
                ag.ifTable[i++] = ne;
            }
        }
        catch (Exception e)
        {
            $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralIfTableAGI: information is not available");
        }
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralIfTableAGI: eval() <<<");

    
            return;
    }

}
