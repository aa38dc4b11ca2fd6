/*
 * Models a card with one status LED, one telco port and 24 FXS ports. It builds on
 * Component_Wsx6all, which records the slot and software info, the interface mapper and the module
 * port-status string; this class adds its own image, card menu and configuration dialog. Children
 * are handled by index: m$passCArgs gives each child two layout numbers and its construction
 * arguments, and m$passPArgs later hands each child its character of modulePortStatus. Indices
 * outside 0–25, counted from $scBaseIdx, fall through to the parent, which serves its own child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6624fxs extends Component_Wsx6all implements GeneratedIf{
  private static final boolean isADP = false;
  public Component_WsxStatusLed $sc0;
  public Component_Wsx6624TelcoPort $sc1;
  /**
   * $sc2 to $sc25 are FXS ports 1 to 24, so child $scN is port N-1 in both m$passCArgs and
   * m$passPArgs.
   */
  public Component_FxsPort $sc2;
  public Component_FxsPort $sc3;
  public Component_FxsPort $sc4;
  public Component_FxsPort $sc5;
  public Component_FxsPort $sc6;
  public Component_FxsPort $sc7;
  public Component_FxsPort $sc8;
  public Component_FxsPort $sc9;
  public Component_FxsPort $sc10;
  public Component_FxsPort $sc11;
  public Component_FxsPort $sc12;
  public Component_FxsPort $sc13;
  public Component_FxsPort $sc14;
  public Component_FxsPort $sc15;
  public Component_FxsPort $sc16;
  public Component_FxsPort $sc17;
  public Component_FxsPort $sc18;
  public Component_FxsPort $sc19;
  public Component_FxsPort $sc20;
  public Component_FxsPort $sc21;
  public Component_FxsPort $sc22;
  public Component_FxsPort $sc23;
  public Component_FxsPort $sc24;
  public Component_FxsPort $sc25;
  /**
   * This field hides the parent's field of the same name, so the switches here subtract this value
   * while super.m$passCArgs and super.m$passPArgs subtract the parent's.
   */
  public int $scBaseIdx;
  {_descriptor = Descriptor._Object;}

  protected void m$initConsts(){
    // The super call keeps the parent's card kind and selectability before menu and dialog are
    // switched on.
    super.m$initConsts();
    _hasMenu = true;
    _hasDialog = true;
  }

  public void _$acceptCArgs(int slot, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo info) throws Exception{
    // Only delegates, so slot, sw_info, ifIdx0 and ifMapper are all set by the parent before any
    // child is built.
    super._$acceptCArgs( slot, info );
  }

  protected void m$evalCAttrs() throws Exception{
    super.m$evalCAttrs();
    // This runs after super.m$evalCAttrs, so it replaces any image the superclass chain set.
    _image = "card/wsx6624fxs.gif";
  }

  protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception{
    return new Menu_CardMenu( _dc, slotNo);
  }

  protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception{
    // Reads sw_info.hiVer and sw_info.loVer, so _$acceptCArgs must already have set sw_info; a
    // null sw_info throws NullPointerException here.
    return new Dialog_Wsx6allCfg( _dc, slotNo, sw_info.hiVer, sw_info.loVer ).i$construct();}

  public void _$acceptPArgs() throws Exception{
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int subIdx) throws Exception{
    // Maps the global index to a local one, for example with $scBaseIdx 10, subIdx 12 gives case
    // 2, which is FXS port 1.
    switch (subIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0,  36, 55);
        $sc0._$acceptCArgs();
        break;
      case 1:
        // The telco port gets no mapper, slot or port arguments, unlike the FXS ports.
        h$initSub($sc1, 255, 37);
        $sc1._$acceptCArgs();
        break;
      case 2:
        // For the FXS ports the first h$initSub number steps by 15 every three ports (72, 87, …
        // 177) and the second cycles through 25, 41, 57. For example, port 4 ($sc5) gets 87 and
        // 25, and port 24 ($sc25) gets 177 and 57.
        h$initSub($sc2,  72, 25);
        $sc2._$acceptCArgs(ifMapper,  slotNo,  1, sw_info);
        break;
      case 3:
        h$initSub($sc3,  72, 41);
        $sc3._$acceptCArgs(ifMapper,  slotNo,  2, sw_info);
        break;
      case 4:
        h$initSub($sc4,  72, 57);
        $sc4._$acceptCArgs(ifMapper,  slotNo,  3, sw_info);
        break;

      case 5:
        h$initSub($sc5,  87, 25);
        $sc5._$acceptCArgs(ifMapper,  slotNo,  4, sw_info);
        break;
      case 6:
        h$initSub($sc6,  87, 41);
        $sc6._$acceptCArgs(ifMapper,  slotNo,  5, sw_info);
        break;
      case 7:
        h$initSub($sc7,  87, 57);
        $sc7._$acceptCArgs(ifMapper,  slotNo,  6, sw_info);
        break;

      case 8:
        h$initSub($sc8,  102, 25);
        $sc8._$acceptCArgs(ifMapper,  slotNo,  7, sw_info);
        break;
      case 9:
        h$initSub($sc9,  102, 41);
        $sc9._$acceptCArgs(ifMapper,  slotNo,  8, sw_info);
        break;
      case 10:
        h$initSub($sc10,  102, 57);
        $sc10._$acceptCArgs(ifMapper,  slotNo,  9, sw_info);
        break;
      case 11:
        h$initSub($sc11,  117, 25);
        $sc11._$acceptCArgs(ifMapper,  slotNo, 10, sw_info);
        break;
      case 12:
        h$initSub($sc12,  117, 41);
        $sc12._$acceptCArgs(ifMapper,  slotNo, 11, sw_info);
        break;
      case 13:
        h$initSub($sc13,  117, 57);
        $sc13._$acceptCArgs(ifMapper,  slotNo, 12, sw_info);
        break;
      case 14:
        h$initSub($sc14,  132, 25);
        $sc14._$acceptCArgs(ifMapper,  slotNo, 13, sw_info);
        break;
      case 15:
        h$initSub($sc15,  132, 41);
        $sc15._$acceptCArgs(ifMapper,  slotNo, 14, sw_info);
        break;
      case 16:
        h$initSub($sc16,  132, 57);
        $sc16._$acceptCArgs(ifMapper,  slotNo, 15, sw_info);
        break;
      case 17:
        h$initSub($sc17,  147, 25);
        $sc17._$acceptCArgs(ifMapper,  slotNo, 16, sw_info);
        break;
      case 18:
        h$initSub($sc18,  147, 41);
        $sc18._$acceptCArgs(ifMapper,  slotNo, 17, sw_info);
        break;
      case 19:
        h$initSub($sc19,  147, 57);
        $sc19._$acceptCArgs(ifMapper,  slotNo, 18, sw_info);
        break;
      case 20:
        h$initSub($sc20,  162, 25);
        $sc20._$acceptCArgs(ifMapper,  slotNo, 19, sw_info);
        break;
      case 21:
        h$initSub($sc21,  162, 41);
        $sc21._$acceptCArgs(ifMapper,  slotNo, 20, sw_info);
        break;
      case 22:
        h$initSub($sc22,  162, 57);
        $sc22._$acceptCArgs(ifMapper,  slotNo, 21, sw_info);
        break;
      case 23:
        h$initSub($sc23,  177, 25);
        $sc23._$acceptCArgs(ifMapper,  slotNo, 22, sw_info);
        break;
      case 24:
        h$initSub($sc24,  177, 41);
        $sc24._$acceptCArgs(ifMapper,  slotNo, 23, sw_info);
        break;
      case 25:
        h$initSub($sc25,  177, 57);
        $sc25._$acceptCArgs(ifMapper,  slotNo, 24, sw_info);
        break;

      default:
        // Any other index, including the parent's own child, is passed up so Component_Wsx6all can
        // handle it.
        super.m$passCArgs(subIdx);
        break;
    }
  }

  protected void m$passPArgs(int subIdx) throws Exception{
    // modulePortStatus is assigned only in Component_Wsx6all.m$evalPAttrs, so that must have run
    // first. The string needs at least 25 characters, or charAt throws
    // StringIndexOutOfBoundsException.
    switch (subIdx - $scBaseIdx) {
      case 0:
        // The status LED takes character 0.
        $sc0._$acceptPArgs(modulePortStatus.charAt(0));
        break;
      case 1:
        // The telco port consumes no status character, so $scN reads charAt(N-1), which is its own
        // port number (e.g. $sc2 reads charAt(1) for port 1).
        $sc1._$acceptPArgs();
        break;
      case 2:
        $sc2._$acceptPArgs(modulePortStatus.charAt(1));
        break;
      case 3:
        $sc3._$acceptPArgs(modulePortStatus.charAt(2));
        break;
      case 4:
        $sc4._$acceptPArgs(modulePortStatus.charAt(3));
        break;
      case 5:
        $sc5._$acceptPArgs(modulePortStatus.charAt(4));
        break;
      case 6:
        $sc6._$acceptPArgs(modulePortStatus.charAt(5));
        break;
      case 7:
        $sc7._$acceptPArgs(modulePortStatus.charAt(6));
        break;
      case 8:
        $sc8._$acceptPArgs(modulePortStatus.charAt(7));
        break;
      case 9:
        $sc9._$acceptPArgs(modulePortStatus.charAt(8));
        break;
      case 10:
        $sc10._$acceptPArgs(modulePortStatus.charAt(9));
        break;
      case 11:
        $sc11._$acceptPArgs(modulePortStatus.charAt(10));
        break;
      case 12:
        $sc12._$acceptPArgs(modulePortStatus.charAt(11));
        break;
      case 13:
        $sc13._$acceptPArgs(modulePortStatus.charAt(12));
        break;
      case 14:
        $sc14._$acceptPArgs(modulePortStatus.charAt(13));
        break;
      case 15:
        $sc15._$acceptPArgs(modulePortStatus.charAt(14));
        break;
      case 16:
        $sc16._$acceptPArgs(modulePortStatus.charAt(15));
        break;
      case 17:
        $sc17._$acceptPArgs(modulePortStatus.charAt(16));
        break;
      case 18:
        $sc18._$acceptPArgs(modulePortStatus.charAt(17));
        break;
      case 19:
        $sc19._$acceptPArgs(modulePortStatus.charAt(18));
        break;
      case 20:
        $sc20._$acceptPArgs(modulePortStatus.charAt(19));
        break;
      case 21:
        $sc21._$acceptPArgs(modulePortStatus.charAt(20));
        break;
      case 22:
        $sc22._$acceptPArgs(modulePortStatus.charAt(21));
        break;
      case 23:
        $sc23._$acceptPArgs(modulePortStatus.charAt(22));
        break;
      case 24:
        $sc24._$acceptPArgs(modulePortStatus.charAt(23));
        break;
      case 25:
        $sc25._$acceptPArgs(modulePortStatus.charAt(24));
        break;
      default:
        // Other indices go to the parent, whose own child receives the whole status string.
        super.m$passPArgs(subIdx);
        break;
    }
  }
}
