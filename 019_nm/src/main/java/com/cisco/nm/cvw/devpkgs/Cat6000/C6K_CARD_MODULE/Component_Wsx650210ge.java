/*
 * Describes one card module for display on top of Component_Wsx6all: it sets its own image, turns
 * on a card menu and a configuration dialog, and owns two subcomponents. The framework passes a
 * flat subcomponent index to m$passCArgs and m$passPArgs. Subtracting $scBaseIdx maps that index
 * to local index 0 or 1, and any other index goes to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx650210ge
  extends Component_Wsx6all
  implements GeneratedIf {

  public Component_WsxStatusLed $sc0;
  public Component_Wsg64xx $sc1;


  
  /**
   * Offset subtracted from the framework's index so that local index 0 means $sc0; this class
   * never assigns it, so it stays 0 unless set from outside.
   */
  public int $scBaseIdx;

  public Component_Wsx650210ge() {
    _descriptor = Descriptor._Object;

  }

  
  protected void m$initConsts() {
    super.m$initConsts();
    _hasMenu = true;
    _hasDialog = true;
  }

  private static final boolean isADP = false; 
  
  public void _$acceptCArgs(int slotNo,
                            SwInfo swInfo) throws Exception {
    super._$acceptCArgs(slotNo,
                        swInfo);
  }

  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    _image =
        "card/wsx650210ge.gif";
  }

  protected MenuDD m$getMenu() throws Exception {
    return new Menu_CardMenu(_dc,
                             slotNo);
  }

  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_Wsx6allCfg(_dc,
                                 slotNo,
                                 sw_info.hiVer,
                                 sw_info.loVer).i$construct();
  }


  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();

  }

  // Places each subcomponent at its (x, y) offset on the card image;
  // indexes outside this card's range go to the superclass.
  protected void m$passCArgs(int subIndex) throws Exception {
    // Example: with $scBaseIdx 10, subIndex 11 gives case 1, so $sc1 is placed at (73, 8) and
    // given the slot and software info.
    switch (subIndex - $scBaseIdx) {
      case 0:
        h$initSub($sc0,
                  40,
                  45);
        $sc0._$acceptCArgs();
        break;
      case 1:
        h$initSub($sc1,
                  73,
                  8);
        $sc1._$acceptCArgs(slotNo,
                           sw_info);
        break;
      default:
        super.m$passCArgs(subIndex);
    }
  }

  protected void m$passPArgs(int subIndex) throws Exception {
    switch (subIndex - $scBaseIdx) {
      case 0:
        // modulePortStatus must be non-null with at least one character, or charAt throws.
        $sc0._$acceptPArgs(modulePortStatus.charAt(0));
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;
      default:
        super.m$passPArgs(subIndex);
    }
  }
}
