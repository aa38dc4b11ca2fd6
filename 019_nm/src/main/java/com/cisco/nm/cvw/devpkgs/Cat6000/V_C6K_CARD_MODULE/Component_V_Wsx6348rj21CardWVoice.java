/*
 * Builds the voice variant of the card on top of Component_Wsx6all and adds an image, a menu, a
 * dialog and 54 child components. The children are one status LED ($sc0), four telephone ports
 * ($sc1 to $sc4), 48 link LEDs ($sc5 to $sc52) and one phone-status element ($sc53). m$passCArgs
 * places each child with two fixed integers and gives the link LEDs their port numbers 1 to 48.
 * m$passPArgs gives the LEDs one character each from modulePortStatus. The phone-status element
 * gets a code that retStatus derives from attr, which m$evalPAttrs reads from the shadow object
 * created in _$acceptCArgs. Any child offset outside 0 to 53 is passed on to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6348rj21CardWVoice extends Component_Wsx6all implements GeneratedIf {

	private static final boolean isADP = false;

 /**
  * Gets character 0 of modulePortStatus in m$passPArgs.
  */
 public Component_WsxStatusLed $sc0;                  
 /**
  * These four ports take no per-port arguments in either pass.
  */
 public Component_V_Wsx6248TelPort $sc1;
 public Component_V_Wsx6248TelPort $sc2;
 public Component_V_Wsx6248TelPort $sc3;
 public Component_V_Wsx6248TelPort $sc4;
 /**
  * Link LEDs $sc5 to $sc52 stand for ports 1 to 48 in order, so the port number is the field index
  * minus 4.
  */
 public Component_WsxTelLinkLed $sc5;
 public Component_WsxTelLinkLed $sc6;
 public Component_WsxTelLinkLed $sc7;
 public Component_WsxTelLinkLed $sc8;
 public Component_WsxTelLinkLed $sc9;
 public Component_WsxTelLinkLed $sc10;
 public Component_WsxTelLinkLed $sc11;
 public Component_WsxTelLinkLed $sc12;
 public Component_WsxTelLinkLed $sc13;
 public Component_WsxTelLinkLed $sc14;
 public Component_WsxTelLinkLed $sc15;
 public Component_WsxTelLinkLed $sc16;
 public Component_WsxTelLinkLed $sc17;
 public Component_WsxTelLinkLed $sc18;
 public Component_WsxTelLinkLed $sc19;
 public Component_WsxTelLinkLed $sc20;
 public Component_WsxTelLinkLed $sc21;
 public Component_WsxTelLinkLed $sc22;
 public Component_WsxTelLinkLed $sc23;
 public Component_WsxTelLinkLed $sc24;
 public Component_WsxTelLinkLed $sc25;
 public Component_WsxTelLinkLed $sc26;
 public Component_WsxTelLinkLed $sc27;
 public Component_WsxTelLinkLed $sc28;
 public Component_WsxTelLinkLed $sc29;
 public Component_WsxTelLinkLed $sc30;
 public Component_WsxTelLinkLed $sc31;
 public Component_WsxTelLinkLed $sc32;
 public Component_WsxTelLinkLed $sc33;
 public Component_WsxTelLinkLed $sc34;
 public Component_WsxTelLinkLed $sc35;
 public Component_WsxTelLinkLed $sc36;
 public Component_WsxTelLinkLed $sc37;
 public Component_WsxTelLinkLed $sc38;
 public Component_WsxTelLinkLed $sc39;
 public Component_WsxTelLinkLed $sc40;
 public Component_WsxTelLinkLed $sc41;
 public Component_WsxTelLinkLed $sc42;
 public Component_WsxTelLinkLed $sc43;
 public Component_WsxTelLinkLed $sc44;
 public Component_WsxTelLinkLed $sc45;
 public Component_WsxTelLinkLed $sc46;
 public Component_WsxTelLinkLed $sc47;
 public Component_WsxTelLinkLed $sc48;
 public Component_WsxTelLinkLed $sc49;
 public Component_WsxTelLinkLed $sc50;
 public Component_WsxTelLinkLed $sc51;
 public Component_WsxTelLinkLed $sc52;
 /**
  * Gets the code from retStatus(attr) instead of a status character.
  */
 public Component_WsxPhoneStatus $sc53;
 /**
  * The children's offsets are counted from this base. Both switch statements subtract it before
  * choosing a case.
  */
 public int $scBaseIdx;
 /**
  * Created in _$acceptCArgs and read in m$evalPAttrs, so _$acceptCArgs must run first.
  */
 public transient ShadowObject $so0;
 /**
  * Raw octets read from $so0. retStatus turns them into the phone-status code.
  */
 public byte[] attr;


 public Component_V_Wsx6348rj21CardWVoice() {
  super();
  this._descriptor = Descriptor._Object; 
 }

 /**
  * The superclass defaults are set first, so these two flags override them and are not
  * overwritten.
  */
 protected void m$initConsts() {
  super.m$initConsts();
  _hasMenu = true;
  _hasDialog = true;
 }

 /**
  * The superclass call runs first. The shadow object is then keyed by the inherited slotNo.
  */
 public void _$acceptCArgs(int slotNumber, SwInfo sw_Info) throws Exception {
  super._$acceptCArgs(slotNumber, sw_Info);
  $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(slotNo));
 }

 /**
  * Sets the image after the superclass attributes, so this value replaces any image the superclass
  * set.
  */
 protected void m$evalCAttrs() throws Exception {
  super.m$evalCAttrs();
  this._image="card/V_wsx6348rj21.gif";
 }

 /**
  * Each case places one child with fixed integers and then hands it its creation arguments.
  * Offsets not listed here go to the superclass.
  */
 protected void m$passCArgs( int _$subBaseIdx) throws Exception {
  switch (_$subBaseIdx-this.$scBaseIdx) {
  default :super.m$passCArgs(_$subBaseIdx);break;
  case 0 :
   h$initSub($sc0,20,36);
   $sc0._$acceptCArgs();break;
  // The four telephone ports share the first integer, 24. Their second integers step by 146: 69,
  // 215, 361 and 507.
  case 1 :
   h$initSub($sc1,24,69);
   $sc1._$acceptCArgs();
   break;
  case 2 :
   h$initSub($sc2,24,215);
   $sc2._$acceptCArgs();
   break;
  case 3 :
   h$initSub($sc3,24,361);
   $sc3._$acceptCArgs();
   break;
  case 4 :
   h$initSub($sc4,24,507);
   $sc4._$acceptCArgs();break;
  // For the link LEDs the second integer steps by 11 per port. After every twelfth port it jumps
  // by 26 instead, for example from 185 (port 12) to 211 (port 13), and likewise 332 to 358 and
  // 479 to 505.
  case 5:
   h$initSub($sc5,12,64);
   $sc5._$acceptCArgs(ifMapper,slotNo,1,sw_info);break;
  case 6:
   h$initSub($sc6,12,75);
   $sc6._$acceptCArgs(ifMapper,slotNo,2,sw_info);break;
  case 7 :
   h$initSub($sc7,12,86);
   $sc7._$acceptCArgs(ifMapper,slotNo,3,sw_info);break;
  case 8 :
   h$initSub($sc8,12,97);
   $sc8._$acceptCArgs(ifMapper,slotNo,4,sw_info);break;
  case 9:
   h$initSub($sc9,12,108);
   $sc9._$acceptCArgs(ifMapper,slotNo,5,sw_info);break;
  case 10:
   h$initSub($sc10,12,119);
   $sc10._$acceptCArgs(ifMapper,slotNo,6,sw_info);break;
  case 11:
   h$initSub($sc11,12,130);
   $sc11._$acceptCArgs(ifMapper,slotNo,7,sw_info); break;
  case 12:
   h$initSub($sc12,12,141);
   $sc12._$acceptCArgs(ifMapper,slotNo,8,sw_info); break;
  case 13:
   h$initSub($sc13,12,152);
   $sc13._$acceptCArgs(ifMapper,slotNo,9,sw_info);  break;
  case 14:
   h$initSub($sc14,12,163);
   $sc14._$acceptCArgs(ifMapper,slotNo,10,sw_info);  break;
  case 15:
   h$initSub($sc15,12,174);
   $sc15._$acceptCArgs(ifMapper,slotNo,11,sw_info); break;
  case 16:
   h$initSub($sc16,12,185);
   $sc16._$acceptCArgs(ifMapper,slotNo,12,sw_info); break;
  case 17:
   h$initSub($sc17,12,211);
   $sc17._$acceptCArgs(ifMapper,slotNo,13,sw_info); break;
  case 18:
   h$initSub($sc18,12,222);
   $sc18._$acceptCArgs(ifMapper,slotNo,14,sw_info); break;
  case 19:
   h$initSub($sc19,12,233);
   $sc19._$acceptCArgs(ifMapper,slotNo,15,sw_info); break;
  case 20:
   h$initSub($sc20,12,244);
   $sc20._$acceptCArgs(ifMapper,slotNo,16,sw_info); break;
  case 21:
   h$initSub($sc21,12,255);
   $sc21._$acceptCArgs(ifMapper,slotNo,17,sw_info); break;
  case 22:
   h$initSub($sc22,12,266);
   $sc22._$acceptCArgs(ifMapper,slotNo,18,sw_info); break;
  case 23:
   h$initSub($sc23,12,277);
   $sc23._$acceptCArgs(ifMapper,slotNo,19,sw_info); break;
  case 24:
   h$initSub($sc24,12,288);
   $sc24._$acceptCArgs(ifMapper,slotNo,20,sw_info);  break;
  case 25:
   h$initSub($sc25,12,299);
   $sc25._$acceptCArgs(ifMapper,slotNo,21,sw_info); break;
  case 26:
   h$initSub($sc26,12,310);
   $sc26._$acceptCArgs(ifMapper,slotNo,22,sw_info);  break;
  case 27:
   h$initSub($sc27,12,321);
   $sc27._$acceptCArgs(ifMapper,slotNo,23,sw_info); break;
  case 28:
   h$initSub($sc28,12,332);
   $sc28._$acceptCArgs(ifMapper,slotNo,24,sw_info); break;
  case 29:
   h$initSub($sc29,12,358);
   $sc29._$acceptCArgs(ifMapper,slotNo,25,sw_info); break;
  case 30:
   h$initSub($sc30,12,369);
   $sc30._$acceptCArgs(ifMapper,slotNo,26,sw_info);  break;
  case 31:
   h$initSub($sc31,12,380);
   $sc31._$acceptCArgs(ifMapper,slotNo,27,sw_info);  break;
  case 32:
   h$initSub($sc32,12,391);
   $sc32._$acceptCArgs(ifMapper,slotNo,28,sw_info); break;
  case 33:
   h$initSub($sc33,12,402);
   $sc33._$acceptCArgs(ifMapper,slotNo,29,sw_info);  break;
  case 34:
   h$initSub($sc34,12,413);
   $sc34._$acceptCArgs(ifMapper,slotNo,30,sw_info); break;
  case 35:
   h$initSub($sc35,12,424);
   $sc35._$acceptCArgs(ifMapper,slotNo,31,sw_info);      break;
  case 36:
   h$initSub($sc36,12,435);
   $sc36._$acceptCArgs(ifMapper,slotNo,32,sw_info); break;
  case 37:
   h$initSub($sc37,12,446);
   $sc37._$acceptCArgs(ifMapper,slotNo,33,sw_info); break;
  case 38:
   h$initSub($sc38,12,457);
   $sc38._$acceptCArgs(ifMapper,slotNo,34,sw_info); break;
  case 39:
   h$initSub($sc39,12,468);
   $sc39._$acceptCArgs(ifMapper,slotNo,35,sw_info);  break;
  case 40:
   h$initSub($sc40,12,479);
   $sc40._$acceptCArgs(ifMapper,slotNo,36,sw_info);  break;
  case 41:
   h$initSub($sc41,12,505);
   $sc41._$acceptCArgs(ifMapper,slotNo,37,sw_info);  break;
  case 42:
   h$initSub($sc42,12,516);
   $sc42._$acceptCArgs(ifMapper,slotNo,38,sw_info); break;
  case 43:
   h$initSub($sc43,12,527);
   $sc43._$acceptCArgs(ifMapper,slotNo,39,sw_info);  break;
  case 44:
   h$initSub($sc44,12,538);
   $sc44._$acceptCArgs(ifMapper,slotNo,40,sw_info); break;
  case 45:
   h$initSub($sc45,12,549);
   $sc45._$acceptCArgs(ifMapper,slotNo,41,sw_info); break;
  case 46:
   h$initSub($sc46,12,560);
   $sc46._$acceptCArgs(ifMapper,slotNo,42,sw_info);  break;
  case 47:
   h$initSub($sc47,12,571);
   $sc47._$acceptCArgs(ifMapper,slotNo,43,sw_info); break;
  case 48:
   h$initSub($sc48,12,582);
   $sc48._$acceptCArgs(ifMapper,slotNo,44,sw_info);  break;
  case 49:
   h$initSub($sc49,12,593);
   $sc49._$acceptCArgs(ifMapper,slotNo,45,sw_info);  break;
  case 50:
   h$initSub($sc50,12,604);
   $sc50._$acceptCArgs(ifMapper,slotNo,46,sw_info); break;
  case 51:
   h$initSub($sc51,12,615);
   $sc51._$acceptCArgs(ifMapper,slotNo,47,sw_info);  break;
  case 52:
   h$initSub($sc52,12,626);
   $sc52._$acceptCArgs(ifMapper,slotNo,48,sw_info); break;
  // The phone-status element uses its own placement values and takes no per-port arguments.
  case 53:
   h$initSub($sc53,9,645);
   $sc53._$acceptCArgs();break;
  }
 }

 /**
  * Gives the card menu the shadow-object context and this slot.
  */
 protected MenuDD m$getMenu() throws Exception {
  return new Menu_CardMenu(_dc, slotNo);
 }

 /**
  * Builds the configuration dialog from the slot and the high and low version fields of sw_info,
  * then returns the result of i$construct.
  */
 protected DialogDD m$getDialog() throws Exception {
  DialogDD dialog = null;
  dialog = new Dialog_Wsx6allCfg(_dc,slotNo,sw_info.hiVer,sw_info.loVer).i$construct();
  return dialog;
 }

 public void _$acceptPArgs() throws Exception { 
  super._$acceptPArgs();
 }

 /**
  * attr is filled only after the superclass attributes are read, and it must be set before
  * m$passPArgs reaches offset 53.
  */
 protected void m$evalPAttrs() throws Exception {
  super.m$evalPAttrs();
  attr = $so0.scalar().octetVal();
 }

 /**
  * Maps each child offset to its status input. Offset 0 takes character 0 of modulePortStatus, and
  * link LED offsets 5 to 52 take characters 1 to 48. For example, offset 5 (port 1) reads
  * charAt(1) and offset 52 (port 48) reads charAt(48). The telephone ports get no argument, and
  * offset 53 gets the phone-status code.
  */
 protected void m$passPArgs( int _$subBaseIdx) throws Exception {
  switch (_$subBaseIdx-this.$scBaseIdx) {
  default: super.m$passPArgs(_$subBaseIdx);
  break;
  case 0 :
   $sc0._$acceptPArgs(modulePortStatus.charAt(0));
   break;
  case 1 :
   $sc1._$acceptPArgs();
   break;
  case 2 :
   $sc2._$acceptPArgs();
   break;
  case 3 :
   $sc3._$acceptPArgs();
   break;
  case 4 :
   $sc4._$acceptPArgs();
   break;
  case 5 :
   $sc5._$acceptPArgs(modulePortStatus.charAt(1));
   break;
  case 6 :
   $sc6._$acceptPArgs(modulePortStatus.charAt(2));
   break;
  case 7 :
   $sc7._$acceptPArgs(modulePortStatus.charAt(3));
   break;
  case 8 :
   $sc8._$acceptPArgs(modulePortStatus.charAt(4));
   break;
  case 9 :
   $sc9._$acceptPArgs(modulePortStatus.charAt(5));
   break;
  case 10 :
   $sc10._$acceptPArgs(modulePortStatus.charAt(6));
   break;
  case 11 :
   $sc11._$acceptPArgs(modulePortStatus.charAt(7));
   break;
  case 12 :
   $sc12._$acceptPArgs(modulePortStatus.charAt(8));
   break;
  case 13 :
   $sc13._$acceptPArgs(modulePortStatus.charAt(9));
   break;
  case 14 :
   $sc14._$acceptPArgs(modulePortStatus.charAt(10));
   break;
  case 15 :
   $sc15._$acceptPArgs(modulePortStatus.charAt(11));
   break;
  case 16 :
   $sc16._$acceptPArgs(modulePortStatus.charAt(12));
   break;
  case 17 :
   $sc17._$acceptPArgs(modulePortStatus.charAt(13));
   break;
  case 18 :
   $sc18._$acceptPArgs(modulePortStatus.charAt(14));
   break;
  case 19 :
   $sc19._$acceptPArgs(modulePortStatus.charAt(15));
   break;
  case 20 :
   $sc20._$acceptPArgs(modulePortStatus.charAt(16));
   break;
  case 21 :
   $sc21._$acceptPArgs(modulePortStatus.charAt(17));
   break;
  case 22 :
   $sc22._$acceptPArgs(modulePortStatus.charAt(18));
   break;
  case 23 :
   $sc23._$acceptPArgs(modulePortStatus.charAt(19));
   break;
  case 24 :
   $sc24._$acceptPArgs(modulePortStatus.charAt(20));
   break;
  case 25 :
   $sc25._$acceptPArgs(modulePortStatus.charAt(21));
   break;
  case 26 :
   $sc26._$acceptPArgs(modulePortStatus.charAt(22));
   break;
  case 27 :
   $sc27._$acceptPArgs(modulePortStatus.charAt(23));
   break;
  case 28 :
   $sc28._$acceptPArgs(modulePortStatus.charAt(24));
   break;
  case 29 :
   $sc29._$acceptPArgs(modulePortStatus.charAt(25));
   break;
  case 30 :
   $sc30._$acceptPArgs(modulePortStatus.charAt(26));
   break;
  case 31 :
   $sc31._$acceptPArgs(modulePortStatus.charAt(27));
   break;
  case 32 :
   $sc32._$acceptPArgs(modulePortStatus.charAt(28));
   break;
  case 33 :
   $sc33._$acceptPArgs(modulePortStatus.charAt(29));
   break;
  case 34 :
   $sc34._$acceptPArgs(modulePortStatus.charAt(30));
   break;
  case 35 :
   $sc35._$acceptPArgs(modulePortStatus.charAt(31));
   break;
  case 36 :
   $sc36._$acceptPArgs(modulePortStatus.charAt(32));
   break;
  case 37 :
   $sc37._$acceptPArgs(modulePortStatus.charAt(33));
   break;
  case 38 :
   $sc38._$acceptPArgs(modulePortStatus.charAt(34));
   break;
  case 39 :
   $sc39._$acceptPArgs(modulePortStatus.charAt(35));
   break;
  case 40 :
   $sc40._$acceptPArgs(modulePortStatus.charAt(36));
   break;
  case 41 :
   $sc41._$acceptPArgs(modulePortStatus.charAt(37));
   break;
  case 42 :
   $sc42._$acceptPArgs(modulePortStatus.charAt(38));
   break;
  case 43 :
   $sc43._$acceptPArgs(modulePortStatus.charAt(39));
   break;
  case 44 :
   $sc44._$acceptPArgs(modulePortStatus.charAt(40));
   break;
  case 45 :
   $sc45._$acceptPArgs(modulePortStatus.charAt(41));
   break;
  case 46 :
   $sc46._$acceptPArgs(modulePortStatus.charAt(42));
   break;
  case 47 :
   $sc47._$acceptPArgs(modulePortStatus.charAt(43));
   break;
  case 48 :
   $sc48._$acceptPArgs(modulePortStatus.charAt(44));
   break;
  case 49 :
   $sc49._$acceptPArgs(modulePortStatus.charAt(45));
   break;
  case 50 :
   $sc50._$acceptPArgs(modulePortStatus.charAt(46));
   break;
  case 51 :
   $sc51._$acceptPArgs(modulePortStatus.charAt(47));
   break;
  case 52 :
   $sc52._$acceptPArgs(modulePortStatus.charAt(48));
   break;
  // attr must already be set by m$evalPAttrs, because it is read here.
  case 53 :
   $sc53._$acceptPArgs(retStatus(attr));
   break;
  }
 }

 /**
  * Turns the octets into a bit string with DUtil and maps its leading bits to a code. A leading
  * '0' gives 0, a leading "100" gives 2, and a leading "11" gives 3.
  */
 int retStatus(byte[] resbyte){
  DUtil dutil = new DUtil(1);
  String resultString = dutil.OctetVal2bitString(resbyte,"");
  // The first bit is '0', so only the first character is read.
  if(resultString.charAt(0)== '0'){
   return 0;  
  }
  else if(resultString.charAt(0) == '1' && resultString.charAt(1) == '0' && resultString.charAt(2) == '0' ){
   return 2;
  }
  else if((resultString.charAt(0) == '1' && resultString.charAt(1) == '1') ){
   return 3;
  }
  // Reached only when the string starts "101", which maps to the same 0 as a leading '0'.
  return 0;
 }
}
