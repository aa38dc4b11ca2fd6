/*
 * Collects a device's name, description, contact and location strings with one SNMP GET and copies
 * them into a SystemAG. create binds the instance to a DeviceContext and the shared descriptor,
 * and g$eval reads both. g$eval sends the fixed systemVars list through SnmpHelper, then uses
 * MibVars.index to find each value by its position in that list. Failures are logged at debug
 * level and are not rethrown, so the aggregate can be left partly or wholly unset.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.SystemAGI;
import com.cisco.nm.xms.xdi.ags.system.SystemAG;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class collects generic System attributes such as sysName, 
 * sysDescr, sysContact, and sysLocation. 
 * This class does not use any other AGIs such as managedElementAGI Interface.
 * @see      SystemAGI      
 * @see      SystemAG      

 */

public class GeneralSystemAGI 
    extends SystemAGI 
{

  private ShadowObject sysNameSO;
  private ShadowObject sysDescrSO;
  private ShadowObject sysContactSO;
  private ShadowObject sysLocationSO;
  private ShadowObject sysServicesSO;
  
  /**
   * g$eval uses both $dc and $descr without checking them, so it depends on them being set here.
   */
  public static GeneralSystemAGI create(DeviceContext dc)
  {
    GeneralSystemAGI agi = new GeneralSystemAGI();
    agi.$dc = dc;
    agi.$descr = Descriptor.instance();
    return agi;
  } 
  
  public void g$init()
      throws Exception
  {
    //anything here to init 
  }


  /**
   * The order of the names fixes their positions: index("sysName.0") is 0, and so on up to
   * index("sysLocation.0"), which is 3.
   */
  private static final MibVars systemVars=
  new MibVars( 
      new String[]{
          "sysName.0", "sysDescr.0", "sysContact.0", "sysLocation.0"
      }
  );

  public void g$eval(SystemAG ag)
      throws Exception 
  {
    $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralSystemAGI: eval() >>>");
    try {
      // SnmpHelper passes the device's own SNMP parameters for enforcement only when dc is a
      // SnmpHelperDeviceContext with its enforce flag set.
      SnmpVarbindList rvbl = (SnmpVarbindList)SnmpHelper.queryMibs($dc, SnmpHelper.SNMP_GET, systemVars); 
      // A null or empty reply leaves ag untouched and returns before the closing debug log.
      if (rvbl == null || rvbl.size() == 0 ){
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralSystemAGI: eval() <<< no data collected from the device");
        return;
      }
      
      ag.name      = rvbl.getStringValueAt(systemVars.index("sysName.0"));
      ag.descr     = rvbl.getStringValueAt(systemVars.index("sysDescr.0"));
      ag.contact   = rvbl.getStringValueAt(systemVars.index("sysContact.0"));
      ag.location  = rvbl.getStringValueAt(systemVars.index("sysLocation.0"));

     } catch (Exception e){
       // Any exception from the query or from reading a value ends up here and is not rethrown.
       // Fields assigned before the failure keep their new values.
       $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralSystemAGI: System information is not available");
     }
    
    $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralSystemAGI: eval() <<<");
    
  }
  

}
