/*
 * Models a four-port card in which every port owns three children: a port, an active LED and an
 * alarm LED, twelve children in all. _$acceptCArgs stores the slot number, software info and port
 * map, then builds twelve shadow objects, three per port, bound to interface-table columns at that
 * port's instance. m$passCArgs initialises one child at a time and gives each GBIC port child its
 * slot, software info and port lookup. m$passPArgs feeds each LED child values read live through
 * the shadow objects. Both dispatchers work on the index minus $scBaseIdx, and _$acceptCArgs must
 * run before m$passPArgs because the shadow objects are created only there.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Port_osm4oc12Pos  extends ComponentDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * Children come in groups of three per port: offset 3*(p-1) is the port, the next offset is its
   * active LED and the one after is its alarm LED, so port 2 uses $sc3, $sc4 and $sc5.
   */
  public Component_GBICPOSPort $sc0;
  public Component_POSActiveLed $sc1;
  public Component_POSAlarmLed $sc2;
  public Component_GBICPOSPort $sc3;
  public Component_POSActiveLed $sc4;
  public Component_POSAlarmLed $sc5;
  public Component_GBICPOSPort $sc6;
  public Component_POSActiveLed $sc7;
  public Component_POSAlarmLed $sc8;
  public Component_GBICPOSPort $sc9;
  public Component_POSActiveLed $sc10;
  public Component_POSAlarmLed $sc11;
  /**
   * Index of $sc0 in the caller's numbering; with a base of 10, an incoming index of 14 becomes
   * offset 4, the active LED of port 2.
   */
  public int $scBaseIdx;
  /**
   * Being transient, these are skipped by Java serialization and stay null after deserialization
   * until _$acceptCArgs builds them again.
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

  public Component_Port_osm4oc12Pos()
  {
    this._descriptor = Descriptor._Object;
  }

  /**
   * ifmap must be non-null, since every shadow object's instance comes from ifmap.getInst with a
   * key of slot and port joined by a dot, for example "3.1" for slot 3, port 1.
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

    // $so1 uses the same column and key as $so0; $so0 alone feeds the active LED, while $so1 is
    // paired with $so2 for the alarm LED.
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

    // Port 2 repeats the port 1 triple with key slot.2; ports 3 and 4 below use .3 and .4.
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
   * The component itself takes no property arguments; only its LED children receive values,
   * through m$passPArgs.
   */
  public void _$acceptPArgs() throws Exception
  {
  }

  /**
   * An offset outside 0 to 11 matches no case, so nothing is initialised and no error is raised.
   */
  protected void m$passCArgs(int $scIdx) throws Exception
  {
    switch ($scIdx - this.$scBaseIdx) {
    case 0:
      // Each child is first registered through h$initSub with two fixed integers of its own; port
      // children then get the port detail looked up for their key, while LED children take no
      // creation arguments.
      h$initSub(this.$sc0 , 235 , 21);
      this.$sc0._$acceptCArgs(this.slotNo ,this.sw_info ,
        this.ifmap.getInst(new StringBuffer()
        .append(this.slotNo)
        .append(".")
        .append(1).toString()));

      break;
    case 1:
      h$initSub(this.$sc1 , 203 , 22);
      this.$sc1._$acceptCArgs();
      break;
    case 2:
      h$initSub(this.$sc2 , 203 , 33);
      this.$sc2._$acceptCArgs();
      break;
    case 3:
      h$initSub(this.$sc3 , 350 , 21);
      this.$sc3._$acceptCArgs(this.slotNo ,this.sw_info ,
        this.ifmap.getInst(new StringBuffer()
        .append(this.slotNo)
        .append(".")
        .append(2).toString()));

      break;
    case 4:
      h$initSub(this.$sc4 , 318 , 22);
      this.$sc4._$acceptCArgs();
      break;
    case 5:
      h$initSub(this.$sc5 , 318 , 33);
      this.$sc5._$acceptCArgs();
      break;
    case 6:
      h$initSub(this.$sc6 , 465 , 21);
      this.$sc6._$acceptCArgs(this.slotNo ,this.sw_info ,
        this.ifmap.getInst(new StringBuffer()
        .append(this.slotNo)
        .append(".")
        .append(3).toString()));

      break;
    case 7:
      h$initSub(this.$sc7 , 433 , 22);
      this.$sc7._$acceptCArgs();
      break;
    case 8:
      h$initSub(this.$sc8 , 433 , 33);
      this.$sc8._$acceptCArgs();
      break;
    case 9:
      h$initSub(this.$sc9 , 580 , 21);
      this.$sc9._$acceptCArgs(this.slotNo ,this.sw_info ,
        this.ifmap.getInst(new StringBuffer()
        .append(this.slotNo)
        .append(".")
        .append(4).toString()));

      break;
    case 10:
      h$initSub(this.$sc10 , 548 , 22);
      this.$sc10._$acceptCArgs();
      break;
    case 11:
      h$initSub(this.$sc11 , 548 , 33);
      this.$sc11._$acceptCArgs();
    }
  }

  /**
   * Calling scalar() needs the shadow objects from _$acceptCArgs; before that the $so fields are
   * null and a NullPointerException is thrown.
   */
  protected void m$passPArgs(int $scIdx)
    throws Exception {
    switch ($scIdx - this.$scBaseIdx) {
    case 0:
      this.$sc0._$acceptPArgs();
      break;
    case 1:
      // The active LED gets its port's raw admin status.
      this.$sc1._$acceptPArgs(this.$so0
        .scalar().intVal());
      break;
    case 2:
      // The alarm LED gets admin plus oper status; with the standard values up=1 and down=2, an
      // interface up on both gives 2, admin up with oper down gives 3, and down on both gives 4.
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
      // Port 4's alarm LED uses $so10 and $so11, both keyed slot.4; as the last case it needs no
      // break.
      this.$sc11._$acceptPArgs(this.$so10
        .scalar().intVal() + this.$so11
        .scalar().intVal());
    }
  }
}
