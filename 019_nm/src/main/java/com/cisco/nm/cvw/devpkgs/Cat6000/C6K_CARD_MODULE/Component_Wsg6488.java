/*
 * Draws one non-selectable submodule card on top of the generic card component, holding a port
 * component and a link LED. Both children are fed the second character of the inherited
 * modulePortStatus, so a string shorter than two characters makes charAt(1) throw.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsg6488 extends Component_Wsx6all implements GeneratedIf {
   private static final boolean isADP = false;
   public Component_Wsx650110gex4Port $sc0;
   public Component_Wsx650xLinkLed $sc1;
   public int $scBaseIdx;

   public Component_Wsg6488() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      super.m$initConsts();
      this._isSelectable = false;
   }

   public void _$acceptCArgs(int slotNo, SwInfo swInfo) throws Exception {
      super._$acceptCArgs(slotNo, swInfo);
   }

   protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();
      this._image = "card/wsg6488.gif";
   }

   public void _$acceptPArgs() throws Exception {
      super._$acceptPArgs();
   }

   protected void m$passCArgs(int scIdx) throws Exception {
      // Offsets 0 and 1 pick the children. For example, with base 5, scIdx 5 sets up $sc0, scIdx 6
      // sets up $sc1, and any other index is handed to super.m$passCArgs.
      switch(scIdx - this.$scBaseIdx) {
      case 0:
         this.h$initSub(this.$sc0, 442, 22);
         // Passes the inherited ifMapper, slotNo and sw_info, with the constant 1, to the port
         // child.
         this.$sc0._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
         break;
      case 1:
         this.h$initSub(this.$sc1, 457, 45);
         this.$sc1._$acceptCArgs();
         break;
      default:
         super.m$passCArgs(scIdx);
      }

   }

   protected void m$passPArgs(int scIdx) throws Exception {
      switch(scIdx - this.$scBaseIdx) {
      case 0:
         this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(1));
         break;
      case 1:
         this.$sc1._$acceptPArgs(this.modulePortStatus.charAt(1));
         break;
      default:
         super.m$passPArgs(scIdx);
      }

   }
}
