/*
 * Models a card with a status LED, four link LEDs and four 10GE ports, built on Component_Wsx6all
 * in the same way as the other card classes. m$passCArgs places each child and gives the ports
 * their mapper, slot, port number and software info. m$passPArgs hands each child one character of
 * modulePortStatus, and each link LED reads the same character as its port. Indices outside 0–8,
 * counted from $scBaseIdx, go to the parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx670410ge extends Component_Wsx6all implements GeneratedIf{
  private static final boolean isADP = false;
  public Component_WsxStatusLed $sc0;
  public Component_Wsx650xLinkLed $sc1;
  public Component_Wsx650xLinkLed $sc2;
  public Component_Wsx650xLinkLed $sc3;
  public Component_Wsx650xLinkLed $sc4;
  public Component_Wsx650110gex4Port $sc5;
  public Component_Wsx650110gex4Port $sc6;
  public Component_Wsx650110gex4Port $sc7;
  public Component_Wsx650110gex4Port $sc8;
  public int $scBaseIdx;
  {_descriptor = Descriptor._Object;}

  protected void m$initConsts(){
    super.m$initConsts();
    _hasMenu = true;
    _hasDialog = true;
  }

  public void _$acceptCArgs(int slot, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo info) throws Exception{
    super._$acceptCArgs( slot, info );
  }

  protected void m$evalCAttrs() throws Exception{
    super.m$evalCAttrs();
    _image = "card/wsx670410ge.gif";
  }

  protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception{
    return new Menu_CardMenu( _dc, slotNo);
  }

  protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception{
    return new Dialog_Wsx6allCfg( _dc, slotNo, sw_info.hiVer, sw_info.loVer ).i$construct();}

  public void _$acceptPArgs() throws Exception{
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int subIdx) throws Exception{
    switch (subIdx - $scBaseIdx) {
      case 0:
        h$initSub($sc0,  40, 45);
        $sc0._$acceptCArgs();
        break;
      case 1:
        // The link LEDs share the second number 69, and the first number steps by 21 (114, 135,
        // 156, 177).
        h$initSub($sc1, 114, 69);
        $sc1._$acceptCArgs();
        break;
      case 2:
        h$initSub($sc2, 135, 69);
        $sc2._$acceptCArgs();
        break;
      case 3:
        h$initSub($sc3, 156, 69);
        $sc3._$acceptCArgs();
        break;
      case 4:
        h$initSub($sc4, 177, 69);
        $sc4._$acceptCArgs();
        break;
      case 5:
        // The ports share the second number 33, and the first number steps by 80 (220, 300, 380,
        // 460) for ports 1 to 4.
        h$initSub($sc5, 220,  33);
        $sc5._$acceptCArgs(ifMapper,  slotNo,  1, sw_info);
        break;
      case 6:
        h$initSub($sc6, 300,  33);
        $sc6._$acceptCArgs(ifMapper,  slotNo,  2, sw_info);
        break;
      case 7:
        h$initSub($sc7, 380,  33);
        $sc7._$acceptCArgs(ifMapper,  slotNo,  3, sw_info);
        break;
      case 8:
        h$initSub($sc8, 460,  33);
        $sc8._$acceptCArgs(ifMapper,  slotNo,  4, sw_info);
        break;
      default:
        super.m$passCArgs(subIdx);
        break;
    }
  }

  protected void m$passPArgs(int subIdx) throws Exception{
    // modulePortStatus needs at least five characters, and Component_Wsx6all.m$evalPAttrs must
    // already have set it, or it is null.
    switch (subIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs(modulePortStatus.charAt(0));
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
        // Port k reads the same character as link LED k, so case 1 and case 5 both read charAt(1),
        // and so on up to charAt(4).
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
      default:
        super.m$passPArgs(subIdx);
        break;
    }
  }
}
