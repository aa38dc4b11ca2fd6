/*
 * Models a sixteen-port card that keeps its children in three blocks: a status LED at relative
 * index 0, MT-RJ port children at 1 to 16 and link LED children at 17 to 32. Like the GBIC card,
 * it layers its menu and dialog flags and its image over Component_Wsx6all. It routes every child
 * call through $scBaseIdx, so construction and P-args dispatch must agree on that base. Unlike
 * that card, each port here also receives its status character. So character n of modulePortStatus
 * goes to port $sc(n) and to LED $sc(16+n).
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

//	Component (Sub Device): V_Wsx6416sxmtCard
//
public class Component_V_Wsx6416sxmtCard extends Component_Wsx6all
	implements GeneratedIf
{
/**
 * Status LED child; gets character 0 of modulePortStatus.
 */
public Component_WsxStatusLed $sc0;
private static final boolean isADP = false;
/**
 * Port children $sc1 to $sc16 carry port numbers 1 to 16, equal to their relative index.
 */
public Component_V_MtRjPort $sc1;
public Component_V_MtRjPort $sc2;
public Component_V_MtRjPort $sc3;
public Component_V_MtRjPort $sc4;
public Component_V_MtRjPort $sc5;
public Component_V_MtRjPort $sc6;
public Component_V_MtRjPort $sc7;
public Component_V_MtRjPort $sc8;
public Component_V_MtRjPort $sc9;
public Component_V_MtRjPort $sc10;
public Component_V_MtRjPort $sc11;
public Component_V_MtRjPort $sc12;
public Component_V_MtRjPort $sc13;
public Component_V_MtRjPort $sc14;
public Component_V_MtRjPort $sc15;
public Component_V_MtRjPort $sc16;
/**
 * Link LED children $sc17 to $sc32; the LED at index 16+n belongs to port n and reads the same
 * status character.
 */
public Component_WsxLinkLed $sc17;
public Component_WsxLinkLed $sc18;
public Component_WsxLinkLed $sc19;
public Component_WsxLinkLed $sc20;
public Component_WsxLinkLed $sc21;
public Component_WsxLinkLed $sc22;
public Component_WsxLinkLed $sc23;
public Component_WsxLinkLed $sc24;
public Component_WsxLinkLed $sc25;
public Component_WsxLinkLed $sc26;
public Component_WsxLinkLed $sc27;
public Component_WsxLinkLed $sc28;
public Component_WsxLinkLed $sc29;
public Component_WsxLinkLed $sc30;
public Component_WsxLinkLed $sc31;
public Component_WsxLinkLed $sc32;
/**
 * Offset subtracted from each incoming child index before dispatch. Results outside 0 to 32 fall
 * back to the superclass.
 */
public int $scBaseIdx;

/**
 * Only the descriptor is set here; children and args arrive later through the framework calls.
 */
public Component_V_Wsx6416sxmtCard ()
{
  _descriptor = Descriptor._Object;
}

/**
 * The flags are assigned after the superclass call, so these true values override any set there.
 */
protected void m$initConsts ()
{ 
  super.m$initConsts ();
  _hasMenu = true;
  _hasDialog = true;
}

/**
 * Delegates unchanged to the superclass with the slot and software info.
 */
public void _$acceptCArgs (int slotNo, SwInfo swInfo)
  throws Exception
{
  super._$acceptCArgs (slotNo, swInfo);
}

protected void m$evalCAttrs ()
  throws Exception
{
  // The superclass attributes come first, so the image assigned next is the one that remains.
  super.m$evalCAttrs ();
  _image = "card/V_wsx6416sxmt.gif";
}

protected MenuDD m$getMenu ()
  throws Exception
{
  // Creates a new menu for the current slot on every request.
  return new Menu_CardMenu (_dc, slotNo);
}

protected DialogDD m$getDialog ()
  throws Exception
{
  // Depends on sw_info being set before the dialog is requested; if it is null, reading hiVer
  // throws NullPointerException. The value returned is the result of i$construct().
  return new Dialog_Wsx6allCfg (_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
}

public void _$acceptPArgs ()
  throws Exception
{
  super._$acceptPArgs ();
}

protected void m$passCArgs (int $scIdx)
  throws Exception
{
  // Relative index selects the child. Every case registers it with h$initSub first and then passes
  // construction args.
  switch ($scIdx-$scBaseIdx) {
    case 0:
      // The status LED is the only child given 21 and 36.
      h$initSub ($sc0, 21, 36);
      $sc0._$acceptCArgs ();
      break;
    case 1:
      // Ports all get 35, with a second value of 104 + 34*(n-1); for example, port 5 gets 104 +
      // 136 = 240.
      h$initSub ($sc1, 35, 104);
      $sc1._$acceptCArgs (ifMapper, slotNo, 1, sw_info);
      break;
    case 2:
      h$initSub ($sc2, 35, 138);
      $sc2._$acceptCArgs (ifMapper, slotNo, 2, sw_info);
      break;
    case 3:
      h$initSub ($sc3, 35, 172);
      $sc3._$acceptCArgs (ifMapper, slotNo, 3, sw_info);
      break;
    case 4:
      h$initSub ($sc4, 35, 206);
      $sc4._$acceptCArgs (ifMapper, slotNo, 4, sw_info);
      break;
    case 5:
      h$initSub ($sc5, 35, 240);
      $sc5._$acceptCArgs (ifMapper, slotNo, 5, sw_info);
      break;
    case 6:
      h$initSub ($sc6, 35, 274);
      $sc6._$acceptCArgs (ifMapper, slotNo, 6, sw_info);
      break;
    case 7:
      h$initSub ($sc7, 35, 308);
      $sc7._$acceptCArgs (ifMapper, slotNo, 7, sw_info);
      break;
    case 8:
      h$initSub ($sc8, 35, 342);
      $sc8._$acceptCArgs (ifMapper, slotNo, 8, sw_info);
      break;
    case 9:
      h$initSub ($sc9, 35, 376);
      $sc9._$acceptCArgs (ifMapper, slotNo, 9, sw_info);
      break;
    case 10:
      h$initSub ($sc10, 35, 410);
      $sc10._$acceptCArgs (ifMapper, slotNo, 10, sw_info);
      break;
    case 11:
      h$initSub ($sc11, 35, 444);
      $sc11._$acceptCArgs (ifMapper, slotNo, 11, sw_info);
      break;
    case 12:
      h$initSub ($sc12, 35, 478);
      $sc12._$acceptCArgs (ifMapper, slotNo, 12, sw_info);
      break;
    case 13:
      h$initSub ($sc13, 35, 512);
      $sc13._$acceptCArgs (ifMapper, slotNo, 13, sw_info);
      break;
    case 14:
      h$initSub ($sc14, 35, 546);
      $sc14._$acceptCArgs (ifMapper, slotNo, 14, sw_info);
      break;
    case 15:
      h$initSub ($sc15, 35, 580);
      $sc15._$acceptCArgs (ifMapper, slotNo, 15, sw_info);
      break;
    case 16:
      h$initSub ($sc16, 35, 614);
      $sc16._$acceptCArgs (ifMapper, slotNo, 16, sw_info);
      break;
    case 17:
      // LEDs all get 24, with a second value 6 above their port's. For example, $sc17 gets 110
      // against port 1's 104, and $sc21 gets 246 against port 5's 240.
      h$initSub ($sc17, 24, 110);
      $sc17._$acceptCArgs ();
      break;
    case 18:
      h$initSub ($sc18, 24, 144);
      $sc18._$acceptCArgs ();
      break;
    case 19:
      h$initSub ($sc19, 24, 178);
      $sc19._$acceptCArgs ();
      break;
    case 20:
      h$initSub ($sc20, 24, 212);
      $sc20._$acceptCArgs ();
      break;
    case 21:
      h$initSub ($sc21, 24, 246);
      $sc21._$acceptCArgs ();
      break;
    case 22:
      h$initSub ($sc22, 24, 280);
      $sc22._$acceptCArgs ();
      break;
    case 23:
      h$initSub ($sc23, 24, 314);
      $sc23._$acceptCArgs ();
      break;
    case 24:
      h$initSub ($sc24, 24, 348);
      $sc24._$acceptCArgs ();
      break;
    case 25:
      h$initSub ($sc25, 24, 382);
      $sc25._$acceptCArgs ();
      break;
    case 26:
      h$initSub ($sc26, 24, 416);
      $sc26._$acceptCArgs ();
      break;
    case 27:
      h$initSub ($sc27, 24, 450);
      $sc27._$acceptCArgs ();
      break;
    case 28:
      h$initSub ($sc28, 24, 484);
      $sc28._$acceptCArgs ();
      break;
    case 29:
      h$initSub ($sc29, 24, 518);
      $sc29._$acceptCArgs ();
      break;
    case 30:
      h$initSub ($sc30, 24, 552);
      $sc30._$acceptCArgs ();
      break;
    case 31:
      h$initSub ($sc31, 24, 586);
      $sc31._$acceptCArgs ();
      break;
    case 32:
      h$initSub ($sc32, 24, 620);
      $sc32._$acceptCArgs ();
      break;
    default:
      // Indices outside this card's 33 children are handled by the superclass.
      super.m$passCArgs ($scIdx);
  }
}

protected void m$passPArgs (int $scIdx)
  throws Exception
{
  // Uses the same relative index as m$passCArgs. Cases 1 to 16 and 17 to 32 read overlapping
  // characters of modulePortStatus.
  switch ($scIdx-$scBaseIdx) {
    case 0:
      // Status LED
      $sc0._$acceptPArgs(modulePortStatus.charAt(0));
      break;
    case 1:
      // Port n reads charAt(n), so port 1 takes character 1 while the status LED takes character
      // 0.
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
      $sc10._$acceptPArgs(modulePortStatus.charAt(10));
      break;
    case 11:
      $sc11._$acceptPArgs(modulePortStatus.charAt(11));
      break;
    case 12:
      $sc12._$acceptPArgs(modulePortStatus.charAt(12));
      break;
    case 13:
      $sc13._$acceptPArgs(modulePortStatus.charAt(13));
      break;
    case 14:
      $sc14._$acceptPArgs(modulePortStatus.charAt(14));
      break;
    case 15:
      $sc15._$acceptPArgs(modulePortStatus.charAt(15));
      break;
    case 16:
      $sc16._$acceptPArgs(modulePortStatus.charAt(16));
      // The last port reads charAt(16), so modulePortStatus needs at least 17 characters or
      // StringIndexOutOfBoundsException is thrown.
      break;
    // From here LED index k reads charAt(k-16). For example, case 21 reads charAt(5), the same
    // character port $sc5 received.
    case 17:
      // Link LED
      $sc17._$acceptPArgs(modulePortStatus.charAt(1));
      break;
    case 18:
      // Link LED
      $sc18._$acceptPArgs(modulePortStatus.charAt(2));
      break;
    case 19:
      // Link LED
      $sc19._$acceptPArgs(modulePortStatus.charAt(3));
      break;
    case 20:
      // Link LED
      $sc20._$acceptPArgs(modulePortStatus.charAt(4));
      break;
    case 21:
      // Link LED
      $sc21._$acceptPArgs(modulePortStatus.charAt(5));
      break;
    case 22:
      // Link LED
      $sc22._$acceptPArgs(modulePortStatus.charAt(6));
      break;
    case 23:
      // Link LED
      $sc23._$acceptPArgs(modulePortStatus.charAt(7));
      break;
    case 24:
      // Link LED
      $sc24._$acceptPArgs(modulePortStatus.charAt(8));
      break;
    case 25:
      // Link LED
      $sc25._$acceptPArgs(modulePortStatus.charAt(9));
      break;
    case 26:
      // Link LED
      $sc26._$acceptPArgs(modulePortStatus.charAt(10));
      break;
    case 27:
      // Link LED
      $sc27._$acceptPArgs(modulePortStatus.charAt(11));
      break;
    case 28:
      // Link LED
      $sc28._$acceptPArgs(modulePortStatus.charAt(12));
      break;
    case 29:
      // Link LED
      $sc29._$acceptPArgs(modulePortStatus.charAt(13));
      break;
    case 30:
      // Link LED
      $sc30._$acceptPArgs(modulePortStatus.charAt(14));
      break;
    case 31:
      // Link LED
      $sc31._$acceptPArgs(modulePortStatus.charAt(15));
      break;
    case 32:
      // Link LED
      $sc32._$acceptPArgs(modulePortStatus.charAt(16));
      break;
    default:
      // Relative indices beyond 32, or below 0, go to the superclass.
      super.m$passPArgs ($scIdx);
  }
}

}
