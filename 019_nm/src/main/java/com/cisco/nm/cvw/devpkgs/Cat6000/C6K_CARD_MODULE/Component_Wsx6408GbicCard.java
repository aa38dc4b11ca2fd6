/*
 * Builds the device-view model of an eight-port card: it sets the card image, menu and
 * configuration dialog, and wires seventeen children, one status LED followed by eight port and
 * link-LED pairs. m$passCArgs and m$passPArgs both take a child index, subtract $scBaseIdx, and
 * either configure the matching child or pass the index to the parent class. Construction
 * arguments come from slotNo, ifMapper and sw_info. Run-time LED arguments are single characters
 * of modulePortStatus.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6408GbicCard extends Component_Wsx6all implements GeneratedIf {
   private static final boolean isADP = false;
   /**
    * Child 0 is the status LED. Odd children are ports 1 to 8, and each even child is the link LED
    * that follows its port.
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
   /**
    * Local child = $scIdx - $scBaseIdx. With a base of 5, index 7 selects $sc2. Any result outside
    * 0..16, negative ones included, goes to the parent.
    */
   public int $scBaseIdx;

   public Component_Wsx6408GbicCard() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      super.m$initConsts();
      // Both flags are set after the parent's constants, so they override the parent's values for
      // this card.
      this._hasMenu = true;
      this._hasDialog = true;
   }

   public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
      // Adds nothing to the parent; each child gets its own arguments later in m$passCArgs.
      super._$acceptCArgs(p$slotNo, p$sw_info);
   }

   protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();
      // Assigned after the parent's evaluation so this card's picture replaces any image the
      // parent set.
      this._image = "card/wsx6408gbic.gif";
   }

   protected MenuDD m$getMenu() throws Exception {
      return new Menu_CardMenu(this._dc, this.slotNo);
   }

   protected DialogDD m$getDialog() throws Exception {
      // sw_info must be non-null here, or reading hiVer throws a NullPointerException.
      return new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer).i$construct();
   }

   public void _$acceptPArgs() throws Exception {
      super._$acceptPArgs();
   }

   /**
    * Each child goes through h$initSub with two numbers before it receives its arguments. Ports
    * use 40 as the second number and LEDs use 64. The first number steps by 67 per pair. A port
    * case passes port number (case + 1) / 2, so case 7 gives port 4.
    */
   protected void m$passCArgs(int $scIdx) throws Exception {
      switch($scIdx - this.$scBaseIdx) {
      default:
         super.m$passCArgs($scIdx);
         break;
      case 0:
         this.h$initSub(this.$sc0, 36, 50);
         this.$sc0._$acceptCArgs();
         break;
      case 1:
         this.h$initSub(this.$sc1, 98, 40);
         this.$sc1._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
         break;
      case 2:
         this.h$initSub(this.$sc2, 115, 64);
         this.$sc2._$acceptCArgs();
         break;
      case 3:
         this.h$initSub(this.$sc3, 165, 40);
         this.$sc3._$acceptCArgs(this.ifMapper, this.slotNo, 2, this.sw_info);
         break;
      case 4:
         this.h$initSub(this.$sc4, 182, 64);
         this.$sc4._$acceptCArgs();
         break;
      case 5:
         this.h$initSub(this.$sc5, 232, 40);
         this.$sc5._$acceptCArgs(this.ifMapper, this.slotNo, 3, this.sw_info);
         break;
      case 6:
         this.h$initSub(this.$sc6, 249, 64);
         this.$sc6._$acceptCArgs();
         break;
      case 7:
         this.h$initSub(this.$sc7, 299, 40);
         this.$sc7._$acceptCArgs(this.ifMapper, this.slotNo, 4, this.sw_info);
         break;
      case 8:
         this.h$initSub(this.$sc8, 316, 64);
         this.$sc8._$acceptCArgs();
         break;
      case 9:
         this.h$initSub(this.$sc9, 366, 40);
         this.$sc9._$acceptCArgs(this.ifMapper, this.slotNo, 5, this.sw_info);
         break;
      case 10:
         this.h$initSub(this.$sc10, 383, 64);
         this.$sc10._$acceptCArgs();
         break;
      case 11:
         this.h$initSub(this.$sc11, 433, 40);
         this.$sc11._$acceptCArgs(this.ifMapper, this.slotNo, 6, this.sw_info);
         break;
      case 12:
         this.h$initSub(this.$sc12, 450, 64);
         this.$sc12._$acceptCArgs();
         break;
      case 13:
         this.h$initSub(this.$sc13, 500, 40);
         this.$sc13._$acceptCArgs(this.ifMapper, this.slotNo, 7, this.sw_info);
         break;
      case 14:
         this.h$initSub(this.$sc14, 517, 64);
         this.$sc14._$acceptCArgs();
         break;
      case 15:
         this.h$initSub(this.$sc15, 567, 40);
         this.$sc15._$acceptCArgs(this.ifMapper, this.slotNo, 8, this.sw_info);
         break;
      case 16:
         this.h$initSub(this.$sc16, 584, 64);
         this.$sc16._$acceptCArgs();
      }

   }

   /**
    * The LED in case 2k reads modulePortStatus.charAt(k), so case 6 reads index 3, the LED after
    * port 3. The string needs at least nine characters, or charAt throws
    * StringIndexOutOfBoundsException.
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
      }

   }
}
