/*
 * Provides router peer discovery by giving the RouterPeerAG a PeerRetrieverImpl bound to this
 * instance, so g$eval sends no query itself. create sets the device context and the shared
 * Descriptor.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.RouterPeerAGI;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeerAG;

public class GeneralRouterPeerAGI extends RouterPeerAGI
{

    /**
     * These are distinct bit codes for how a peer was found. GeneralOSPFEngine uses METHOD_OSPF
     * and GeneralHSRPEngine uses METHOD_HSRP.
     */
    public static final int METHOD_OSPF = 1;
    public static final int METHOD_BGP = 2;
    public static final int METHOD_HSRP = 4;

  public static GeneralRouterPeerAGI create(DeviceContext dc)
  {
    GeneralRouterPeerAGI result = new GeneralRouterPeerAGI();
    result.$dc = dc;
    result.$descr = Descriptor.instance();
    return result;
  }

  public void g$init()
    throws Exception
  {
  }

  public void g$eval(RouterPeerAG ag)
    throws Exception
  {
  
        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralRouterPeerAGI: eval() >>>");

        
        ag.retriever = new PeerRetrieverImpl(this);

        $descr._log.debug(SnmpHelper.getMsgHeader($dc.toString()) + "GeneralRouterPeerAGI: eval() <<<");

    }
}
