/*
 * Models a card as a status LED, four GBIC ports, four link LEDs and an IOS port sub-component,
 * drawn with an image picked by its type argument. _$acceptCArgs records type, orientation and
 * mtype after the superclass has taken the slot and software info. m$evalCAttrs uses type for the
 * image, and m$passCArgs forwards orientation and mtype only to the IOS port. Both dispatchers
 * shift each index by $scBaseIdx and send anything outside 0 to 9 to the superclass. The only live
 * status comes from the inherited modulePortStatus string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_IOS_PORT;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CwanCardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_osm1oc48Pos extends Component_Wsx6all implements GeneratedIf {

  private static final boolean isADP = false;

  public Component_WsxStatusLed $sc0;
  public Component_V_WsxGbicPort $sc1;
  public Component_V_WsxGbicPort $sc2;
  public Component_V_WsxGbicPort $sc3;
  public Component_V_WsxGbicPort $sc4;
  public Component_WsxLinkLed $sc5;
  public Component_WsxLinkLed $sc6;
  public Component_WsxLinkLed $sc7;
  public Component_WsxLinkLed $sc8;

  /**
   * IosPort component;
   */
  public Component_IOS_PORT $sc9;
  /**
   * Subtracted from incoming indexes so that local 0 is $sc0 and local 9 is $sc9.
   */
  public int $scBaseIdx;

  public String type;
  public String orientation;
  public int mtype;

  public Component_V_osm1oc48Pos() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();

    _hasMenu = true;
    _hasDialog = true;

  }

  public void _$acceptCArgs(int slotNo, SwInfo swInfo, String type,
      String orientation, int mtype) throws Exception {
    super._$acceptCArgs(slotNo, swInfo);

    this.type = type;
    this.orientation = orientation;
    this.mtype = mtype;
  }

  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    // type goes straight into the file name, so type "A" gives card/V_OSM-1OC48-POS-A.gif, and a
    // null type would give a name ending in -null.gif through string concatenation.
    _image = "card/V_OSM-1OC48-POS-" + type + ".gif";
  }

  protected MenuDD m$getMenu() throws Exception {
    // Uses Menu_CwanCardMenu, built anew on each call from the data context and slot number.
    return new Menu_CwanCardMenu(_dc, slotNo);
  }

  /**
   * default, pass all given parameters to the constructor of our dialog...
   */
  protected DialogDD m$getDialog() throws Exception {
    return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer)
        .i$construct(); // add revision level to dialog constructor
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();

  }

  // status led, gbic ports 1...4, link leds 1...4, ios port
  protected void m$passCArgs(int $scIdx) throws Exception {
    // GBIC ports get port numbers 1 to 4, along with ifMapper, slotNo and sw_info. The IOS port
    // alone is set up with the one-argument h$initSub, and it receives orientation, sw_info,
    // slotNo and mtype.
    switch ($scIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0, 25, 38);
        $sc0._$acceptCArgs();
        break;
      case 1:
        h$initSub($sc1, 48, 68);
        $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
        break;
      case 2:
        h$initSub($sc2, 22, 68);
        $sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
        break;
      case 3:
        h$initSub($sc3, 48, 122);
        $sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
        break;
      case 4:
        h$initSub($sc4, 22, 122);
        $sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
        break;
      case 5:
        h$initSub($sc5, 11, 78);
        $sc5._$acceptCArgs();
        break;
      case 6:
        h$initSub($sc6, 11, 89);
        $sc6._$acceptCArgs();
        break;
      case 7:
        h$initSub($sc7, 11, 131);
        $sc7._$acceptCArgs();
        break;
      case 8:
        h$initSub($sc8, 11, 142);
        $sc8._$acceptCArgs();
        break;
      case 9:
        h$initSub($sc9);
        $sc9._$acceptCArgs(orientation, sw_info, slotNo, mtype);
        break;
      default:
        super.m$passCArgs($scIdx);
        break;
    }
  }

  protected void m$passPArgs(int $scIdx) throws Exception {

    // The status LED takes character 0 of modulePortStatus and the link LEDs characters 1 to 4, so
    // that string must be at least five characters long or charAt throws
    // StringIndexOutOfBoundsException. The GBIC ports and the IOS port get no arguments here.
    switch ($scIdx - $scBaseIdx) {
      case 0:
        // card health
        $sc0._$acceptPArgs(modulePortStatus.charAt(0));
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;
      case 2:
        $sc2._$acceptPArgs();
        break;
      case 3:
        $sc3._$acceptPArgs();
        break;
      case 4:
        $sc4._$acceptPArgs();
        break;
      case 5:
        $sc5._$acceptPArgs(modulePortStatus.charAt(1));
        break;
      case 6:
        $sc6._$acceptPArgs(modulePortStatus.charAt(2));
        break;
      case 7:
        $sc7._$acceptPArgs(modulePortStatus.charAt(3));
        break;
      case 8:
        $sc8._$acceptPArgs(modulePortStatus.charAt(4));
        break;
      case 9:
        $sc9._$acceptPArgs();
        break;
      default:
        super.m$passPArgs($scIdx);
        break;
    }
  }

}
