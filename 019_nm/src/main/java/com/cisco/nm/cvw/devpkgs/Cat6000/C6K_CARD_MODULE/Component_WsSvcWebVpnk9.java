/*
 * Extends the generic card component with a status LED, a card menu and a configuration dialog.
 * Each lifecycle method first runs the superclass step and then adds its own. _$acceptCArgs
 * creates two slot-indexed shadow objects and gets the interface mapper, and m$evalPAttrs reads
 * the status string. m$passCArgs and m$passPArgs handle the LED at offset 0 and hand every other
 * index to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsSvcWebVpnk9 extends Component_Wsx6all implements GeneratedIf {
   private static final boolean isADP = false;
   public Component_WsxStatusLed $sc0;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   /**
    * The ifMapper and modulePortStatus declared here are separate from the same-named inherited
    * fields, so superclass code does not see the values this class stores in them.
    */
   public SimpleIfMapper ifMapper;
   public int ifIdx0;
   public String modulePortStatus;
   public int $scBaseIdx;

   public Component_WsSvcWebVpnk9() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      super.m$initConsts();
      this._isSelectable = true;
      this._hasMenu = true;
      this._hasDialog = true;
   }

   public void _$acceptCArgs(int slotNo, SwInfo swInfo) throws Exception {
      super._$acceptCArgs(slotNo, swInfo);
      // slotNo and sw_info here are the inherited values set by super._$acceptCArgs, so that call
      // must come first.
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(this.slotNo));
      this.$so1 = this._dc.createImmediateSO(Dsg.getNext(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(this.slotNo));
      this.ifIdx0 = this.$so1.scalar().intVal();
      this.ifMapper = Cat6KIfMapper.getIfMapper(this.dc());
   }

   protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();
      this._image = "card/wssvcwebvpnk9.gif";
   }

   protected MenuDD m$getMenu() throws Exception {
      return new Menu_CardMenu(this._dc, this.slotNo);
   }

   protected DialogDD m$getDialog() throws Exception {
      return new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer).i$construct();
   }

   public void _$acceptPArgs() throws Exception {
      super._$acceptPArgs();
   }

   protected void m$evalPAttrs() throws Exception {
      super.m$evalPAttrs();
      this.modulePortStatus = this.$so0.scalar().stringVal();
   }

   protected void m$passCArgs(int scIdx) throws Exception {
      // For example, with base 2, scIdx 2 sets up $sc0 and scIdx 3 goes to super.m$passCArgs.
      switch(scIdx - this.$scBaseIdx) {
      case 0:
         this.h$initSub(this.$sc0, 39, 55);
         this.$sc0._$acceptCArgs();
         break;
      default:
         super.m$passCArgs(scIdx);
      }
   }

   protected void m$passPArgs(int scIdx) throws Exception {
      switch(scIdx - this.$scBaseIdx) {
      case 0:
         // Reads this class's own modulePortStatus, filled in m$evalPAttrs; an empty string makes
         // charAt(0) throw StringIndexOutOfBoundsException.
         this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
         break;
      default:
         super.m$passPArgs(scIdx);
      }
   }
}
