/*
 * Describes a 16-port GBIC card for display on top of Component_Wsx6all: it sets the card image,
 * turns on a card menu and configuration dialog, and owns 33 subcomponents, one
 * Component_WsxStatusLed plus a port and a link LED per port. Two index-driven passes set them up.
 * m$passCArgs places each subcomponent on the image and gives each port the interface mapper,
 * slot, 1-based port number and software info. m$passPArgs then feeds state: ports take none, and
 * each LED takes one character of modulePortStatus. $scBaseIdx shifts the framework's flat index
 * into local indexes 0 to 32.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6516GbicCard
  extends Component_Wsx6all
  implements GeneratedIf {

  // $sc0 is the status LED; odd indexes are the 16 GBIC ports,
  // each followed by its link LED.
  public Component_WsxStatusLed $sc0;
  public Component_WsxGbicPort $sc1;
  public Component_WsxLinkLed $sc2;
  public Component_WsxGbicPort $sc3;
  public Component_WsxLinkLed $sc4;
  public Component_WsxGbicPort $sc5;
  public Component_WsxLinkLed $sc6;
  public Component_WsxGbicPort $sc7;
  public Component_WsxLinkLed $sc8;
  public Component_WsxGbicPort $sc9;
  public Component_WsxLinkLed $sc10;
  public Component_WsxGbicPort $sc11;
  public Component_WsxLinkLed $sc12;
  public Component_WsxGbicPort $sc13;
  public Component_WsxLinkLed $sc14;
  public Component_WsxGbicPort $sc15;
  public Component_WsxLinkLed $sc16;
  public Component_WsxGbicPort $sc17;
  public Component_WsxLinkLed $sc18;
  public Component_WsxGbicPort $sc19;
  public Component_WsxLinkLed $sc20;
  public Component_WsxGbicPort $sc21;
  public Component_WsxLinkLed $sc22;
  public Component_WsxGbicPort $sc23;
  public Component_WsxLinkLed $sc24;
  public Component_WsxGbicPort $sc25;
  public Component_WsxLinkLed $sc26;
  public Component_WsxGbicPort $sc27;
  public Component_WsxLinkLed $sc28;
  public Component_WsxGbicPort $sc29;
  public Component_WsxLinkLed $sc30;
  public Component_WsxGbicPort $sc31;
  public Component_WsxLinkLed $sc32;
  
  /**
   * Offset subtracted from each incoming index so that local index 0 is $sc0; this class never
   * assigns it, so it stays 0 unless set from outside. Example: with a value of 40, index 45
   * reaches case 5.
   */
  public int $scBaseIdx;

  public Component_Wsx6516GbicCard() {
    _descriptor = Descriptor._Object;

  }

  
  protected void m$initConsts() {
    // super runs first so the two flags set after it take precedence over whatever the superclass
    // assigned.
    super.m$initConsts();
    _hasMenu = true;
    _hasDialog = true;
  }

  private static final boolean isADP = false; 
  
  public void _$acceptCArgs(int slotNo,
                            SwInfo swInfo) throws Exception {
    // Only forwards to the superclass; slotNo and sw_info, read later in this class, are inherited
    // and not assigned here.
    super._$acceptCArgs(slotNo,
                        swInfo);
  }

  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    // Runs after super.m$evalCAttrs, so this assignment wins over any _image the superclass set.
    _image =
        "card/wsx6516gbic.gif";
  }

  protected MenuDD m$getMenu() throws Exception {
    return new Menu_CardMenu(_dc,
                             slotNo);
  }

  protected DialogDD m$getDialog() throws Exception {
    // Dereferences sw_info for hiVer and loVer, so sw_info must be non-null when the dialog is
    // requested; the result of i$construct is what gets returned.
    return new Dialog_Wsx6allCfg(_dc,
                                 slotNo,
                                 sw_info.hiVer,
                                 sw_info.loVer).i$construct();
  }


  /**
   * Only forwards to the superclass; state for individual subcomponents goes through m$passPArgs
   * instead.
   */
  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();

  }

  // Places each subcomponent at its (x, y) offset on the card image;
  // indexes outside this card's range go to the superclass.
  protected void m$passCArgs(int subIndex) throws Exception {
    // Layout uses two port rows. Port n (case 2n-1) sits at y 14 when n is odd and at y 40 when n
    // is even, and each pair of ports shares an x, with columns starting at x 98 and stepping by
    // 67. Each LED sits at y 63, at the column's x plus 10 for the upper port and plus 25 for the
    // lower.
    switch (subIndex - $scBaseIdx) {
      case 0:
        h$initSub($sc0,
                  36,
                  55);
        $sc0._$acceptCArgs();
        break;
      // The third argument is the 1-based port number, equal to (case + 1) / 2; ifMapper, slotNo
      // and sw_info are the same for every port.
      case 1:
        h$initSub($sc1,
                  98,
                  14);
        $sc1._$acceptCArgs(ifMapper,
                           slotNo,
                           1,
                           sw_info);
        break;
      case 2:
        h$initSub($sc2,
                  108,
                  63);
        $sc2._$acceptCArgs();
        break;
      // Worked example: case 3 gives port (3 + 1) / 2 = 2, in the first column's lower row at (98,
      // 40), with its LED at (98 + 25, 63) = (123, 63).
      case 3:
        h$initSub($sc3,
                  98,
                  40);
        $sc3._$acceptCArgs(ifMapper,
                           slotNo,
                           2,
                           sw_info);
        break;
      case 4:
        h$initSub($sc4,
                  123,
                  63);
        $sc4._$acceptCArgs();
        break;
      case 5:
        h$initSub($sc5,
                  165,
                  14);
        $sc5._$acceptCArgs(ifMapper,
                           slotNo,
                           3,
                           sw_info);
        break;
      case 6:
        h$initSub($sc6,
                  175,
                  63);
        $sc6._$acceptCArgs();
        break;
      case 7:
        h$initSub($sc7,
                  165,
                  40);
        $sc7._$acceptCArgs(ifMapper,
                           slotNo,
                           4,
                           sw_info);
        break;
      case 8:
        h$initSub($sc8,
                  190,
                  63);
        $sc8._$acceptCArgs();
        break;
      // Column step at work: port 5 opens the third column at x 98 + 2 × 67 = 232.
      case 9:
        h$initSub($sc9,
                  232,
                  14);
        $sc9._$acceptCArgs(ifMapper,
                           slotNo,
                           5,
                           sw_info);
        break;
      case 10:
        h$initSub($sc10,
                  242,
                  63);
        $sc10._$acceptCArgs();
        break;
      case 11:
        h$initSub($sc11,
                  232,
                  40);
        $sc11._$acceptCArgs(ifMapper,
                            slotNo,
                            6,
                            sw_info);
        break;
      case 12:
        h$initSub($sc12,
                  257,
                  63);
        $sc12._$acceptCArgs();
        break;
      case 13:
        h$initSub($sc13,
                  299,
                  14);
        $sc13._$acceptCArgs(ifMapper,
                            slotNo,
                            7,
                            sw_info);
        break;
      case 14:
        h$initSub($sc14,
                  309,
                  63);
        $sc14._$acceptCArgs();
        break;
      case 15:
        h$initSub($sc15,
                  299,
                  40);
        $sc15._$acceptCArgs(ifMapper,
                            slotNo,
                            8,
                            sw_info);
        break;
      case 16:
        h$initSub($sc16,
                  324,
                  63);
        $sc16._$acceptCArgs();
        break;
      case 17:
        h$initSub($sc17,
                  366,
                  14);
        $sc17._$acceptCArgs(ifMapper,
                            slotNo,
                            9,
                            sw_info);
        break;
      case 18:
        h$initSub($sc18,
                  376,
                  63);
        $sc18._$acceptCArgs();
        break;
      case 19:
        h$initSub($sc19,
                  366,
                  40);
        $sc19._$acceptCArgs(ifMapper,
                            slotNo,
                            10,
                            sw_info);
        break;
      case 20:
        h$initSub($sc20,
                  391,
                  63);
        $sc20._$acceptCArgs();
        break;
      case 21:
        h$initSub($sc21,
                  433,
                  14);
        $sc21._$acceptCArgs(ifMapper,
                            slotNo,
                            11,
                            sw_info);
        break;
      case 22:
        h$initSub($sc22,
                  443,
                  63);
        $sc22._$acceptCArgs();
        break;
      case 23:
        h$initSub($sc23,
                  433,
                  40);
        $sc23._$acceptCArgs(ifMapper,
                            slotNo,
                            12,
                            sw_info);
        break;
      case 24:
        h$initSub($sc24,
                  458,
                  63);
        $sc24._$acceptCArgs();
        break;
      case 25:
        h$initSub($sc25,
                  500,
                  14);
        $sc25._$acceptCArgs(ifMapper,
                            slotNo,
                            13,
                            sw_info);
        break;
      case 26:
        h$initSub($sc26,
                  510,
                  63);
        $sc26._$acceptCArgs();
        break;
      case 27:
        h$initSub($sc27,
                  500,
                  40);
        $sc27._$acceptCArgs(ifMapper,
                            slotNo,
                            14,
                            sw_info);
        break;
      case 28:
        h$initSub($sc28,
                  525,
                  63);
        $sc28._$acceptCArgs();
        break;
      case 29:
        // Port 15 starts the last column at x 98 + 7 × 67 = 567.
        h$initSub($sc29,
                  567,
                  14);
        $sc29._$acceptCArgs(ifMapper,
                            slotNo,
                            15,
                            sw_info);
        break;
      case 30:
        h$initSub($sc30,
                  577,
                  63);
        $sc30._$acceptCArgs();
        break;
      case 31:
        h$initSub($sc31,
                  567,
                  40);
        $sc31._$acceptCArgs(ifMapper,
                            slotNo,
                            16,
                            sw_info);
        break;
      // Highest local index: the link LED of port 16 at (567 + 25, 63).
      case 32:
        h$initSub($sc32,
                  592,
                  63);
        $sc32._$acceptCArgs();
        break;
      // Anything below 0 or above 32 after the shift, including a negative difference when
      // subIndex is less than $scBaseIdx, is not this card's and is left to the superclass.
      default:
        super.m$passCArgs(subIndex);
    }
  }

  protected void m$passPArgs(int subIndex) throws Exception {
    // Ports take no state; each even case 2n reads modulePortStatus.charAt(n), so index 0 goes to
    // $sc0 and index n goes to the LED after port n. Example: case 14 reads charAt(7) for the LED
    // of port 7.
    switch (subIndex - $scBaseIdx) {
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
      case 17:
        $sc17._$acceptPArgs();
        break;
      case 18:
        $sc18._$acceptPArgs(modulePortStatus.charAt(9));
        break;
      case 19:
        $sc19._$acceptPArgs();
        break;
      case 20:
        $sc20._$acceptPArgs(modulePortStatus.charAt(10));
        break;
      case 21:
        $sc21._$acceptPArgs();
        break;
      case 22:
        $sc22._$acceptPArgs(modulePortStatus.charAt(11));
        break;
      case 23:
        $sc23._$acceptPArgs();
        break;
      case 24:
        $sc24._$acceptPArgs(modulePortStatus.charAt(12));
        break;
      case 25:
        $sc25._$acceptPArgs();
        break;
      case 26:
        $sc26._$acceptPArgs(modulePortStatus.charAt(13));
        break;
      case 27:
        $sc27._$acceptPArgs();
        break;
      case 28:
        $sc28._$acceptPArgs(modulePortStatus.charAt(14));
        break;
      case 29:
        $sc29._$acceptPArgs();
        break;
      case 30:
        $sc30._$acceptPArgs(modulePortStatus.charAt(15));
        break;
      case 31:
        $sc31._$acceptPArgs();
        break;
      case 32:
        // Reading index 16 requires modulePortStatus to hold at least 17 characters; a shorter
        // string makes charAt throw StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        $sc32._$acceptPArgs(modulePortStatus.charAt(16));
        break;
    default:
      // Same fallback as m$passCArgs: indexes outside 0 to 32 after the shift go to the
      // superclass.
      super.m$passPArgs(subIndex);
    }
  }
}
