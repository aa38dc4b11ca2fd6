/*
 * Gathers router peers from OSPF, BGP and HSRP engines into one array. The constructor rejects a
 * null AGI and initialises each engine with it, logging before and after. Each getPeers overload
 * turns its argument into an int array of method ids and passes it to getPeers(int[]). That method
 * runs the engine for each recognised id and joins the results in a fixed order. A null id array
 * stands for every id in RouterPeerAG.methodList.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.xms.xdi.ags.AGI;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;
import com.cisco.nm.xms.xdi.ags.routerpeer.PeerRetrieverIf;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeer;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeerAG;

import java.util.Vector;

public class PeerRetrieverImpl
    implements PeerRetrieverIf {


  private AGI _agi;

  private GeneralOSPFEngine _ospfEngine = new GeneralOSPFEngine();
  private GeneralBGPEngine _bgpEngine= new GeneralBGPEngine();
  private GeneralHSRPEngine _hsrpEngine= new GeneralHSRPEngine();

  /**
   * The engines are created with the object, but they are only given the AGI here. getPeers calls
   * eval on them later, so it runs after this setup.
   */
  public PeerRetrieverImpl(AGI agi) throws Exception{

    if (agi == null) throw new Exception("invalid AGI parameter");

    _agi = agi;

    _agi.$descr._log.debug("PeerRetrieverImpl: init() >>>");

    _ospfEngine.init(_agi);
    _bgpEngine.init(_agi);
    _hsrpEngine.init(_agi);

    _agi.$descr._log.debug("PeerRetrieverImpl: init() <<<");
  }

  public RouterPeer[] getPeers() throws Exception {
      // The null tells getPeers(int[]) to use every method id listed in RouterPeerAG.methodList.
      return getPeers((int[])null);
  }

  public RouterPeer[] getPeers(MethodIf method) throws Exception {
      return getPeers(method.getId());
  }


  public RouterPeer[] getPeers(int method) throws Exception{
    int[] m = new int[1];
    m[0] = method;
    return getPeers(m);
  }


  public RouterPeer[] getPeers(MethodIf[] methods) throws Exception {

    // A null or empty array returns null and queries nothing, unlike getPeers(), which queries
    // every listed method.
    if (methods == null || methods.length == 0) return null;

    int[] m = new int[methods.length];
    for (int i=0; i<methods.length; i++){
      m[i] = methods[i].getId();
    }
    return getPeers(m);
  }


  public RouterPeer[] getPeers(int[] methods) throws Exception{

    _agi.$descr._log.debug(
                          SnmpHelper.getMsgHeader(_agi.$dc.toString()) +
                          " to retrieve router peer by " + methods
                        );

    Vector vOSPFPeers = null;
    Vector vBGPPeers = null;
    Vector vHSRPPeers = null;

    int[] m = methods;
    if (methods == null)
        m = RouterPeerAG.methodList.getIDs();

    // Ids that match no case are ignored. A repeated id runs its engine again, and the later
    // result replaces the earlier one.
    for (int i=0; m != null && i<m.length; i++){

        // method ids: 1 = OSPF, 2 = BGP, 4 = HSRP
        switch (m[i]){

          case 1:

              vOSPFPeers = _ospfEngine.eval();
              break;

          case 2:

              vBGPPeers = _bgpEngine.eval();
              break;

          case 4:

              vHSRPPeers = _hsrpEngine.eval();
              break;



          default:

              break;

        }

    }



    // Engines that were not run, or that returned null, count as zero. For example, 2 OSPF peers,
    // no BGP run and 1 HSRP peer give a total of 3.
    int totalSize = (vOSPFPeers!=null?vOSPFPeers.size():0) +
                    (vBGPPeers!=null?vBGPPeers.size():0) +
                    (vHSRPPeers!=null?vHSRPPeers.size():0);
    // When no peers are found, this is a zero-length array, not null.
    RouterPeer[] peers = new RouterPeer[totalSize];

    int k = 0;

    // Peers are always packed as OSPF, then BGP, then HSRP, whatever order the ids came in. In the
    // example above, OSPF fills slots 0 and 1 and HSRP fills slot 2.
    for (int i=0; vOSPFPeers != null && i<vOSPFPeers.size(); i++){
      peers[k++] = (RouterPeer)vOSPFPeers.elementAt(i);
    }

    for (int i=0; vBGPPeers != null && i<vBGPPeers.size(); i++){
      peers[k++] = (RouterPeer)vBGPPeers.elementAt(i);
    }
    
    for (int i=0; vHSRPPeers != null && i<vHSRPPeers.size(); i++){
      peers[k++] = (RouterPeer)vHSRPPeers.elementAt(i);
    }

    

    _agi.$descr._log.debug(
                          SnmpHelper.getMsgHeader(_agi.$dc.toString()) +
                          " queried " + totalSize + " router peers"
                        );


    return peers;

  }

}
