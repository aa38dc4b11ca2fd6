/*
 * Card component extending Component_Wsx6all that also keeps an orientation and a port status
 * string. Its image name is built from the orientation. m$passCArgs gives $sc0 the orientation and
 * slot, and places the status LED $sc1 at 36, 55. On refresh, the LED receives the first character
 * of portStatus. Other subcomponent indices go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_EWsxFlexWanCard extends Component_Wsx6all  implements GeneratedIf {

  private static final boolean isADP = false; 

/**
 * Constructor
 */
  public Component_EWsxFlexWanCard() {
    this._descriptor = Descriptor._Object;
  }

/**
 * Component constants initialization
 */
  protected void m$initConsts() {
    super.m$initConsts();
    this._hasMenu = true;
    this._hasDialog = true;
  }

/**
 * Constructor completion method
 */
  public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info, String p$orientation, String p$portStatus)
   throws Exception{
    // The superclass receives slot and sw_info first. Orientation and portStatus are kept here
    // because m$evalCAttrs and the refresh pass read them later.
    super._$acceptCArgs(p$slotNo, p$sw_info);
    this.orientation = p$orientation;
    this.portStatus = p$portStatus;
  }

/**
 * Component attributes initialization
 */
  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    // Replaces whatever image the superclass set; for orientation "v" the result is
    // "card/card-e-flexwan-v.gif".
    this._image = new StringBuffer().append("card/card-e-flexwan-").append(this.orientation).append(".gif").toString();
  }

/**
 * Menu object builder method
 */
  protected MenuDD m$getMenu() throws Exception {
    return new Menu_CardMenu(this._dc, this.slotNo);
  }

/**
 * Dialog object builder method
 */
  protected DialogDD m$getDialog() throws Exception {
    // The dialog gets the slot plus the hiVer and loVer fields of sw_info, so sw_info must be
    // non-null when the dialog is built.
    return new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer).i$construct(
      );
  }

/**
 * Component attributes refresh
 */
  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

/**
 * Compound Object constructor
 */
  protected void m$passCArgs(int $scIdx) throws Exception {
    switch($scIdx - this.$scBaseIdx) {
      case 0:
        h$initSub(this.$sc0);
        this.$sc0._$acceptCArgs(this.orientation, this.slotNo);
        break;
      case 1:
        h$initSub(this.$sc1, 36, 55);
        this.$sc1._$acceptCArgs( );
        break;
      default:
        super.m$passCArgs($scIdx);
        break;
    }
  }

/**
 * Compound Object refresh
 */
  protected void m$passPArgs(int $scIdx) throws Exception {
    switch($scIdx - this.$scBaseIdx) {
      case 0:
        this.$sc0._$acceptPArgs();
        break;
      case 1:
        // Only the first character is used, so portStatus must be non-empty; an empty string makes
        // charAt throw StringIndexOutOfBoundsException.
        this.$sc1._$acceptPArgs(this.portStatus.charAt(0));
        break;
      default:
        super.m$passPArgs($scIdx);
        break;
    }
  }
  public int $scBaseIdx;
  public String orientation;
  public String portStatus;
  public Component_GetSessionParams $sc0;
  public Component_WsxStatusLed $sc1;
}
