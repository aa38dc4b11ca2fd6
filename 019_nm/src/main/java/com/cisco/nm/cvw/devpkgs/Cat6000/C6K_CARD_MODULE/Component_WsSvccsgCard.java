/*
 * Extends the generic card component with a status LED and a configuration dialog, and adds no
 * shadow objects or stored arguments of its own. slotNo, sw_info, ifMapper and modulePortStatus
 * all come from the superclass. Its setup steps must therefore run before this class builds the
 * dialog or passes the LED its status character.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsSvccsgCard extends Component_Wsx6all implements GeneratedIf {
   private static final boolean isADP = false;
   public Component_WsxStatusLed $sc0;
   public int $scBaseIdx;

   public Component_WsSvccsgCard() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      super.m$initConsts();
      this._isSelectable = true;
      this._hasDialog = true;
   }

   public void _$acceptCArgs(int slotNo, SwInfo swInfo) throws Exception {
      super._$acceptCArgs(slotNo, swInfo);
   }

   protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();
      this._image = "card/wssvccsg.gif";
   }

   protected DialogDD m$getDialog() throws Exception {
      return new Dialog_WsxnamCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer, this.ifMapper).i$construct();
   }

   public void _$acceptPArgs() throws Exception {
      super._$acceptPArgs();
   }

   protected void m$passCArgs(int scIdx) throws Exception {
      // Offset 0 from $scBaseIdx is the LED. For example, with base 3, scIdx 3 sets up $sc0 and
      // scIdx 4 goes to super.m$passCArgs.
      switch(scIdx - this.$scBaseIdx) {
      case 0:
         this.h$initSub(this.$sc0, 36, 55);
         this.$sc0._$acceptCArgs();
         break;
      default:
         super.m$passCArgs(scIdx);
      }
   }

   protected void m$passPArgs(int scIdx) throws Exception {
      switch(scIdx - this.$scBaseIdx) {
      case 0:
         this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
         break;
      default:
         super.m$passPArgs(scIdx);
      }
   }
}
