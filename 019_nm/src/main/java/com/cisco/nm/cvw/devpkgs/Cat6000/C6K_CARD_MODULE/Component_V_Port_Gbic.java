/*
 * Assembles a four-port GBIC panel for one slot: four port components and four LEDs, each LED
 * driven by one port's reading. _$acceptCArgs keeps the slot, software info and interface map and
 * opens one column-8 shadow object per port, resolving each instance through the map. m$passCArgs
 * and m$passPArgs receive an absolute subcomponent index, subtract $scBaseIdx and switch on the
 * offset. Offsets 0 to 3 address the ports and 4 to 7 the LEDs; any other offset does nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Port_Gbic extends ComponentDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public int slotNo;
  public SwInfo    sw_info ;
  public PortDetail ifmap;

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;

  public transient ShadowObject $so2;

  public transient ShadowObject $so3;

  public Component_V_GBICPort $sc0;

  public Component_V_GBICPort $sc1;

  public Component_V_GBICPort $sc2;

  public Component_V_GBICPort $sc3;

  public Component_GBICPortLed $sc4;

  public Component_GBICPortLed $sc5;

  public Component_GBICPortLed $sc6;

  public Component_GBICPortLed $sc7;

  public Component_V_Port_Gbic() {
    _descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs(int slot, SwInfo sw_info, PortDetail ifmap) throws Exception {
    this.slotNo = slot;
    this.sw_info = sw_info;
    this.ifmap = ifmap;

   // Sub-port keys take the form slot + "." + port number, so slot 3 gives "3.1" through "3.4".
   // The same keys are rebuilt in m$passCArgs, so each port and its LED resolve to one instance.
   $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+1)));

   $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+2)));

   $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+3)));

   $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+4)));

  }

  public void _$acceptPArgs() throws Exception {}

  protected void m$passCArgs(int scIdx) throws Exception {
    // Each port case passes the instance that the matching shadow object uses, so port n and the
    // LED at offset n+3 (1-based n) describe the same interface.
    switch(scIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0, 47, 67);
        $sc0._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+1));
        break;
      case 1:
        h$initSub($sc1, 21, 67);
        $sc1._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+2));
        break;
      case 2:
        h$initSub($sc2, 47, 120);
        $sc2._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+3));
        break;
      case 3:
        h$initSub($sc3, 21, 120);
        $sc3._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+4));
        break;
      case 4:
        // The LEDs take no setup arguments; their state arrives only through m$passPArgs.
        h$initSub($sc4, 11, 77);
        $sc4._$acceptCArgs();
        break;
      case 5:
        h$initSub($sc5, 11, 88);
        $sc5._$acceptCArgs();
        break;
      case 6:
        h$initSub($sc6, 11, 130);
        $sc6._$acceptCArgs();
        break;
      case 7:
        h$initSub($sc7, 11, 141);
        $sc7._$acceptCArgs();
        break;
    }
  }

  protected void m$passPArgs(int scIdx) throws Exception {
    // The ports need no property arguments because they poll their own shadow objects. Each LED
    // gets the current integer from one port's object: offset 4 reads $so0 for sub-port 1, offset
    // 7 reads $so3 for sub-port 4.
    switch(scIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs();
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;
      case 2:
        $sc2._$acceptPArgs();
        break;
      case 3:
        $sc3._$acceptPArgs();
        break;
      case 4:
        // These reads are not wrapped in a try block, unlike the ports' readStatus, so a failed
        // read propagates out of this method.
        $sc4._$acceptPArgs($so0.scalar().intVal());
        break;
      case 5:
        $sc5._$acceptPArgs($so1.scalar().intVal());
        break;
      case 6:
        $sc6._$acceptPArgs($so2.scalar().intVal());
        break;
      case 7:
        $sc7._$acceptPArgs($so3.scalar().intVal());
        break;
    }
  }

}
