/*
 * Models a sixteen-port card as one status LED plus sixteen port and link-LED pairs, together with
 * a card image, a card menu and a configuration dialog. Each child is reached through an index
 * that both dispatch methods shift by $scBaseIdx, so offsets 0 to 32 belong to this card and any
 * other index goes to the superclass. m$passCArgs places each child with h$initSub and gives each
 * port its slot, port number, interface mapper and software info. m$passPArgs gives each child one
 * character of modulePortStatus, and a port and its link LED read the same character.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
* Component implementation class
*/
public class Component_V_Wsx6316BaseTXCard extends Component_Wsx6all implements GeneratedIf
{
  /**
   * Child slots keep a fixed order: $sc0 is the status LED, each odd field is a port, and the even
   * field after it is that port's link LED. So $sc1 and $sc2 form port 1, and $sc31 and $sc32 form
   * port 16.
   */
  public Component_WsxStatusLed $sc0;
  public Component_V_BaseTXPort $sc1;
  public Component_WsxLinkLed $sc2;
  public Component_V_BaseTXPort $sc3;
  public Component_WsxLinkLed $sc4;
  public Component_V_BaseTXPort $sc5;
  public Component_WsxLinkLed $sc6;
  public Component_V_BaseTXPort $sc7;
  public Component_WsxLinkLed $sc8;
  public Component_V_BaseTXPort $sc9;
  public Component_WsxLinkLed $sc10;
  public Component_V_BaseTXPort $sc11;
  public Component_WsxLinkLed $sc12;
  public Component_V_BaseTXPort $sc13;
  public Component_WsxLinkLed $sc14;
  public Component_V_BaseTXPort $sc15;
  public Component_WsxLinkLed $sc16;
  public Component_V_BaseTXPort $sc17;
  public Component_WsxLinkLed $sc18;
  public Component_V_BaseTXPort $sc19;
  public Component_WsxLinkLed $sc20;
  public Component_V_BaseTXPort $sc21;
  public Component_WsxLinkLed $sc22;
  public Component_V_BaseTXPort $sc23;
  public Component_WsxLinkLed $sc24;
  public Component_V_BaseTXPort $sc25;
  public Component_WsxLinkLed $sc26;
  public Component_V_BaseTXPort $sc27;
  public Component_WsxLinkLed $sc28;
  public Component_V_BaseTXPort $sc29;
  public Component_WsxLinkLed $sc30;
  public Component_V_BaseTXPort $sc31;
  public Component_WsxLinkLed $sc32;
  /**
   * Index of $sc0 in the shared child numbering; both switches subtract it, so an incoming index
   * of $scBaseIdx + 5 selects $sc5.
   */
  public int $scBaseIdx;
  private static final boolean isADP = false;

  /**
   * The superclass constants are set first, then the menu and dialog flags are turned on;
   * m$getMenu and m$getDialog supply those two.
   */
  protected void m$initConsts() {
      super.m$initConsts();
      _hasMenu = true;
      _hasDialog = true;
  }

  /**
  * implementation constructor
  **/
  public Component_V_Wsx6316BaseTXCard() {
      // Only the descriptor is set here; slot and software data come in through _$acceptCArgs.
      _descriptor = Descriptor._Object;
  }

  /**
   * Adds nothing of its own: the superclass stores the slot number and software info, which this
   * class reads back as slotNo and sw_info in m$passCArgs and m$getDialog.
   */
  public void _$acceptCArgs(int p$slotNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo p$sw_info) throws java.lang.Exception {
      super._$acceptCArgs(p$slotNo, p$sw_info);
  }

  protected void m$evalCAttrs() throws java.lang.Exception {
      super.m$evalCAttrs();
      // Assigned after the superclass call, so this image replaces any image the superclass set.
      _image = "card/v_wsx6316TX.gif";
  }

  protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws java.lang.Exception {
      // Builds a new menu on each call from the device context and this card's slot.
      return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu(_dc, slotNo);
  }

  protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws java.lang.Exception {
      // The dialog depends on the slot and on the hiVer and loVer fields of sw_info, and it is
      // returned only after i$construct has run on it.
      return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
  }

  public void _$acceptPArgs() throws java.lang.Exception {
      // Card-level state arguments are handled wholly by the superclass; per-child values are sent
      // out by m$passPArgs.
      super._$acceptPArgs();
  }

  protected void m$passCArgs(int $scIdx) throws java.lang.Exception {
      // Each case calls h$initSub on the child before its own _$acceptCArgs. Ports sit at odd
      // offsets and get port number (offset + 1) / 2 with 26 as the first h$initSub value; for
      // example, offset 9 passes port 5 with values 26 and 208. LEDs at even offsets take no
      // arguments and use 16 as the first value. Indices outside 0 to 32 fall through to the
      // superclass.
      switch ($scIdx - $scBaseIdx) {
          case 0: h$initSub($sc0, 14, 14); $sc0._$acceptCArgs(); break;
          case 1: h$initSub($sc1, 26, 58); $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info); break;
          case 2: h$initSub($sc2, 16, 66); $sc2._$acceptCArgs(); break;
          case 3: h$initSub($sc3, 26, 83); $sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info); break;
          case 4: h$initSub($sc4, 16, 91); $sc4._$acceptCArgs(); break;
          case 5: h$initSub($sc5, 26, 108); $sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info); break;
          case 6: h$initSub($sc6, 16, 116); $sc6._$acceptCArgs(); break;
          case 7: h$initSub($sc7, 26, 133); $sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info); break;
          case 8: h$initSub($sc8, 16, 141); $sc8._$acceptCArgs(); break;
          case 9: h$initSub($sc9, 26, 208); $sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info); break;
          case 10: h$initSub($sc10, 16, 216); $sc10._$acceptCArgs(); break;
          case 11: h$initSub($sc11, 26, 233); $sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info); break;
          case 12: h$initSub($sc12, 16, 241); $sc12._$acceptCArgs(); break;
          case 13: h$initSub($sc13, 26, 258); $sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info); break;
          case 14: h$initSub($sc14, 16, 266); $sc14._$acceptCArgs(); break;
          case 15: h$initSub($sc15, 26, 283); $sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info); break;
          case 16: h$initSub($sc16, 16, 291); $sc16._$acceptCArgs(); break;
          case 17: h$initSub($sc17, 26, 358); $sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info); break;
          case 18: h$initSub($sc18, 16, 366); $sc18._$acceptCArgs(); break;
          case 19: h$initSub($sc19, 26, 383); $sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info); break;
          case 20: h$initSub($sc20, 16, 391); $sc20._$acceptCArgs(); break;
          case 21: h$initSub($sc21, 26, 408); $sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info); break;
          case 22: h$initSub($sc22, 16, 416); $sc22._$acceptCArgs(); break;
          case 23: h$initSub($sc23, 26, 433); $sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info); break;
          case 24: h$initSub($sc24, 16, 441); $sc24._$acceptCArgs(); break;
          case 25: h$initSub($sc25, 26, 508); $sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info); break;
          case 26: h$initSub($sc26, 16, 516); $sc26._$acceptCArgs(); break;
          case 27: h$initSub($sc27, 26, 533); $sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info); break;
          case 28: h$initSub($sc28, 16, 541); $sc28._$acceptCArgs(); break;
          case 29: h$initSub($sc29, 26, 558); $sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info); break;
          case 30: h$initSub($sc30, 16, 566); $sc30._$acceptCArgs(); break;
          case 31: h$initSub($sc31, 26, 583); $sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info); break;
          case 32: h$initSub($sc32, 16, 591); $sc32._$acceptCArgs(); break;
          default: super.m$passCArgs($scIdx); break;
      }
  }

  protected void m$passPArgs(int $scIdx) throws java.lang.Exception {
      // Character 0 of modulePortStatus goes to the status LED. A port at offset k and the LED at
      // k + 1 both read character (k + 1) / 2, so offsets 13 and 14 share character 7. The string
      // needs at least 17 characters for offsets 31 and 32, or charAt throws
      // StringIndexOutOfBoundsException.
      switch ($scIdx - $scBaseIdx) {
          case 0: $sc0._$acceptPArgs(modulePortStatus.charAt(0)); break;
          case 1: $sc1._$acceptPArgs(modulePortStatus.charAt(1)); break;
          case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(1)); break;
          case 3: $sc3._$acceptPArgs(modulePortStatus.charAt(2)); break;
          case 4: $sc4._$acceptPArgs(modulePortStatus.charAt(2)); break;
          case 5: $sc5._$acceptPArgs(modulePortStatus.charAt(3)); break;
          case 6: $sc6._$acceptPArgs(modulePortStatus.charAt(3)); break;
          case 7: $sc7._$acceptPArgs(modulePortStatus.charAt(4)); break;
          case 8: $sc8._$acceptPArgs(modulePortStatus.charAt(4)); break;
          case 9: $sc9._$acceptPArgs(modulePortStatus.charAt(5)); break;
          case 10: $sc10._$acceptPArgs(modulePortStatus.charAt(5)); break;
          case 11: $sc11._$acceptPArgs(modulePortStatus.charAt(6)); break;
          case 12: $sc12._$acceptPArgs(modulePortStatus.charAt(6)); break;
          case 13: $sc13._$acceptPArgs(modulePortStatus.charAt(7)); break;
          case 14: $sc14._$acceptPArgs(modulePortStatus.charAt(7)); break;
          case 15: $sc15._$acceptPArgs(modulePortStatus.charAt(8)); break;
          case 16: $sc16._$acceptPArgs(modulePortStatus.charAt(8)); break;
          case 17: $sc17._$acceptPArgs(modulePortStatus.charAt(9)); break;
          case 18: $sc18._$acceptPArgs(modulePortStatus.charAt(9)); break;
          case 19: $sc19._$acceptPArgs(modulePortStatus.charAt(10)); break;
          case 20: $sc20._$acceptPArgs(modulePortStatus.charAt(10)); break;
          case 21: $sc21._$acceptPArgs(modulePortStatus.charAt(11)); break;
          case 22: $sc22._$acceptPArgs(modulePortStatus.charAt(11)); break;
          case 23: $sc23._$acceptPArgs(modulePortStatus.charAt(12)); break;
          case 24: $sc24._$acceptPArgs(modulePortStatus.charAt(12)); break;
          case 25: $sc25._$acceptPArgs(modulePortStatus.charAt(13)); break;
          case 26: $sc26._$acceptPArgs(modulePortStatus.charAt(13)); break;
          case 27: $sc27._$acceptPArgs(modulePortStatus.charAt(14)); break;
          case 28: $sc28._$acceptPArgs(modulePortStatus.charAt(14)); break;
          case 29: $sc29._$acceptPArgs(modulePortStatus.charAt(15)); break;
          case 30: $sc30._$acceptPArgs(modulePortStatus.charAt(15)); break;
          case 31: $sc31._$acceptPArgs(modulePortStatus.charAt(16)); break;
          case 32: $sc32._$acceptPArgs(modulePortStatus.charAt(16)); break;
          // Indices below $scBaseIdx or above $scBaseIdx + 32 reach here, so the superclass still
          // serves its own children.
          default: super.m$passPArgs($scIdx); break;
      }
  }

}
