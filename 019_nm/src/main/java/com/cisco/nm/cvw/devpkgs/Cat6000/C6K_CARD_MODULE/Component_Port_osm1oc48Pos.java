/*
 * Models a card section with one POS port. It creates three status reads for port 1 of the given
 * slot and uses them to set up a port child and two LED children. _$acceptCArgs must precede both
 * dispatch methods, because they read ifmap and the shadow objects that it assigns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Port_osm1oc48Pos extends ComponentDD implements GeneratedIf  {

  /**
   * All three shadow objects read port 1. $so0 and $so1 both read the standard ifAdminStatus
   * column (.1.3.6.1.2.1.2.2.1.7), and $so2 reads ifOperStatus (.1.3.6.1.2.1.2.2.1.8).
   */
  public transient ShadowObject $so0, $so1, $so2;
  private static final boolean isADP = false;
  public int slotNo;
  public SwInfo sw_info;
  public PortDetail ifmap;
  public int $scBaseIdx;
  public Component_OC48POSPort $sc0;
  public Component_POSActiveLed $sc1;
  public Component_POSAlarmLed $sc2;


  public Component_Port_osm1oc48Pos()  {
    this._descriptor = Descriptor._Object;
  }


  public void _$acceptCArgs(  int newSlotNo,
                              SwInfo newSwInfo,
                              PortDetail newIfmap)  throws Exception {
    this.slotNo = newSlotNo;
    this.sw_info = newSwInfo;
    this.ifmap = newIfmap;

    // The instance key is the slot, a dot and 1, so slot 4 yields "4.1".
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.ifmap.getInst(this.slotNo+"."+1)));
    $so1 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.ifmap.getInst(this.slotNo+"."+1)));
    $so2 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.ifmap.getInst(this.slotNo+"."+1)));
  }

  public void _$acceptPArgs() throws Exception {

  }
  /**
   * Only offsets 0 to 2 from $scBaseIdx do anything. The port child alone receives the slot, the
   * software info and the port-1 instance.
   */
  protected void m$passCArgs(int subIdx)  throws Exception {
    switch(subIdx  - this.$scBaseIdx ) {
      case 0:
        this.h$initSub(this.$sc0,372,22);
        this.$sc0._$acceptCArgs(this.slotNo,
                                       this.sw_info,
                                       this.ifmap.getInst(this.slotNo+"."+1));
        break;
      case 1:
        this.h$initSub(this.$sc1,335,30);
        this.$sc1._$acceptCArgs();
        break;
      case 2:
        this.h$initSub(this.$sc2,335,41);
        this.$sc2._$acceptCArgs();
        break;
    }
    return;
  }

  protected void m$passPArgs(int subIdx)  throws Exception {
    switch(subIdx  - this.$scBaseIdx ) {
      case 0:
        this.$sc0._$acceptPArgs();
        break;
      case 1:
        // The active LED receives the admin status value alone.
        this.$sc1._$acceptPArgs(this.$so0.scalar().intVal());
        break;
      case 2:
        // The alarm LED receives the sum of two separate reads, admin plus oper. Admin 1 and oper
        // 1 give 2, and admin 1 with oper 2 gives 3.
        this.$sc2._$acceptPArgs(this.$so1.scalar().intVal()+
                                       this.$so2.scalar().intVal());
        break;
    }
    return;
  }


}
