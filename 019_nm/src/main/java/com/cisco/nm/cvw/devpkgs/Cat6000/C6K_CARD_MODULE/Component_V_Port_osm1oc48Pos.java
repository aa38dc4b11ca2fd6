/*
 * Lays out one OC-48 POS port for a slot, with an active LED and an alarm LED, all tied to
 * sub-port 1 of that slot. _$acceptCArgs resolves the instance for key slot + ".1" through the
 * interface map and opens three shadow objects on it, two on column 7 and one on column 8.
 * m$passCArgs and m$passPArgs switch on the subcomponent index minus $scBaseIdx: offset 0 is the
 * port, 1 the active LED and 2 the alarm LED.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Port_osm1oc48Pos extends ComponentDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public int slotNo;
  public SwInfo    sw_info ;
  public PortDetail ifmap;

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;

  public transient ShadowObject $so2;

  public Component_V_OC48POSPort $sc0;

  public Component_POSActiveLed $sc1;

  public Component_POSAlarmLed $sc2;

  public Component_V_Port_osm1oc48Pos() {
    _descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs(int slot, SwInfo sw_info, PortDetail ifmap) throws Exception {
    this.slotNo = slot;
    this.sw_info = sw_info;
    this.ifmap = ifmap;

   $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+1)));

   $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+1)));

   $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+1)));

  }

  public void _$acceptPArgs() throws Exception {}

  protected void m$passCArgs(int scIdx) throws Exception {
    switch(scIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0, 21, 372);
        // Uses the same key as the shadow objects, so the port polls the interface that drives
        // both LEDs.
        $sc0._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+1));
        break;
      case 1:
        h$initSub($sc1, 42, 334);
        $sc1._$acceptCArgs();
        break;
      case 2:
        h$initSub($sc2, 32, 334);
        $sc2._$acceptCArgs();
        break;
    }
  }

  protected void m$passPArgs(int scIdx) throws Exception {
    // The port reads its own status; the LEDs depend on the shadow objects opened in
    // _$acceptCArgs, so this method needs that call to have run first.
    switch(scIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs();
        break;
      case 1:
        $sc1._$acceptPArgs($so0.scalar().intVal());
        break;
      case 2:
        // The alarm LED receives the sum of the column-7 reading in $so1 and the column-8 reading
        // in $so2, so readings 1 and 2 give 3. Read failures are not caught here.
        $sc2._$acceptPArgs($so1.scalar().intVal()+$so2.scalar().intVal());
        break;
    }
  }

}
