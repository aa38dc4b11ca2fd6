/*
 * Describes one card model as a component tree: it keeps the behaviour of Component_Wsx6all and
 * adds its own image, a card menu, a configuration dialog and 49 LED children. Construction runs
 * in two passes keyed by a child index relative to $scBaseIdx. m$passCArgs places each child and
 * hands it construction arguments, and m$passPArgs later hands each child one character of
 * modulePortStatus. Offset 0 is a status LED and offsets 1 to 48 are link LEDs whose port number
 * equals the offset; every other index goes to the superclass so its own children are still
 * handled.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * slotNo, sw_info, ifMapper and modulePortStatus are not declared here and come from the
 * superclass chain; the lifecycle overrides call their superclass version first, or fall back to
 * it, so that inherited state is still set up.
 */
public class Component_Wsx6548rj21 extends Component_Wsx6all implements GeneratedIf {
    private static final boolean isADP = false;


    public Component_Wsx6548rj21() {
        _descriptor = Descriptor._Object;
    }

    /**
     * Set after the superclass constants so these values replace whatever it chose; they pair with
     * m$getMenu and m$getDialog below.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
     }

    // c-args initialization

    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)throws Exception {
        super._$acceptCArgs(p$slotNo, p$sw_info);
    }

    protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();
      // Assigned after super.m$evalCAttrs so this card's picture replaces any image the superclass
      // sets.
      _image = "card/wsx6548rj21.gif";
    }

    protected MenuDD m$getMenu() throws Exception {
        // A new menu object is built on each call, bound to this card's slot.
        return new Menu_CardMenu(_dc, slotNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        // sw_info must be non-null here, because its hiVer and loVer fields are read directly.
        // They are passed with the slot into the dialog, which i$construct builds before it is
        // returned.
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    // p-args

    public void _$acceptPArgs() throws Exception {
      // Only forwards to the superclass; the per-child p-arg work happens in m$passPArgs below.
      super._$acceptPArgs();
    }

    // component construction

    protected void m$passCArgs(int m$cIdx) throws Exception {
      // m$cIdx is an absolute child index, and subtracting $scBaseIdx gives this class's own
      // offset. Each case places one child with h$initSub and two integer values, then passes its
      // construction arguments. For link LED n the first value is 58 + 10*(n-1) + 25*((n-1)/12),
      // using integer division, and the second is always 64. Port 1 gives 58, port 12 gives 168,
      // port 13 jumps to 203 and port 48 gives 603.
      switch (m$cIdx - $scBaseIdx) {
        case 0:
          // The status LED takes no construction arguments and is the only child placed with the
          // values 32 and 65.
          h$initSub($sc0, 32, 65);
          $sc0._$acceptCArgs();
          break;
        case 1:
          h$initSub($sc1, 58, 64);
          // Each link LED gets the interface mapper, the slot, its port number (equal to the case
          // offset) and the software info.
          $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
          break;
        case 2:
          h$initSub($sc2, 68, 64);
          $sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
          break;
        case 3:
          h$initSub($sc3, 78, 64);
          $sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
          break;
        case 4:
          h$initSub($sc4, 88, 64);
          $sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
          break;
        case 5:
          h$initSub($sc5, 98, 64);
          $sc5._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
          break;
        case 6:
          h$initSub($sc6, 108, 64);
          $sc6._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
          break;
        case 7:
          h$initSub($sc7, 118, 64);
          $sc7._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
          break;
        case 8:
          h$initSub($sc8, 128, 64);
          $sc8._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
          break;
        case 9:
          h$initSub($sc9, 138, 64);
          $sc9._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
          break;
        case 10:
          h$initSub($sc10, 148, 64);
          $sc10._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
          break;
        case 11:
          h$initSub($sc11, 158, 64);
          $sc11._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
          break;
        case 12:
          h$initSub($sc12, 168, 64);
          $sc12._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
          break;
        case 13:
          // Start of the second group of twelve ports: the first value jumps by 35 instead of 10.
          h$initSub($sc13, 203, 64);
          $sc13._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
          break;
        case 14:
          h$initSub($sc14, 213, 64);
          $sc14._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
          break;
        case 15:
          h$initSub($sc15, 223, 64);
          $sc15._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
          break;
        case 16:
          h$initSub($sc16, 233, 64);
          $sc16._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
          break;
        case 17:
          h$initSub($sc17, 243, 64);
          $sc17._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
          break;
        case 18:
          h$initSub($sc18, 253, 64);
          $sc18._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
          break;
        case 19:
          h$initSub($sc19, 263, 64);
          $sc19._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
          break;
        case 20:
          h$initSub($sc20, 273, 64);
          $sc20._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
          break;
        case 21:
          h$initSub($sc21, 283, 64);
          $sc21._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
          break;
        case 22:
          h$initSub($sc22, 293, 64);
          $sc22._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
          break;
        case 23:
          h$initSub($sc23, 303, 64);
          $sc23._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
          break;
        case 24:
          h$initSub($sc24, 313, 64);
          $sc24._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
          break;
        case 25:
          // Third group of twelve starts here, again 35 past the previous port.
          h$initSub($sc25, 348, 64);
          $sc25._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
          break;
        case 26:
          h$initSub($sc26, 358, 64);
          $sc26._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
          break;
        case 27:
          h$initSub($sc27, 368, 64);
          $sc27._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
          break;
        case 28:
          h$initSub($sc28, 378, 64);
          $sc28._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
          break;
        case 29:
          h$initSub($sc29, 388, 64);
          $sc29._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
          break;
        case 30:
          h$initSub($sc30, 398, 64);
          $sc30._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
          break;
        case 31:
          h$initSub($sc31, 408, 64);
          $sc31._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
          break;
        case 32:
          h$initSub($sc32, 418, 64);
          $sc32._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
          break;
        case 33:
          h$initSub($sc33, 428, 64);
          $sc33._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
          break;
        case 34:
          h$initSub($sc34, 438, 64);
          $sc34._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
          break;
        case 35:
          h$initSub($sc35, 448, 64);
          $sc35._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
          break;
        case 36:
          h$initSub($sc36, 458, 64);
          $sc36._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
          break;
        case 37:
          // Fourth and last group of twelve, running up to port 48.
          h$initSub($sc37, 493, 64);
          $sc37._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
          break;
        case 38:
          h$initSub($sc38, 503, 64);
          $sc38._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
          break;
        case 39:
          h$initSub($sc39, 513, 64);
          $sc39._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
          break;
        case 40:
          h$initSub($sc40, 523, 64);
          $sc40._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
          break;
        case 41:
          h$initSub($sc41, 533, 64);
          $sc41._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
          break;
        case 42:
          h$initSub($sc42, 543, 64);
          $sc42._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
          break;
        case 43:
          h$initSub($sc43, 553, 64);
          $sc43._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
          break;
        case 44:
          h$initSub($sc44, 563, 64);
          $sc44._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
          break;
        case 45:
          h$initSub($sc45, 573, 64);
          $sc45._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
          break;
        case 46:
          h$initSub($sc46, 583, 64);
          $sc46._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
          break;
        case 47:
          h$initSub($sc47, 593, 64);
          $sc47._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
          break;
        case 48:
          h$initSub($sc48, 603, 64);
          $sc48._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
          break;
        default:
          // Offsets outside 0 to 48, including negative ones from indices below $scBaseIdx, belong
          // to the superclass's children.
          super.m$passCArgs(m$cIdx);
          break;
      }
    }

    /**
     * Base of this class's child numbering. Both switches subtract it, so offsets 0 to 48 from
     * this base map to the fields below and everything else goes to the superclass.
     */
    public int $scBaseIdx;
    
    // component create methods - static subs
    public Component_WsxStatusLed $sc0;
    /**
     * $sc1 to $sc48 each hold one link LED; the number in the name equals both its switch offset
     * and the port number passed to it.
     */
    public Component_WsxTelLinkLed $sc1;
    public Component_WsxTelLinkLed $sc2;
    public Component_WsxTelLinkLed $sc3;
    public Component_WsxTelLinkLed $sc4;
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

    // p-args init

    protected void m$passPArgs(int m$pIdx) throws Exception {
      // Offset k receives modulePortStatus.charAt(k): character 0 drives the status LED and
      // character n drives port n's LED. Once port 48 is reached the string needs at least 49
      // characters, or charAt throws StringIndexOutOfBoundsException. A null string throws
      // NullPointerException at the first case reached.
      switch (m$pIdx - $scBaseIdx) {
        case 0:
          // The status LED reads the first character, so port characters start at index 1 rather
          // than 0.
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
          break;
        case 17:
          $sc17._$acceptPArgs(modulePortStatus.charAt(17));
          break;
        case 18:
          $sc18._$acceptPArgs(modulePortStatus.charAt(18));
          break;
        case 19:
          $sc19._$acceptPArgs(modulePortStatus.charAt(19));
          break;
        case 20:
          $sc20._$acceptPArgs(modulePortStatus.charAt(20));
          break;
        case 21:
          $sc21._$acceptPArgs(modulePortStatus.charAt(21));
          break;
        case 22:
          $sc22._$acceptPArgs(modulePortStatus.charAt(22));
          break;
        case 23:
          $sc23._$acceptPArgs(modulePortStatus.charAt(23));
          break;
        case 24:
          $sc24._$acceptPArgs(modulePortStatus.charAt(24));
          break;
        case 25:
          $sc25._$acceptPArgs(modulePortStatus.charAt(25));
          break;
        case 26:
          $sc26._$acceptPArgs(modulePortStatus.charAt(26));
          break;
        case 27:
          $sc27._$acceptPArgs(modulePortStatus.charAt(27));
          break;
        case 28:
          $sc28._$acceptPArgs(modulePortStatus.charAt(28));
          break;
        case 29:
          $sc29._$acceptPArgs(modulePortStatus.charAt(29));
          break;
        case 30:
          $sc30._$acceptPArgs(modulePortStatus.charAt(30));
          break;
        case 31:
          $sc31._$acceptPArgs(modulePortStatus.charAt(31));
          break;
        case 32:
          $sc32._$acceptPArgs(modulePortStatus.charAt(32));
          break;
        case 33:
          $sc33._$acceptPArgs(modulePortStatus.charAt(33));
          break;
        case 34:
          $sc34._$acceptPArgs(modulePortStatus.charAt(34));
          break;
        case 35:
          $sc35._$acceptPArgs(modulePortStatus.charAt(35));
          break;
        case 36:
          $sc36._$acceptPArgs(modulePortStatus.charAt(36));
          break;
        case 37:
          $sc37._$acceptPArgs(modulePortStatus.charAt(37));
          break;
        case 38:
          $sc38._$acceptPArgs(modulePortStatus.charAt(38));
          break;
        case 39:
          $sc39._$acceptPArgs(modulePortStatus.charAt(39));
          break;
        case 40:
          $sc40._$acceptPArgs(modulePortStatus.charAt(40));
          break;
        case 41:
          $sc41._$acceptPArgs(modulePortStatus.charAt(41));
          break;
        case 42:
          $sc42._$acceptPArgs(modulePortStatus.charAt(42));
          break;
        case 43:
          $sc43._$acceptPArgs(modulePortStatus.charAt(43));
          break;
        case 44:
          $sc44._$acceptPArgs(modulePortStatus.charAt(44));
          break;
        case 45:
          $sc45._$acceptPArgs(modulePortStatus.charAt(45));
          break;
        case 46:
          $sc46._$acceptPArgs(modulePortStatus.charAt(46));
          break;
        case 47:
          $sc47._$acceptPArgs(modulePortStatus.charAt(47));
          break;
        case 48:
          // Last link LED; reading index 48 is what sets the 49-character minimum for
          // modulePortStatus.
          $sc48._$acceptPArgs(modulePortStatus.charAt(48));
          break;
        default:
          // Indices that are not this class's children are resolved by the superclass, matching
          // the default branch in m$passCArgs.
          super.m$passPArgs(m$pIdx);
          break;
      }
    }

}
