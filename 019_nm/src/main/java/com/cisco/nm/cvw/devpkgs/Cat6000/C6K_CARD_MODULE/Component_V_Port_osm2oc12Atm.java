/*
 * Lays out two GBIC POS ports for one slot, each with an active LED and an alarm LED, giving six
 * subcomponents in two groups of three. _$acceptCArgs opens three shadow objects per port: $so0 to
 * $so2 for sub-port 1 and $so3 to $so5 for sub-port 2, resolved through the interface map with
 * keys slot + ".1" and slot + ".2". Dispatch works on the subcomponent index minus $scBaseIdx.
 * Offsets 0 to 2 cover port 1, its active LED and its alarm LED, and offsets 3 to 5 repeat that
 * for port 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Port_osm2oc12Atm extends ComponentDD implements GeneratedIf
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

  public transient ShadowObject $so4;

  public transient ShadowObject $so5;

  public Component_V_GBICPOSPort $sc0;

  public Component_POSActiveLed $sc1;

  public Component_POSAlarmLed $sc2;

  public Component_V_GBICPOSPort $sc3;

  public Component_POSActiveLed $sc4;

  public Component_POSAlarmLed $sc5;

  public Component_V_Port_osm2oc12Atm() {
    _descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs(int slot, SwInfo sw_info, PortDetail ifmap) throws Exception {
    this.slotNo = slot;
    this.sw_info = sw_info;
    this.ifmap = ifmap;

   $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+1)));

   $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+1)));

   $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+1)));

   // This second group mirrors the first for sub-port 2; changing a key here means changing its
   // twin in m$passCArgs as well.
   $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+2)));

   $so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+2)));

   $so5 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+2)));

  }

  public void _$acceptPArgs() throws Exception {}

  protected void m$passCArgs(int scIdx) throws Exception {
    // Offsets 0 and 3 give each port the same instance key its shadow objects use, so a port and
    // its two LEDs describe one interface.
    switch(scIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0, 39, 253);
        $sc0._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+1));
        break;
      case 1:
        h$initSub($sc1, 60, 213);
        $sc1._$acceptCArgs();
        break;
      case 2:
        h$initSub($sc2, 47, 213);
        $sc2._$acceptCArgs();
        break;
      case 3:
        h$initSub($sc3, 39, 376);
        $sc3._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+2));
        break;
      case 4:
        h$initSub($sc4, 60, 336);
        $sc4._$acceptCArgs();
        break;
      case 5:
        h$initSub($sc5, 47, 336);
        $sc5._$acceptCArgs();
        break;
    }
  }

  protected void m$passPArgs(int scIdx) throws Exception {
    // Each active LED gets its sub-port's column-7 reading. Each alarm LED gets the sum of a
    // column-7 and a column-8 reading for the same sub-port, so 2 and 1 give 3. Exceptions from
    // these reads propagate to the caller.
    switch(scIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs();
        break;
      case 1:
        $sc1._$acceptPArgs($so0.scalar().intVal());
        break;
      case 2:
        $sc2._$acceptPArgs($so1.scalar().intVal()+$so2.scalar().intVal());
        break;
      case 3:
        $sc3._$acceptPArgs();
        break;
      case 4:
        // Offsets 4 and 5 read only $so3 to $so5, keeping port 2's LEDs independent of port 1's
        // readings.
        $sc4._$acceptPArgs($so3.scalar().intVal());
        break;
      case 5:
        $sc5._$acceptPArgs($so4.scalar().intVal()+$so5.scalar().intVal());
        break;
    }
  }

}
