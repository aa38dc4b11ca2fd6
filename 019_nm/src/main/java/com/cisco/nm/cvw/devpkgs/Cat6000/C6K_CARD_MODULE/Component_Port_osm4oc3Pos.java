/*
 * Builds a four-port card whose ports each have a UTP port child, an active LED and an alarm LED.
 * _$acceptCArgs records the slot, software info and port map, and binds twelve shadow objects,
 * three per port, to interface-table columns at the instance ifmap returns for that port.
 * m$passCArgs initialises a single child chosen by offset from $scBaseIdx, and m$passPArgs reads
 * the shadow objects to push current status into the LED children. Since the shadow objects exist
 * only after _$acceptCArgs, that call must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Port_osm4oc3Pos  extends ComponentDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * Triples per port: port child, then active LED, then alarm LED, so offset 7 is the active LED
   * of port 3.
   */
  public Component_UTPPOSPort $sc0;
  public Component_POSActiveLed $sc1;
  public Component_POSAlarmLed $sc2;
  public Component_UTPPOSPort $sc3;
  public Component_POSActiveLed $sc4;
  public Component_POSAlarmLed $sc5;
  public Component_UTPPOSPort $sc6;
  public Component_POSActiveLed $sc7;
  public Component_POSAlarmLed $sc8;
  public Component_UTPPOSPort $sc9;
  public Component_POSActiveLed $sc10;
  public Component_POSAlarmLed $sc11;
  /**
   * Subtracted from every index the dispatchers receive; base 0 with index 11 selects the alarm
   * LED of port 4.
   */
  public int $scBaseIdx;
  /**
   * Transient, so absent after deserialization until _$acceptCArgs recreates them; per port the
   * triple is admin status, admin status again, then oper status.
   */
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;
  public transient ShadowObject $so3;
  public transient ShadowObject $so4;
  public transient ShadowObject $so5;
  public transient ShadowObject $so6;
  public transient ShadowObject $so7;
  public transient ShadowObject $so8;
  public transient ShadowObject $so9;
  public transient ShadowObject $so10;
  public transient ShadowObject $so11;
  public int slotNo;
  public SwInfo sw_info;
  public PortDetail ifmap;

  public Component_Port_osm4oc3Pos()
  {
    this._descriptor = Descriptor._Object;
  }

  /**
   * Each instance key is built as slot + "." + port number, so slot 5, port 4 looks up "5.4"; a
   * null ifmap makes the first lookup throw.
   */
  public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info, PortDetail p$ifmap)
    throws Exception
  {
    this.slotNo = p$slotNo;
    this.sw_info = p$sw_info;
    this.ifmap = p$ifmap;

    // Per port: ifAdminStatus (.7) for the active LED, ifAdminStatus and ifOperStatus (.8) for the alarm LED
    this.$so0 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.7")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(1).toString()))
      );

    // Same column and key as $so0; kept separately because the alarm LED reads this one together
    // with $so2.
    this.$so1 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.7")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(1).toString()))
      );

    this.$so2 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.8")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(1).toString()))
      );

    // Port 2's triple is keyed slot.2; ports 3 and 4 follow with .3 and .4.
    this.$so3 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.7")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(2).toString()))
      );

    this.$so4 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.7")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(2).toString()))
      );

    this.$so5 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.8")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(2).toString()))
      );

    this.$so6 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.7")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(3).toString()))
      );

    this.$so7 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.7")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(3).toString()))
      );

    this.$so8 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.8")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(3).toString()))
      );

    this.$so9 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.7")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(4).toString()))
      );

    this.$so10 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.7")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(4).toString()))
      );

    this.$so11 = this._dc.createSO(
      Dsg.get(".1.3.6.1.2.1.2.2.1.8")
      .inst(this.ifmap
      .getInst(new StringBuffer()
      .append(this.slotNo)
      .append(".")
      .append(4).toString()))
      );
  }

  /**
   * Nothing to accept here; property values flow only to the children.
   */
  public void _$acceptPArgs() throws Exception
  {
  }

  /**
   * Offsets outside 0 to 11 fall through the switch without action.
   */
  protected void m$passCArgs(int $scIdx) throws Exception
  {
    switch ($scIdx - this.$scBaseIdx) {
    case 0:
      // h$initSub receives the child plus two per-child fixed integers; UTP port children then get
      // slot, software info and the port detail for key slot.port.
      h$initSub(this.$sc0 , 201 , 28);
      this.$sc0._$acceptCArgs(this.slotNo ,this.sw_info ,
        this.ifmap.getInst(new StringBuffer()
        .append(this.slotNo)
        .append(".")
        .append(1).toString()));

      break;
    case 1:
      // LED children are registered the same way but take no creation arguments.
      h$initSub(this.$sc1 , 201 , 14);
      this.$sc1._$acceptCArgs();
      break;
    case 2:
      h$initSub(this.$sc2 , 214 , 14);
      this.$sc2._$acceptCArgs();
      break;
    case 3:
      h$initSub(this.$sc3 , 228 , 28);
      this.$sc3._$acceptCArgs(this.slotNo ,this.sw_info ,
        this.ifmap.getInst(new StringBuffer()
        .append(this.slotNo)
        .append(".")
        .append(2).toString()));

      break;
    case 4:
      h$initSub(this.$sc4 , 228 , 14);
      this.$sc4._$acceptCArgs();
      break;
    case 5:
      h$initSub(this.$sc5 , 241 , 14);
      this.$sc5._$acceptCArgs();
      break;
    case 6:
      h$initSub(this.$sc6 , 255 , 28);
      this.$sc6._$acceptCArgs(this.slotNo ,this.sw_info ,
        this.ifmap.getInst(new StringBuffer()
        .append(this.slotNo)
        .append(".")
        .append(3).toString()));

      break;
    case 7:
      h$initSub(this.$sc7 , 255 , 14);
      this.$sc7._$acceptCArgs();
      break;
    case 8:
      h$initSub(this.$sc8 , 268 , 14);
      this.$sc8._$acceptCArgs();
      break;
    case 9:
      h$initSub(this.$sc9 , 282 , 28);
      this.$sc9._$acceptCArgs(this.slotNo ,this.sw_info ,
        this.ifmap.getInst(new StringBuffer()
        .append(this.slotNo)
        .append(".")
        .append(4).toString()));

      break;
    case 10:
      h$initSub(this.$sc10 , 282 , 14);
      this.$sc10._$acceptCArgs();
      break;
    case 11:
      h$initSub(this.$sc11 , 295 , 14);
      this.$sc11._$acceptCArgs();
    }
  }

  /**
   * Port children receive no property values; LED values come from scalar().intVal() on the shadow
   * objects, which are null unless _$acceptCArgs ran first.
   */
  protected void m$passPArgs(int $scIdx)
    throws Exception {
    switch ($scIdx - this.$scBaseIdx) {
    case 0:
      this.$sc0._$acceptPArgs();
      break;
    case 1:
      // Active LED gets only the port's admin status.
      this.$sc1._$acceptPArgs(this.$so0
        .scalar().intVal());
      break;
    case 2:
      // Alarm LED gets admin plus oper status, for example 1 + 2 = 3 when the interface is
      // administratively up but operationally down.
      this.$sc2._$acceptPArgs(this.$so1
        .scalar().intVal() + this.$so2
        .scalar().intVal());

      break;
    case 3:
      this.$sc3._$acceptPArgs();
      break;
    case 4:
      this.$sc4._$acceptPArgs(this.$so3
        .scalar().intVal());
      break;
    case 5:
      this.$sc5._$acceptPArgs(this.$so4
        .scalar().intVal() + this.$so5
        .scalar().intVal());

      break;
    case 6:
      this.$sc6._$acceptPArgs();
      break;
    case 7:
      this.$sc7._$acceptPArgs(this.$so6
        .scalar().intVal());
      break;
    case 8:
      this.$sc8._$acceptPArgs(this.$so7
        .scalar().intVal() + this.$so8
        .scalar().intVal());

      break;
    case 9:
      this.$sc9._$acceptPArgs();
      break;
    case 10:
      this.$sc10._$acceptPArgs(this.$so9
        .scalar().intVal());
      break;
    case 11:
      // Final case, for port 4's alarm LED, reading the shadow objects keyed slot.4.
      this.$sc11._$acceptPArgs(this.$so10
        .scalar().intVal() + this.$so11
        .scalar().intVal());
    }
  }
}
