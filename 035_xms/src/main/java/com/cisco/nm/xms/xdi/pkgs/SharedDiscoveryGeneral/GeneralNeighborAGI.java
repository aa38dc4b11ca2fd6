/*
 * Provides neighbor discovery for a device by handing the NeighborAG a NeighborRetrieverImpl bound
 * to this instance, so g$eval itself sends no SNMP query. create sets the device context and the
 * shared Descriptor.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.NeighborAGI;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborAG;

public class GeneralNeighborAGI extends NeighborAGI
{

    /**
     * Each method code is a distinct bit: 1, 2 and 4. GeneralIlmiEngine tags its entries with
     * METHOD_ILMI.
     */
    public static final int METHOD_CDP = 1;
    public static final int METHOD_ELMI = 2;
    public static final int METHOD_ILMI = 4;

  public static GeneralNeighborAGI create(DeviceContext dc)
  {
    GeneralNeighborAGI result = new GeneralNeighborAGI();
    result.$dc = dc;
    result.$descr = Descriptor.instance();
    return result;
  }

  public void g$init()
    throws Exception
  {
  }

  public void g$eval(NeighborAG ag)
    throws Exception
  {
  
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralNeighborAGI: eval() >>>");

        
        ag.retriever = new NeighborRetrieverImpl(this);

        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralNeighborAGI: eval() <<<");

    }
}
