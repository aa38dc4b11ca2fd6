/*
 * Models a card as a tree of front-panel sub-components: a status LED, nine link LEDs, eight SFP
 * ports, an RJ45 port, system, active and power LEDs, a console, a PCMCIA LED and slot, and an
 * MSFC card. _$acceptCArgs stores the active flag and creates twenty-four shadow objects keyed by
 * slot and port number. m$passCArgs then gives each sub-component its number pair through
 * h$initSub and its fixed arguments. m$passPArgs feeds each one live values read from those shadow
 * objects or from the inherited modulePortStatus string, passed through the small status helpers
 * at the end. Both dispatchers turn a global index into a local one by subtracting $scBaseIdx and
 * hand unknown indexes to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsxPcmciaLed;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsxsup328gepfc3bmsfc2a extends Component_Wsx6all implements GeneratedIf {

  private static final boolean isADP = false;

  // status led, link leds 1..9, sfp ports 1..8, rj45 port, front panel items
  public Component_WsxStatusLed $sc0;
  public Component_WsxLinkLed $sc1;
  public Component_WsxLinkLed $sc2;
  public Component_WsxLinkLed $sc3;
  public Component_WsxLinkLed $sc4;
  public Component_WsxLinkLed $sc5;
  public Component_WsxLinkLed $sc6;
  public Component_WsxLinkLed $sc7;
  public Component_WsxLinkLed $sc8;
  public Component_WsxLinkLed $sc9;
  public Component_VWsx6748SFPPort $sc10;
  public Component_VWsx6748SFPPort $sc11;
  public Component_VWsx6748SFPPort $sc12;
  public Component_VWsx6748SFPPort $sc13;
  public Component_VWsx6748SFPPort $sc14;
  public Component_VWsx6748SFPPort $sc15;
  public Component_VWsx6748SFPPort $sc16;
  public Component_VWsx6748SFPPort $sc17;
  public Component_V_Wsx6248Rj45Port $sc18;
  public Component_WsxSystemLed $sc19;
  public Component_WsxActiveLed $sc20;
  public Component_WsxPwrmgmtLed $sc21;
  public Component_V_WsxConsole $sc22;
  public Component_WsxPcmciaLed $sc23;
  public Component_V_WsxPcmcia720 $sc24;
  public Component_V_WsxF6KMSFCCard $sc25;
  /**
   * Subtracted from each incoming index in m$passCArgs and m$passPArgs, so local 0 is $sc0 and
   * local 25 is $sc25; any index outside that range falls through to the superclass handlers.
   */
  public int $scBaseIdx;

  /**
   * The shadow objects are transient, so Java serialization skips them; they exist only once
   * _$acceptCArgs has run, and m$passPArgs dereferences them, so calling it earlier would throw a
   * NullPointerException.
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
  public transient ShadowObject $so12;
  public transient ShadowObject $so13;
  public transient ShadowObject $so14;
  public transient ShadowObject $so15;
  public transient ShadowObject $so16;
  public transient ShadowObject $so17;
  public transient ShadowObject $so18;
  public transient ShadowObject $so19;
  public transient ShadowObject $so20;
  public transient ShadowObject $so21;
  public transient ShadowObject $so22;
  public transient ShadowObject $so23;

  /**
   * Set from the active argument of _$acceptCArgs and later forwarded to the console ($sc22) and
   * the PCMCIA slot ($sc24).
   */
  public boolean isActive;

  public Component_V_Wsxsup328gepfc3bmsfc2a() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();

    // Marks the component as a selectable card with both a menu and a dialog, which m$getMenu and
    // m$getDialog supply; super runs first so these values overwrite inherited ones.
    _kind = "card";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;

  }

  public void _$acceptCArgs(int slotNumber, SwInfo swInfo, boolean active)
      throws Exception {
    // The lookups below read the inherited slotNo rather than the slotNumber parameter, so they
    // rely on this superclass call having filled it in first.
    super._$acceptCArgs(slotNumber, swInfo);
    isActive = active;
    // for status
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(
        slotNo));
    // port info
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
        .inst(slotNo).inst(1));
    // For each SFP port n from 1 to 8, two objects are built from sibling identifiers ending .5
    // and .6, both indexed by slotNo and then n; the odd-numbered field holds the .5 one, and
    // gbicPortStatus later takes the pair in that order.
    $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(
        slotNo).inst(1));

    $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
        .inst(slotNo).inst(2));
    $so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(
        slotNo).inst(2));

    $so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
        .inst(slotNo).inst(3));
    $so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(
        slotNo).inst(3));

    $so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
        .inst(slotNo).inst(4));
    $so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(
        slotNo).inst(4));

    $so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
        .inst(slotNo).inst(5));
    $so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(
        slotNo).inst(5));

    $so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
        .inst(slotNo).inst(6));
    $so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(
        slotNo).inst(6));

    $so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
        .inst(slotNo).inst(7));
    $so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(
        slotNo).inst(7));

    $so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5")
        .inst(slotNo).inst(8));
    $so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(
        slotNo).inst(8));

    // system status
    $so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));

    // $so18, $so19, $so21 and $so23 repeat the slot-indexed lookup used for $so0; each one is read
    // as a scalar by the LED it feeds in m$passPArgs.
    $so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21")
        .inst(slotNo));

    $so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(
        slotNo));

    // power supply
    $so20 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));

    // $so20 above is built with Dsg.walk instead of Dsg.get, and powerLed later reads only row 0
    // of it.
    $so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(
        slotNo));

    // pcmcia info
    $so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(
        1));
    // $so22 is indexed by the fixed instance 1, not by the slot, while $so23 pairs it with the
    // slot-indexed value so statusCheck can override it.
    $so23 = _dc.createSO(Dsg
        .get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));

  }

  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    // Runs after super.m$evalCAttrs, so this fixed image replaces any image the superclass set.
    _image = "card/V_ws-sup32-8ge-pfc3b-msfc2a.gif";
  }

  protected MenuDD m$getMenu() throws Exception {
    // A new menu object is built on every call, keyed only by the data context and the slot
    // number.
    return new Menu_CardMenu(_dc, slotNo);
  }

  /**
   * default, pass all given parameters to the constructor of our dialog...
   */
  protected DialogDD m$getDialog() throws Exception {
    // The dialog receives the hiVer and loVer of sw_info, and the caller gets back whatever
    // i$construct returns.
    return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer)
        .i$construct(); // add revision level to dialog constructor
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();

  }

  // linkLed 1...9, sfpPort 1....8
  protected void m$passCArgs(int $scIdx) throws Exception {
    // Link LEDs (1 to 9), the system, active and power LEDs (19 to 21) and the PCMCIA LED (23) get
    // no arguments. SFP ports 10 to 17 get port numbers 1 to 8 and the RJ45 port gets 9, each
    // along with ifMapper, slotNo and sw_info. For example, index $scBaseIdx + 12 sets up $sc12 as
    // port 3.
    switch ($scIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0, 17, 38);
        $sc0._$acceptCArgs();
        break;
      case 1:
        h$initSub($sc1, 12, 306);
        $sc1._$acceptCArgs();
        break;
      case 2:
        h$initSub($sc2, 12, 335);
        $sc2._$acceptCArgs();
        break;
      case 3:
        h$initSub($sc3, 12, 364);
        $sc3._$acceptCArgs();
        break;
      case 4:
        h$initSub($sc4, 12, 393);
        $sc4._$acceptCArgs();
        break;
      case 5:
        h$initSub($sc5, 12, 422);
        $sc5._$acceptCArgs();
        break;
      case 6:
        h$initSub($sc6, 12, 451);
        $sc6._$acceptCArgs();
        break;
      case 7:
        h$initSub($sc7, 12, 479);
        $sc7._$acceptCArgs();
        break;
      case 8:
        h$initSub($sc8, 12, 508);
        $sc8._$acceptCArgs();
        break;
      case 9:
        h$initSub($sc9, 12, 554);
        $sc9._$acceptCArgs();
        break;
      case 10:
        h$initSub($sc10, 22, 300);
        $sc10._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
        break;
      case 11:
        h$initSub($sc11, 22, 329);
        $sc11._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
        break;
      case 12:
        h$initSub($sc12, 22, 358);
        $sc12._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
        break;
      case 13:
        h$initSub($sc13, 22, 387);
        $sc13._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
        break;
      case 14:
        h$initSub($sc14, 22, 416);
        $sc14._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
        break;
      case 15:
        h$initSub($sc15, 22, 445);
        $sc15._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
        break;
      case 16:
        h$initSub($sc16, 22, 473);
        $sc16._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
        break;
      case 17:
        h$initSub($sc17, 22, 502);
        $sc17._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
        break;
      case 18:
        h$initSub($sc18, 22, 548);
        $sc18._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
        break;

      case 19:
        h$initSub($sc19, 18, 55);
        $sc19._$acceptCArgs();
        break;
      case 20:
        h$initSub($sc20, 18, 71);
        $sc20._$acceptCArgs();
        break;
      case 21:
        h$initSub($sc21, 18, 90);
        $sc21._$acceptCArgs();
        break;
      case 22:
        h$initSub($sc22, 24, 127);
        // The console and the PCMCIA slot in case 24 both receive the isActive captured in
        // _$acceptCArgs.
        $sc22._$acceptCArgs(isActive);
        break;
      case 23:
        h$initSub($sc23, 26, 166);
        $sc23._$acceptCArgs();
        break;
      case 24:
        h$initSub($sc24, 26, 176);
        $sc24._$acceptCArgs(isActive, 1);
        break;
      case 25:
        h$initSub($sc25, 25, -50);
        $sc25._$acceptCArgs(slotNo, sw_info);
        break;
      default:
        super.m$passCArgs($scIdx);
        break;
    }
  }

  protected void m$passPArgs(int $scIdx) throws Exception {
    // Values are read at call time. Cases 0 to 9 and 18 take one character of the inherited
    // modulePortStatus, so that string must hold at least ten characters or charAt throws
    // StringIndexOutOfBoundsException; the other cases read the shadow objects made in
    // _$acceptCArgs.
    switch ($scIdx - $scBaseIdx) {
      // The char from modulePortStatus widens to its int code for statusCheck: if $so0 reads 3 the
      // LED gets 99, otherwise the code, so '1' becomes 49.
      case 0:
        // card health
        $sc0
            ._$acceptPArgs(statusCheck(modulePortStatus.charAt(0), $so0.scalar().intVal()));
        break;
      case 1:
        $sc1._$acceptPArgs(modulePortStatus.charAt(1));
        break;
      case 2:
        $sc2._$acceptPArgs(modulePortStatus.charAt(2));
        break;
      case 3:
        $sc3._$acceptPArgs(modulePortStatus.charAt(3));
        break;
      case 4:
        $sc4._$acceptPArgs(modulePortStatus.charAt(4));
        break;
      case 5:
        $sc5._$acceptPArgs(modulePortStatus.charAt(5));
        break;
      case 6:
        $sc6._$acceptPArgs(modulePortStatus.charAt(6));
        break;
      case 7:
        $sc7._$acceptPArgs(modulePortStatus.charAt(7));
        break;
      case 8:
        $sc8._$acceptPArgs(modulePortStatus.charAt(8));
        break;
      case 9:
        $sc9._$acceptPArgs(modulePortStatus.charAt(9));
        break;
      case 10:
        // gbicPortStatus takes the .5 value first and the .6 value second; $so1 and $so2 feed port
        // 1, and so on up to $so15 and $so16 for port 8.
        $sc10._$acceptPArgs(gbicPortStatus($so1.scalar()
            .intVal(), $so2.scalar().intVal()));
        break;
      case 11:
        $sc11._$acceptPArgs(gbicPortStatus($so3.scalar()
            .intVal(), $so4.scalar().intVal()));
        break;
      case 12:
        $sc12._$acceptPArgs(gbicPortStatus($so5.scalar()
            .intVal(), $so6.scalar().intVal()));
        break;
      case 13:
        $sc13._$acceptPArgs(gbicPortStatus($so7.scalar()
            .intVal(), $so8.scalar().intVal()));
        break;
      case 14:
        $sc14._$acceptPArgs(gbicPortStatus($so9.scalar()
            .intVal(), $so10.scalar().intVal()));
        break;
      case 15:
        $sc15._$acceptPArgs(gbicPortStatus($so11.scalar()
            .intVal(), $so12.scalar().intVal()));
        break;
      case 16:
        $sc16._$acceptPArgs(gbicPortStatus($so13.scalar()
            .intVal(), $so14.scalar().intVal()));
        break;
      case 17:
        $sc17._$acceptPArgs(gbicPortStatus($so15.scalar()
            .intVal(), $so16.scalar().intVal()));
        break;
      case 18:
        $sc18._$acceptPArgs(modulePortStatus.charAt(9));
        break;

      case 19:
        // systemStatus returns its first argument unchanged, so only $so17 decides this LED's
        // value.
        $sc19._$acceptPArgs(systemStatus($so17.scalar()
            .intVal(), $so18.scalar().intVal()));
        break;
      case 20:
        $sc20._$acceptPArgs($so19.scalar().intVal());
        break;
      case 21:
        // powerLed gets the first row of the walked $so20 and the slot-indexed scalar from $so21.
        $sc21._$acceptPArgs(powerLed($so20.row(0).intVal(),
            $so21.scalar().intVal()));
        break;
      case 22:
        $sc22._$acceptPArgs();
        break;
      case 23:
        $sc23._$acceptPArgs(statusCheck($so22.scalar()
            .intVal(), $so23.scalar().intVal()));
        break;
      case 24:
        $sc24._$acceptPArgs();
        break;
      case 25:
        $sc25._$acceptPArgs();
        break;
      default:
        super.m$passPArgs($scIdx);
        break;
    }
  }

  // a standby state of 3 overrides the given status with 99
  int statusCheck(int mps, int mss) {
    // Worked values: statusCheck(49, 3) returns 99 and statusCheck(49, 1) returns 49.
    if (mss == 3) {
      return 99;
    }
    return mps;
  }

  int systemStatus(int status, int standby) {
    // Returns status as given, so systemStatus(2, 3) is 2.
    return status;
  }

  int powerLed(int pMode, int standby) {
    // Same shape as statusCheck with a different override: powerLed(2, 3) returns -1 and
    // powerLed(2, 1) returns 2.
    if (standby == 3) {
      return -1;
    }
    return pMode;
  }

  int gbicPortStatus(int portType, int portStatus) {
    // Port type 31 forces 5 whatever portStatus is: gbicPortStatus(31, 1) is 5, while
    // gbicPortStatus(1, 2) is 2.
    if (portType == 31) {
      return 5;
    }
    return portStatus;
  }

}
