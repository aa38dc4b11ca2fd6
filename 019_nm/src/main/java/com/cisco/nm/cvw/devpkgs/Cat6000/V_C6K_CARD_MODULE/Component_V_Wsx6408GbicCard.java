/*
 * Models one card as a status LED followed by eight GBIC port components, each paired with a link
 * LED, on top of the shared Component_Wsx6all behavior. The caller passes a subcomponent index.
 * m$passCArgs and m$passPArgs subtract $scBaseIdx from it to pick one of the seventeen fields and
 * hand any other index to the superclass. Construction arguments give each port its number, slot,
 * interface mapper and software info. Per-status arguments give each LED one character of
 * modulePortStatus.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6408GbicCard extends Component_Wsx6all implements GeneratedIf {
  private static final boolean isADP = false;
  /**
   * $sc0 is the status LED. The odd fields $sc1 to $sc15 are ports 1 to 8, and each even field
   * after them is the link LED of the port just before it.
   */
  public Component_WsxStatusLed $sc0;
  public Component_V_WsxGbicPort $sc1;
  public Component_WsxLinkLed $sc2;
  public Component_V_WsxGbicPort $sc3;
  public Component_WsxLinkLed $sc4;
  public Component_V_WsxGbicPort $sc5;
  public Component_WsxLinkLed $sc6;
  public Component_V_WsxGbicPort $sc7;
  public Component_WsxLinkLed $sc8;
  public Component_V_WsxGbicPort $sc9;
  public Component_WsxLinkLed $sc10;
  public Component_V_WsxGbicPort $sc11;
  public Component_WsxLinkLed $sc12;
  public Component_V_WsxGbicPort $sc13;
  public Component_WsxLinkLed $sc14;
  public Component_V_WsxGbicPort $sc15;
  public Component_WsxLinkLed $sc16;
  /**
   * Subtracted from each incoming subcomponent index, so offsets 0 to 16 address $sc0 to $sc16 and
   * every other value goes to the superclass.
   */
  public int $scBaseIdx;

  public Component_V_Wsx6408GbicCard() {
    super();
    this._descriptor = Descriptor._Object;
  }

  /**
   * The superclass runs first, so these two flags override whatever it assigned and mark the card
   * as offering both a menu and a dialog.
   */
  protected void m$initConsts() {
    super.m$initConsts();
    _hasMenu = true;
    _hasDialog = true;
  }

  public void _$acceptCArgs(int _slotNo, SwInfo _sw_info) throws Exception {
    super._$acceptCArgs(_slotNo,_sw_info);
  }

  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    _image = ("card/V_wsx6408gbic.gif");
  }

  protected MenuDD m$getMenu() throws Exception {
    return new Menu_CardMenu(_dc,slotNo);
  }

  /**
   * Reads hiVer and loVer from sw_info, which comes through _$acceptCArgs, and returns whatever
   * i$construct() yields.
   */
  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  /**
   * Each port case passes its one-based port number. The second integer given to h$initSub grows
   * by 67 per port (98, 165, up to 567), and each link LED uses its port's value plus 16, for
   * example 98 + 16 = 114.
   */
  protected void m$passCArgs(int subComponent) throws Exception {
    switch(subComponent - $scBaseIdx) {
      case 0:
        h$initSub($sc0,19,36);
        $sc0._$acceptCArgs();
        break;
      case 1:
        h$initSub($sc1,20,98);
        $sc1._$acceptCArgs(ifMapper,slotNo,1,sw_info);
        break;
      case 2:
        h$initSub($sc2,8,114);
        $sc2._$acceptCArgs();
        break;
      case 3:
        h$initSub($sc3,20,165);
        $sc3._$acceptCArgs(ifMapper,slotNo,2,sw_info);
        break;
      case 4:
        h$initSub($sc4,8,181);
        $sc4._$acceptCArgs();
        break;
      case 5:
        h$initSub($sc5,20,232);
        $sc5._$acceptCArgs(ifMapper,slotNo,3,sw_info);
        break;
      case 6:
        h$initSub($sc6,8,248);
        $sc6._$acceptCArgs();
        break;
      case 7:
        h$initSub($sc7,20,299);
        $sc7._$acceptCArgs(ifMapper,slotNo,4,sw_info);
        break;
      case 8:
        h$initSub($sc8,8,315);
        $sc8._$acceptCArgs();
        break;
      case 9:
        h$initSub($sc9,20,366);
        $sc9._$acceptCArgs(ifMapper,slotNo,5,sw_info);
        break;
      case 10:
        h$initSub($sc10,8,382);
        $sc10._$acceptCArgs();
        break;
      case 11:
        h$initSub($sc11,20,433);
        $sc11._$acceptCArgs(ifMapper,slotNo,6,sw_info);
        break;
      case 12:
        h$initSub($sc12,8,449);
        $sc12._$acceptCArgs();
        break;
      case 13:
        h$initSub($sc13,20,500);
        $sc13._$acceptCArgs(ifMapper,slotNo,7,sw_info);
        break;
      case 14:
        h$initSub($sc14,8,516);
        $sc14._$acceptCArgs();
        break;
      case 15:
        h$initSub($sc15,20,567);
        $sc15._$acceptCArgs(ifMapper,slotNo,8,sw_info);
        break;
      case 16:
        h$initSub($sc16,8,583);
        $sc16._$acceptCArgs();
        break;
      default:
        super.m$passCArgs(subComponent);
    }
  }

  /**
   * Characters are read by position: the status LED takes index 0 and the link LED of port n takes
   * index n. Offset 16 therefore reads index 8, so modulePortStatus needs at least nine characters
   * or charAt throws StringIndexOutOfBoundsException. Port components receive no status character.
   */
  protected void m$passPArgs(int subComponent) throws Exception {
    switch(subComponent - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs(modulePortStatus.charAt(0));
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;
      case 2:
        $sc2._$acceptPArgs(modulePortStatus.charAt(1));
        break;
      case 3:
        $sc3._$acceptPArgs();
        break;
      case 4:
        $sc4._$acceptPArgs(modulePortStatus.charAt(2));
        break;
      case 5:
        $sc5._$acceptPArgs();
        break;
      case 6:
        $sc6._$acceptPArgs(modulePortStatus.charAt(3));
        break;
      case 7:
        $sc7._$acceptPArgs();
        break;
      case 8:
        $sc8._$acceptPArgs(modulePortStatus.charAt(4));
        break;
      case 9:
        $sc9._$acceptPArgs();
        break;
      case 10:
        $sc10._$acceptPArgs(modulePortStatus.charAt(5));
        break;
      case 11:
        $sc11._$acceptPArgs();
        break;
      case 12:
        $sc12._$acceptPArgs(modulePortStatus.charAt(6));
        break;
      case 13:
        $sc13._$acceptPArgs();
        break;
      case 14:
        $sc14._$acceptPArgs(modulePortStatus.charAt(7));
        break;
      case 15:
        $sc15._$acceptPArgs();
        break;
      case 16:
        $sc16._$acceptPArgs(modulePortStatus.charAt(8));
        break;
      default:
        super.m$passPArgs(subComponent);
    }
  }
}
