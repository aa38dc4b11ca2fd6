/*
 * Represents a card in a device view that has the same twelve children and the same value flow as
 * its sibling card class, and differs only in its image. _$acceptCArgs records the slot, the
 * software info and the active flag, and creates six shadow objects. m$passCArgs prepares one
 * child per local index. m$passPArgs gives each child a value from the port status string or from
 * those shadow objects. Cases 5, 6, 7 and 9 of m$passPArgs depend on _$acceptCArgs having run,
 * since the shadow objects start out null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsxPcmciaLed;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6ks2amsfc2a extends Component_Wsx6all implements GeneratedIf {
  private static final boolean isADP = false;
  public Component_WsxStatusLed $sc0;
  public Component_WsxLinkLed $sc1;
  public Component_WsxLinkLed $sc2;
  public Component_V_WsxGbicPort $sc3;
  public Component_V_WsxGbicPort $sc4;
  public Component_WsxSystemLed $sc5;
  public Component_WsxActiveLed $sc6;
  public Component_WsxPwrmgmtLed $sc7;
  public Component_V_WsxConsole $sc8;
  public Component_WsxPcmciaLed $sc9;
  public Component_V_WsxPcmcia $sc10;
  public Component_V_WsxF6KMSFCCard $sc11;
  /**
   * Both m$pass methods subtract this from the incoming index, so local 0 is $sc0 and local 11 is
   * $sc11; this class never assigns it.
   */
  public int $scBaseIdx;
  /**
   * These fields are transient, so Java serialization leaves them out and they are null after
   * deserialization until _$acceptCArgs runs again.
   */
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;
  public transient ShadowObject $so3;
  public transient ShadowObject $so4;
  public transient ShadowObject $so5;
  public boolean isActive;

  public Component_V_Wsx6ks2amsfc2a() {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
    this._kind = "card";
    this._isSelectable = true;
    this._hasDialog = true;
  }

  /**
   * $so1, $so2 and $so5 share one identifier and instance slotNo, and each supplies a different
   * child; $so3 is a walk whose row 0 alone is used.
   */
  public void _$acceptCArgs(int p_slotNo, SwInfo p_sw_info, boolean p_isActive) throws Exception {
    super._$acceptCArgs(p_slotNo, p_sw_info);
    this.isActive = p_isActive;
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
    this.$so1 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(this.slotNo));
    this.$so2 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(this.slotNo));
    this.$so3 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
    this.$so4 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(this.slotNo));
    this.$so5 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(this.slotNo));
  }

  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    this._image = "card/V_wsx6ks2amsfc2a.gif";
  }

  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer).i$construct();
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  /**
   * Removes $scBaseIdx from scIdx, runs h$initSub on the matching child and hands it its setup
   * arguments; any index that matches no case goes to the superclass. Example: with $scBaseIdx 2,
   * scIdx 6 gives case 4, the port that is given number 2.
   */
  protected void m$passCArgs(int scIdx) throws Exception {
    switch (scIdx - this.$scBaseIdx) {
    case 0:  h$initSub(this.$sc0, 19, 0x24);
             this.$sc0._$acceptCArgs();
    break;
    case 1:  h$initSub(this.$sc1,  9, 0x1e4);
             this.$sc1._$acceptCArgs();
    break;
    case 2:  h$initSub(this.$sc2,  9, 0x23d);
             this.$sc2._$acceptCArgs();
    break;
    case 3:  h$initSub(this.$sc3, 19, 0x1d3);
             this.$sc3._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
    break;
    case 4:  h$initSub(this.$sc4, 19, 0x22d);
             this.$sc4._$acceptCArgs(this.ifMapper, this.slotNo, 2, this.sw_info);
    break;
    case 5:  h$initSub(this.$sc5, 20, 0x39);
             this.$sc5._$acceptCArgs();
    break;
    case 6:  h$initSub(this.$sc6, 20, 0x46);
             this.$sc6._$acceptCArgs();
    break;
    case 7:  h$initSub(this.$sc7, 20, 0x56);
             this.$sc7._$acceptCArgs();
    break;
    case 8:  h$initSub(this.$sc8, 29, 0x7d);
             this.$sc8._$acceptCArgs(this.isActive);
    break;
    case 9:  h$initSub(this.$sc9, 27, 0xd0);
             this.$sc9._$acceptCArgs();
    break;
    case 10: h$initSub(this.$sc10, 20, 0xe2);
             this.$sc10._$acceptCArgs(this.isActive);
    break;
    case 11: h$initSub(this.$sc11, 25, -50);
             this.$sc11._$acceptCArgs(this.slotNo, this.sw_info);
    break;
    default: super.m$passCArgs(scIdx);
    break;
    }
  }

  /**
   * Cases 0 to 2 read characters 0 to 2 of modulePortStatus, so a shorter string makes charAt
   * throw StringIndexOutOfBoundsException.
   */
  protected void m$passPArgs(int scIdx) throws Exception {
    switch (scIdx - this.$scBaseIdx) {
    case 0:  this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0)); break;
    case 1:  this.$sc1._$acceptPArgs(this.modulePortStatus.charAt(1)); break;
    case 2:  this.$sc2._$acceptPArgs(this.modulePortStatus.charAt(2)); break;
    case 3:  this.$sc3._$acceptPArgs(); break;
    case 4:  this.$sc4._$acceptPArgs(); break;
    case 5:  this.$sc5._$acceptPArgs(this.systemStatus(this.$so0.scalar().intVal(), this.$so1.scalar().intVal())); break;
    case 6:  this.$sc6._$acceptPArgs(this.$so2.scalar().intVal()); break;
    case 7:  this.$sc7._$acceptPArgs(this.$so3.row(0).intVal()); break;
    case 8:  this.$sc8._$acceptPArgs(); break;
    case 9:  this.$sc9._$acceptPArgs(this.statusCheck(this.$so4.scalar().intVal(), this.$so5.scalar().intVal())); break;
    case 10: this.$sc10._$acceptPArgs(); break;
    case 11: this.$sc11._$acceptPArgs(); break;
    default: super.m$passPArgs(scIdx); break;
    }
  }

  /**
   * Result by example: (1, 1) gives 1, (1, 0) gives 2, and (2, 1) gives 3, because any major value
   * other than 1 yields 3.
   */
  int systemLedStatus(int majorAlarm, int minorAlarm) {
    if (majorAlarm == 1) {
      if (minorAlarm == 1) {
        return 1;
      } else {
        return 2;
      }
    } else {
      return 3;
    }
  }

  /**
   * When mss is 3 the result is 99 regardless of mps; for instance (5, 3) gives 99 and (5, 2)
   * gives 5.
   */
  int statusCheck(int mps, int mss) {
    if (mss == 3) {
      return 99;
    } else {
      return mps;
    }
  }

  /**
   * Passes status through as it is; standby plays no part in the result.
   */
  int systemStatus(int status, int standby) {
    return status;
  }
}
