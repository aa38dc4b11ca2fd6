/*
 * Models a sixteen-port card for the device view. It sets the card image, menu and configuration
 * dialog, and wires thirty-three children: one status LED, then sixteen port and link-LED pairs.
 * m$passCArgs and m$passPArgs subtract $scBaseIdx from a child index. They configure the matching
 * child or defer indices outside 0..32 to the parent class. Ports are built from slotNo, ifMapper,
 * a port number and sw_info. LEDs read one character each of modulePortStatus. Ports are placed
 * two per column, so consecutive port numbers share the first h$initSub value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6416GbicCard extends Component_Wsx6all implements GeneratedIf {
   private static final boolean isADP = false;
   /**
    * Child 0 is the status LED. Odd children $sc1 to $sc31 are ports 1 to 16, and each even child
    * is the link LED of the port before it.
    */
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
    * Local child = $scIdx - $scBaseIdx. With a base of 4, index 23 gives case 19, which is port
    * 10. Any result outside 0..32 goes to the parent.
    */
   public int $scBaseIdx;

   public Component_Wsx6416GbicCard() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      super.m$initConsts();
      // Set after the parent's constants, so they override its choice; they match the m$getMenu
      // and m$getDialog overrides.
      this._hasMenu = true;
      this._hasDialog = true;
   }

   public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
      // Adds nothing to the parent; the children receive slotNo and sw_info later in m$passCArgs.
      super._$acceptCArgs(p$slotNo, p$sw_info);
   }

   protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();
      // Assigned after the parent's evaluation so this card's picture replaces any image the
      // parent assigned.
      this._image = "card/wsx6416gbic.gif";
   }

   protected MenuDD m$getMenu() throws Exception {
      // A fresh menu bound to this slot is built on each call.
      return new Menu_CardMenu(this._dc, this.slotNo);
   }

   protected DialogDD m$getDialog() throws Exception {
      // hiVer and loVer are read from sw_info, so sw_info must be non-null when the dialog is
      // requested or a NullPointerException results.
      return new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer).i$construct();
   }

   public void _$acceptPArgs() throws Exception {
      super._$acceptPArgs();
   }

   /**
    * Each case calls h$initSub with the child and two numbers before giving the child its
    * arguments. Ports come in column pairs with the same first number: the lower port uses 14 and
    * the higher uses 40. Columns go 98, 165, 232 and so on up to 567, 67 apart. The two LEDs of a
    * column use 63, at 10 and 25 past the column value; column 165 gives LEDs at 175 and 190.
    */
   protected void m$passCArgs(int $scIdx) throws Exception {
      switch($scIdx - this.$scBaseIdx) {
      default:
         super.m$passCArgs($scIdx);
         break;
      case 0:
         // The status LED here uses 55, not the 50 used on the eight-port cards.
         this.h$initSub(this.$sc0, 36, 55);
         this.$sc0._$acceptCArgs();
         break;
      case 1:
         this.h$initSub(this.$sc1, 98, 14);
         // The port number passed is (case + 1) / 2, so case 1 is port 1 and case 31 is port 16.
         this.$sc1._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
         break;
      case 2:
         this.h$initSub(this.$sc2, 108, 63);
         this.$sc2._$acceptCArgs();
         break;
      case 3:
         // Same column as port 1, but at 40 instead of 14, giving the second port of the pair.
         this.h$initSub(this.$sc3, 98, 40);
         this.$sc3._$acceptCArgs(this.ifMapper, this.slotNo, 2, this.sw_info);
         break;
      case 4:
         this.h$initSub(this.$sc4, 123, 63);
         this.$sc4._$acceptCArgs();
         break;
      case 5:
         this.h$initSub(this.$sc5, 165, 14);
         this.$sc5._$acceptCArgs(this.ifMapper, this.slotNo, 3, this.sw_info);
         break;
      case 6:
         this.h$initSub(this.$sc6, 175, 63);
         this.$sc6._$acceptCArgs();
         break;
      case 7:
         this.h$initSub(this.$sc7, 165, 40);
         this.$sc7._$acceptCArgs(this.ifMapper, this.slotNo, 4, this.sw_info);
         break;
      case 8:
         this.h$initSub(this.$sc8, 190, 63);
         this.$sc8._$acceptCArgs();
         break;
      case 9:
         this.h$initSub(this.$sc9, 232, 14);
         this.$sc9._$acceptCArgs(this.ifMapper, this.slotNo, 5, this.sw_info);
         break;
      case 10:
         this.h$initSub(this.$sc10, 242, 63);
         this.$sc10._$acceptCArgs();
         break;
      case 11:
         this.h$initSub(this.$sc11, 232, 40);
         this.$sc11._$acceptCArgs(this.ifMapper, this.slotNo, 6, this.sw_info);
         break;
      case 12:
         this.h$initSub(this.$sc12, 257, 63);
         this.$sc12._$acceptCArgs();
         break;
      case 13:
         this.h$initSub(this.$sc13, 299, 14);
         this.$sc13._$acceptCArgs(this.ifMapper, this.slotNo, 7, this.sw_info);
         break;
      case 14:
         this.h$initSub(this.$sc14, 309, 63);
         this.$sc14._$acceptCArgs();
         break;
      case 15:
         this.h$initSub(this.$sc15, 299, 40);
         this.$sc15._$acceptCArgs(this.ifMapper, this.slotNo, 8, this.sw_info);
         break;
      case 16:
         this.h$initSub(this.$sc16, 324, 63);
         this.$sc16._$acceptCArgs();
         break;
      case 17:
         // Fifth column: ports 9 and 10 both use 366, and their LEDs use 376 and 391.
         this.h$initSub(this.$sc17, 366, 14);
         this.$sc17._$acceptCArgs(this.ifMapper, this.slotNo, 9, this.sw_info);
         break;
      case 18:
         this.h$initSub(this.$sc18, 376, 63);
         this.$sc18._$acceptCArgs();
         break;
      case 19:
         this.h$initSub(this.$sc19, 366, 40);
         this.$sc19._$acceptCArgs(this.ifMapper, this.slotNo, 10, this.sw_info);
         break;
      case 20:
         this.h$initSub(this.$sc20, 391, 63);
         this.$sc20._$acceptCArgs();
         break;
      case 21:
         this.h$initSub(this.$sc21, 433, 14);
         this.$sc21._$acceptCArgs(this.ifMapper, this.slotNo, 11, this.sw_info);
         break;
      case 22:
         this.h$initSub(this.$sc22, 443, 63);
         this.$sc22._$acceptCArgs();
         break;
      case 23:
         this.h$initSub(this.$sc23, 433, 40);
         this.$sc23._$acceptCArgs(this.ifMapper, this.slotNo, 12, this.sw_info);
         break;
      case 24:
         this.h$initSub(this.$sc24, 458, 63);
         this.$sc24._$acceptCArgs();
         break;
      case 25:
         this.h$initSub(this.$sc25, 500, 14);
         this.$sc25._$acceptCArgs(this.ifMapper, this.slotNo, 13, this.sw_info);
         break;
      case 26:
         this.h$initSub(this.$sc26, 510, 63);
         this.$sc26._$acceptCArgs();
         break;
      case 27:
         this.h$initSub(this.$sc27, 500, 40);
         this.$sc27._$acceptCArgs(this.ifMapper, this.slotNo, 14, this.sw_info);
         break;
      case 28:
         this.h$initSub(this.$sc28, 525, 63);
         this.$sc28._$acceptCArgs();
         break;
      case 29:
         this.h$initSub(this.$sc29, 567, 14);
         this.$sc29._$acceptCArgs(this.ifMapper, this.slotNo, 15, this.sw_info);
         break;
      case 30:
         this.h$initSub(this.$sc30, 577, 63);
         this.$sc30._$acceptCArgs();
         break;
      case 31:
         this.h$initSub(this.$sc31, 567, 40);
         this.$sc31._$acceptCArgs(this.ifMapper, this.slotNo, 16, this.sw_info);
         break;
      case 32:
         // The last case has no break, which behaves the same since it ends the switch.
         this.h$initSub(this.$sc32, 592, 63);
         this.$sc32._$acceptCArgs();
      }

   }

   /**
    * LED children take one status character each. The status LED reads index 0, and the LED in
    * case 2k reads index k, so case 20 reads index 10, the LED after port 10. Port children take
    * no run-time argument. modulePortStatus must hold at least seventeen characters, or charAt
    * throws StringIndexOutOfBoundsException.
    */
   protected void m$passPArgs(int $scIdx) throws Exception {
      switch($scIdx - this.$scBaseIdx) {
      default:
         super.m$passPArgs($scIdx);
         break;
      case 0:
         this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
         break;
      case 1:
         this.$sc1._$acceptPArgs();
         break;
      case 2:
         this.$sc2._$acceptPArgs(this.modulePortStatus.charAt(1));
         break;
      case 3:
         this.$sc3._$acceptPArgs();
         break;
      case 4:
         this.$sc4._$acceptPArgs(this.modulePortStatus.charAt(2));
         break;
      case 5:
         this.$sc5._$acceptPArgs();
         break;
      case 6:
         this.$sc6._$acceptPArgs(this.modulePortStatus.charAt(3));
         break;
      case 7:
         this.$sc7._$acceptPArgs();
         break;
      case 8:
         this.$sc8._$acceptPArgs(this.modulePortStatus.charAt(4));
         break;
      case 9:
         this.$sc9._$acceptPArgs();
         break;
      case 10:
         this.$sc10._$acceptPArgs(this.modulePortStatus.charAt(5));
         break;
      case 11:
         this.$sc11._$acceptPArgs();
         break;
      case 12:
         this.$sc12._$acceptPArgs(this.modulePortStatus.charAt(6));
         break;
      case 13:
         this.$sc13._$acceptPArgs();
         break;
      case 14:
         this.$sc14._$acceptPArgs(this.modulePortStatus.charAt(7));
         break;
      case 15:
         this.$sc15._$acceptPArgs();
         break;
      case 16:
         this.$sc16._$acceptPArgs(this.modulePortStatus.charAt(8));
         break;
      case 17:
         this.$sc17._$acceptPArgs();
         break;
      case 18:
         this.$sc18._$acceptPArgs(this.modulePortStatus.charAt(9));
         break;
      case 19:
         this.$sc19._$acceptPArgs();
         break;
      case 20:
         this.$sc20._$acceptPArgs(this.modulePortStatus.charAt(10));
         break;
      case 21:
         this.$sc21._$acceptPArgs();
         break;
      case 22:
         this.$sc22._$acceptPArgs(this.modulePortStatus.charAt(11));
         break;
      case 23:
         this.$sc23._$acceptPArgs();
         break;
      case 24:
         this.$sc24._$acceptPArgs(this.modulePortStatus.charAt(12));
         break;
      case 25:
         this.$sc25._$acceptPArgs();
         break;
      case 26:
         this.$sc26._$acceptPArgs(this.modulePortStatus.charAt(13));
         break;
      case 27:
         this.$sc27._$acceptPArgs();
         break;
      case 28:
         this.$sc28._$acceptPArgs(this.modulePortStatus.charAt(14));
         break;
      case 29:
         this.$sc29._$acceptPArgs();
         break;
      case 30:
         this.$sc30._$acceptPArgs(this.modulePortStatus.charAt(15));
         break;
      case 31:
         this.$sc31._$acceptPArgs();
         break;
      case 32:
         // Index 16 is the highest read, for the LED after port 16.
         this.$sc32._$acceptPArgs(this.modulePortStatus.charAt(16));
      }

   }
}
