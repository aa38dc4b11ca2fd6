/*
 * Models a sixteen-port card with a status LED (child 0), sixteen GBIC port children (odd children
 * 1 to 31) and sixteen link LED children (even children 2 to 32). It builds on Component_Wsx6all,
 * takes that class's constants and attributes, then sets its own menu and dialog flags and its
 * card image. The framework passes an absolute child index to m$passCArgs and m$passPArgs. These
 * subtract $scBaseIdx and dispatch on the result, so the C-args and P-args calls must both use the
 * same base. A port child takes the interface mapper, slot, port number and software info. Each
 * LED child takes one character of modulePortStatus.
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

//	Component (Sub Device): V_Wsx6416GbicCard
//
public class Component_V_Wsx6416GbicCard extends Component_Wsx6all
	implements GeneratedIf
{
/**
 * Status LED child at relative index 0; the P-args step gives it character 0 of modulePortStatus.
 */
public Component_WsxStatusLed $sc0;
private static final boolean isADP = false;
/**
 * Port children sit at odd relative indices, so the child at index 2n-1 is told it is port n; here
 * $sc1 is port 1 and $sc31 is port 16.
 */
public Component_V_WsxGbicPort $sc1;
/**
 * Link LED children sit at even relative indices: the LED at index 2n follows port n and reads
 * status character n.
 */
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
public Component_V_WsxGbicPort $sc17;
public Component_WsxLinkLed $sc18;
public Component_V_WsxGbicPort $sc19;
public Component_WsxLinkLed $sc20;
public Component_V_WsxGbicPort $sc21;
public Component_WsxLinkLed $sc22;
public Component_V_WsxGbicPort $sc23;
public Component_WsxLinkLed $sc24;
public Component_V_WsxGbicPort $sc25;
public Component_WsxLinkLed $sc26;
public Component_V_WsxGbicPort $sc27;
public Component_WsxLinkLed $sc28;
public Component_V_WsxGbicPort $sc29;
public Component_WsxLinkLed $sc30;
public Component_V_WsxGbicPort $sc31;
public Component_WsxLinkLed $sc32;
/**
 * Offset subtracted from each incoming child index. An index below it, or more than 32 above it,
 * falls through to the superclass.
 */
public int $scBaseIdx;

/**
 * Sets only the descriptor; every other field stays unset until the framework's init and args
 * calls run.
 */
public Component_V_Wsx6416GbicCard ()
{
  _descriptor = Descriptor._Object;
}

/**
 * Sets both flags after the superclass call, so true wins over any value the superclass gave them.
 */
protected void m$initConsts ()
{ 
  super.m$initConsts ();
  _hasMenu = true;
  _hasDialog = true;
}

/**
 * Only forwards to the superclass, which receives the slot number and software info.
 */
public void _$acceptCArgs (int slotNo, SwInfo swInfo)
  throws Exception
{
  super._$acceptCArgs (slotNo, swInfo);
}

protected void m$evalCAttrs ()
  throws Exception
{
  // The superclass attributes are evaluated first, and the card image assigned next replaces any
  // image they set.
  super.m$evalCAttrs ();
  _image = "card/v_wsx6416gbic.gif";
}

protected MenuDD m$getMenu ()
  throws Exception
{
  // Builds a new menu on each call from the current _dc and slotNo, so no menu instance is kept
  // between calls.
  return new Menu_CardMenu (_dc, slotNo);
}

protected DialogDD m$getDialog ()
  throws Exception
{
  // Reads the version fields of sw_info. That field must be set before a dialog is requested,
  // since a null sw_info throws NullPointerException. The chained i$construct() result is what
  // gets returned.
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
  // Relative index 0 to 32 picks a child. Each case first registers the child with h$initSub, then
  // hands it its construction args.
  switch ($scIdx-$scBaseIdx) {
    case 0:
      h$initSub ($sc0, 16, 36);
      $sc0._$acceptCArgs ();
      break;
    case 1:
      // Port pairs repeat a pattern. The odd-numbered port of a pair gets 45 and the even one gets
      // 19, with both sharing a second value that rises by 67 per pair (97, 164, 231 up to 566).
      h$initSub ($sc1, 45, 97);
      $sc1._$acceptCArgs (ifMapper, slotNo, 1, sw_info);
      break;
    case 2:
      // Each LED uses 9 with its pair's port value plus 9 (after the odd port) or plus 26 (after
      // the even port). For example, pair value 164 gives 173 for $sc6 and 190 for $sc8.
      h$initSub ($sc2, 9, 106);
      $sc2._$acceptCArgs ();
      break;
    case 3:
      h$initSub ($sc3, 19, 97);
      $sc3._$acceptCArgs (ifMapper, slotNo, 2, sw_info);
      break;
    case 4:
      h$initSub ($sc4, 9, 123);
      $sc4._$acceptCArgs ();
      break;
    case 5:
      h$initSub ($sc5, 45, 164);
      $sc5._$acceptCArgs (ifMapper, slotNo, 3, sw_info);
      break;
    case 6:
      h$initSub ($sc6, 9, 173);
      $sc6._$acceptCArgs ();
      break;
    case 7:
      h$initSub ($sc7, 19, 164);
      $sc7._$acceptCArgs (ifMapper, slotNo, 4, sw_info);
      break;
    case 8:
      h$initSub ($sc8, 9, 190);
      $sc8._$acceptCArgs ();
      break;
    case 9:
      h$initSub ($sc9, 45, 231);
      $sc9._$acceptCArgs (ifMapper, slotNo, 5, sw_info);
      break;
    case 10:
      h$initSub ($sc10, 9, 240);
      $sc10._$acceptCArgs ();
      break;
    case 11:
      h$initSub ($sc11, 19, 231);
      $sc11._$acceptCArgs (ifMapper, slotNo, 6, sw_info);
      break;
    case 12:
      h$initSub ($sc12, 9, 257);
      $sc12._$acceptCArgs ();
      break;
    case 13:
      h$initSub ($sc13, 45, 298);
      $sc13._$acceptCArgs (ifMapper, slotNo, 7, sw_info);
      break;
    case 14:
      h$initSub ($sc14, 9, 307);
      $sc14._$acceptCArgs ();
      break;
    case 15:
      h$initSub ($sc15, 19, 298);
      $sc15._$acceptCArgs (ifMapper, slotNo, 8, sw_info);
      break;
    case 16:
      h$initSub ($sc16, 9, 324);
      $sc16._$acceptCArgs ();
      break;
    case 17:
      h$initSub ($sc17, 45, 365);
      $sc17._$acceptCArgs (ifMapper, slotNo, 9, sw_info);
      break;
    case 18:
      h$initSub ($sc18, 9, 374);
      $sc18._$acceptCArgs ();
      break;
    case 19:
      h$initSub ($sc19, 19, 365);
      $sc19._$acceptCArgs (ifMapper, slotNo, 10, sw_info);
      break;
    case 20:
      h$initSub ($sc20, 9, 391);
      $sc20._$acceptCArgs ();
      break;
    case 21:
      h$initSub ($sc21, 45, 432);
      $sc21._$acceptCArgs (ifMapper, slotNo, 11, sw_info);
      break;
    case 22:
      h$initSub ($sc22, 9, 441);
      $sc22._$acceptCArgs ();
      break;
    case 23:
      h$initSub ($sc23, 19, 432);
      $sc23._$acceptCArgs (ifMapper, slotNo, 12, sw_info);
      break;
    case 24:
      h$initSub ($sc24, 9, 458);
      $sc24._$acceptCArgs ();
      break;
    case 25:
      h$initSub ($sc25, 45, 499);
      $sc25._$acceptCArgs (ifMapper, slotNo, 13, sw_info);
      break;
    case 26:
      h$initSub ($sc26, 9, 508);
      $sc26._$acceptCArgs ();
      break;
    case 27:
      h$initSub ($sc27, 19, 499);
      $sc27._$acceptCArgs (ifMapper, slotNo, 14, sw_info);
      break;
    case 28:
      h$initSub ($sc28, 9, 525);
      $sc28._$acceptCArgs ();
      break;
    case 29:
      h$initSub ($sc29, 45, 566);
      $sc29._$acceptCArgs (ifMapper, slotNo, 15, sw_info);
      break;
    case 30:
      h$initSub ($sc30, 9, 575);
      $sc30._$acceptCArgs ();
      break;
    case 31:
      h$initSub ($sc31, 19, 566);
      $sc31._$acceptCArgs (ifMapper, slotNo, 16, sw_info);
      break;
    case 32:
      h$initSub ($sc32, 9, 592);
      $sc32._$acceptCArgs ();
      break;
    default:
      // Relative indices outside 0 to 32, including negative ones, go to the superclass, which may
      // own further children.
      super.m$passCArgs ($scIdx);
  }
}

protected void m$passPArgs (int $scIdx)
  throws Exception
{
  // Same relative index as m$passCArgs. Here LEDs receive a status character while ports take no
  // argument.
  switch ($scIdx-$scBaseIdx) {
    case 0:
      // Status LED
      $sc0._$acceptPArgs(modulePortStatus.charAt(0));
      break;
    case 1:
      // Port children get no status character on this card; only the LEDs read modulePortStatus.
      $sc1._$acceptPArgs();
      break;
    // The LED at relative index 2n reads charAt(n). For example, case 6 reads charAt(3), the
    // character for port 3, which is the port passed number 3 as $sc5.
    case 2:
      // Link LED
      $sc2._$acceptPArgs(modulePortStatus.charAt(1));
      break;
    case 3:
      $sc3._$acceptPArgs();
      break;
    case 4:
      // Link LED
      $sc4._$acceptPArgs(modulePortStatus.charAt(2));
      break;
    case 5:
      $sc5._$acceptPArgs();
      break;
    case 6:
      // Link LED
      $sc6._$acceptPArgs(modulePortStatus.charAt(3));
      break;
    case 7:
      $sc7._$acceptPArgs();
      break;
    case 8:
      // Link LED
      $sc8._$acceptPArgs(modulePortStatus.charAt(4));
      break;
    case 9:
      $sc9._$acceptPArgs();
      break;
    case 10:
      // Link LED
      $sc10._$acceptPArgs(modulePortStatus.charAt(5));
      break;
    case 11:
      $sc11._$acceptPArgs();
      break;
    case 12:
      // Link LED
      $sc12._$acceptPArgs(modulePortStatus.charAt(6));
      break;
    case 13:
      $sc13._$acceptPArgs();
      break;
    case 14:
      // Link LED
      $sc14._$acceptPArgs(modulePortStatus.charAt(7));
      break;
    case 15:
      $sc15._$acceptPArgs();
      break;
    case 16:
      // Link LED
      $sc16._$acceptPArgs(modulePortStatus.charAt(8));
      break;
    case 17:
      $sc17._$acceptPArgs();
      break;
    case 18:
      // Link LED
      $sc18._$acceptPArgs(modulePortStatus.charAt(9));
      break;
    case 19:
      $sc19._$acceptPArgs();
      break;
    case 20:
      // Link LED
      $sc20._$acceptPArgs(modulePortStatus.charAt(10));
      break;
    case 21:
      $sc21._$acceptPArgs();
      break;
    case 22:
      // Link LED
      $sc22._$acceptPArgs(modulePortStatus.charAt(11));
      break;
    case 23:
      $sc23._$acceptPArgs();
      break;
    case 24:
      // Link LED
      $sc24._$acceptPArgs(modulePortStatus.charAt(12));
      break;
    case 25:
      $sc25._$acceptPArgs();
      break;
    case 26:
      // Link LED
      $sc26._$acceptPArgs(modulePortStatus.charAt(13));
      break;
    case 27:
      $sc27._$acceptPArgs();
      break;
    case 28:
      // Link LED
      $sc28._$acceptPArgs(modulePortStatus.charAt(14));
      break;
    case 29:
      $sc29._$acceptPArgs();
      break;
    case 30:
      // Link LED
      $sc30._$acceptPArgs(modulePortStatus.charAt(15));
      break;
    case 31:
      $sc31._$acceptPArgs();
      break;
    // This highest case reads charAt(16), so modulePortStatus must hold at least 17 characters or
    // this throws StringIndexOutOfBoundsException.
    case 32:
      // Link LED
      $sc32._$acceptPArgs(modulePortStatus.charAt(16));
      break;
    default:
      // Indices outside this card's 33 children go to the superclass.
      super.m$passPArgs ($scIdx);
  }
}

}
