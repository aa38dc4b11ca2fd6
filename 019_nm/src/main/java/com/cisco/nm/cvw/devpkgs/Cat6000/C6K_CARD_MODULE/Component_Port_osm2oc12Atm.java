/*
 * Models a card section with two ports. Each port has a port child plus an active LED and an alarm
 * LED, so there are six children. _$acceptCArgs creates three status reads per port and must run
 * first, because m$passCArgs uses ifmap and m$passPArgs turns the reads into LED values. Offsets 0
 * to 2 serve port 1 and offsets 3 to 5 serve port 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Port_osm2oc12Atm extends ComponentDD implements GeneratedIf  {

  /**
   * $so0 to $so2 belong to port 1 and $so3 to $so5 to port 2. Within each group of three, the
   * first two read ifAdminStatus and the third reads ifOperStatus.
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


  public Component_Port_osm2oc12Atm()  {
    this._descriptor = Descriptor._Object;
  }


  public void _$acceptCArgs(  int newSlotNo,
                              SwInfo newSwInfo,
                              PortDetail newIfmap)  throws Exception {
    this.slotNo = newSlotNo;
    this.sw_info = newSwInfo;
    this.ifmap = newIfmap;

    // The keys are the slot followed by ".1" or ".2", so slot 5 gives "5.1" for port 1 and "5.2"
    // for port 2.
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
   * An offset outside 0 to 5 matches no case and has no effect. Only the port children, $sc0 and
   * $sc3, receive arguments, each with the instance for its own port.
   */
  protected void m$passCArgs(int subIdx)  throws Exception {
    switch(subIdx  - this.$scBaseIdx ) {
      case 0:
        this.h$initSub(this.$sc0,253,21);
        this.$sc0._$acceptCArgs(this.slotNo,
                                        this.sw_info,
                                        this.ifmap.getInst(this.slotNo+"."+1));
        break;
      case 1:
        this.h$initSub(this.$sc1,215,22);
        this.$sc1._$acceptCArgs();
        break;
      case 2:
        this.h$initSub(this.$sc2,215,33);
        this.$sc2._$acceptCArgs();
        break;
      case 3:
        this.h$initSub(this.$sc3,377,21);
        this.$sc3._$acceptCArgs(this.slotNo,
                                        this.sw_info,
                                        this.ifmap.getInst(this.slotNo+"."+2));
        break;
      case 4:
        this.h$initSub(this.$sc4,339,22);
        this.$sc4._$acceptCArgs();
        break;
      case 5:
        this.h$initSub(this.$sc5,339,33);
        this.$sc5._$acceptCArgs();
        break;
    }
    return;
  }

  /**
   * Port children take no parameters. Each active LED gets its port's admin value. Each alarm LED
   * gets admin plus oper, so port 2 with admin 1 and oper 2 passes 3 to $sc5.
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
