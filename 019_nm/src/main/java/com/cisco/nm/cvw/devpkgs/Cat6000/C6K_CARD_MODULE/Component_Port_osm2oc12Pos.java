/*
 * Models a two-port POS card section with six children. For each port, in turn, there is a port
 * child, an active LED and an alarm LED. _$acceptCArgs stores the slot and port map and creates
 * three status reads per port. It must be called before either dispatch method, because both rely
 * on ifmap and the LED values come from those reads.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Port_osm2oc12Pos extends ComponentDD implements GeneratedIf  {

  /**
   * Port 1 uses $so0 to $so2 and port 2 uses $so3 to $so5. In each group, two read ifAdminStatus
   * (.7) and one reads ifOperStatus (.8).
   */
  public transient ShadowObject $so0, $so1, $so2, $so3, $so4, $so5;
  private static final boolean isADP = false;
  public int slotNo;
  public SwInfo sw_info;
  public PortDetail ifmap;
  public int $scBaseIdx;
  public Component_GBICPOSPort $sc0;
  public Component_POSActiveLed $sc1;
  public Component_POSAlarmLed $sc2;
  public Component_GBICPOSPort $sc3;
  public Component_POSActiveLed $sc4;
  public Component_POSAlarmLed $sc5;


  public Component_Port_osm2oc12Pos()  {
    this._descriptor = Descriptor._Object;
  }


  public void _$acceptCArgs(  int newSlotNo,
                              SwInfo newSwInfo,
                              PortDetail newIfmap)  throws Exception {
    this.slotNo = newSlotNo;
    this.sw_info = newSwInfo;
    this.ifmap = newIfmap;

    // The key is built by string concatenation, so slot 2 yields "2.1" here and "2.2" for the
    // second port's reads.
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.ifmap.getInst(this.slotNo+"."+1)));
    $so1 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.ifmap.getInst(this.slotNo+"."+1)));
    $so2 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.ifmap.getInst(this.slotNo+"."+1)));
    $so3 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.ifmap.getInst(this.slotNo+"."+2)));
    $so4 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.ifmap.getInst(this.slotNo+"."+2)));
    $so5 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.ifmap.getInst(this.slotNo+"."+2)));
  }

  public void _$acceptPArgs() throws Exception {

  }
  /**
   * Children are chosen by subIdx minus $scBaseIdx. With a base of 10, subIdx 13 configures $sc3,
   * the second port. Port children receive their port's ifmap instance, and the LEDs receive
   * nothing.
   */
  protected void m$passCArgs(int subIdx)  throws Exception {
    switch(subIdx  - this.$scBaseIdx ) {
      case 0:
        this.h$initSub(this.$sc0,235,21);
        this.$sc0._$acceptCArgs(this.slotNo,
                                        this.sw_info,
                                        this.ifmap.getInst(this.slotNo+"."+1));
        break;
      case 1:
        this.h$initSub(this.$sc1,203,22);
        this.$sc1._$acceptCArgs();
        break;
      case 2:
        this.h$initSub(this.$sc2,203,33);
        this.$sc2._$acceptCArgs();
        break;
      case 3:
        this.h$initSub(this.$sc3,350,21);
        this.$sc3._$acceptCArgs(this.slotNo,
                                        this.sw_info,
                                        this.ifmap.getInst(this.slotNo+"."+2));
        break;
      case 4:
        this.h$initSub(this.$sc4,318,22);
        this.$sc4._$acceptCArgs();
        break;
      case 5:
        this.h$initSub(this.$sc5,318,33);
        this.$sc5._$acceptCArgs();
        break;
    }
    return;
  }

  /**
   * Values are read at call time from the shadow objects. An active LED gets its port's admin
   * status, and an alarm LED gets admin plus oper, for example 1 plus 1 gives 2 for $sc2.
   */
  protected void m$passPArgs(int subIdx)  throws Exception {
    switch(subIdx  - this.$scBaseIdx ) {
      case 0:
        this.$sc0._$acceptPArgs();
        break;
      case 1:
        this.$sc1._$acceptPArgs(this.$so0.scalar().intVal());
        break;
      case 2:
        this.$sc2._$acceptPArgs(this.$so1.scalar().intVal()+
                                        this.$so2.scalar().intVal());
        break;
      case 3:
        this.$sc3._$acceptPArgs();
        break;
      case 4:
        this.$sc4._$acceptPArgs(this.$so3.scalar().intVal());
        break;
      case 5:
        this.$sc5._$acceptPArgs(this.$so4.scalar().intVal()+
                                        this.$so5.scalar().intVal());
        break;
    }
    return;
  }


}
