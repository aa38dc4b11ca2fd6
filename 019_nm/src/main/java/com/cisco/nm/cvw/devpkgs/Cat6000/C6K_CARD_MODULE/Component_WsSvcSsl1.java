/*
 * Models one card as a selectable component with a menu. _$acceptCArgs stores the slot number and
 * software info and sets up two shadow objects indexed by that slot. m$evalCAttrs then picks the
 * card image and the interface mapper, and m$evalPAttrs reads a status string. The single
 * status-LED child is set up in m$passCArgs and gets the first character of that string in
 * m$passPArgs, so the string must be read before the LED's arguments are passed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsSvcSsl1 extends ComponentDD implements GeneratedIf {
   private static final boolean isADP = false;
   public Component_WsxStatusLed $sc0;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public SimpleIfMapper ifMapper;
   public int slotNo;
   public int ifIdx0;
   public SwInfo sw_info;
   public String modulePortStatus;
   public int $scBaseIdx;

   public Component_WsSvcSsl1() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      this._isSelectable = true;
      this._hasMenu = true;
   }

   public void _$acceptCArgs(int slotNo, SwInfo swInfo) throws Exception {
      this.slotNo = slotNo;
      this.sw_info = swInfo;
      // $so0 is read only later, in m$evalPAttrs. $so1 is read at once below to fill ifIdx0.
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(this.slotNo));
      this.$so1 = this._dc.createImmediateSO(Dsg.getNext(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(this.slotNo));
      this.ifIdx0 = this.$so1.scalar().intVal();
   }

   protected void m$evalCAttrs() throws Exception {
      this._image = "card/WS-SVC-SSL-1.gif";
      this.ifMapper = Cat6KIfMapper.getIfMapper(this.dc());
   }

   protected MenuDD m$getMenu() throws Exception {
      // Needs sw_info from _$acceptCArgs and ifMapper from m$evalCAttrs; if sw_info is null, this
      // line throws a NullPointerException.
      return new Menu_CardMenu1(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer, this.ifMapper);
   }

   public void _$acceptPArgs() throws Exception {
   }

   protected void m$evalPAttrs() throws Exception {
      this.modulePortStatus = this.$so0.scalar().stringVal();
   }

   protected void m$passCArgs(int scIdx) throws Exception {
      // Offset 0 from $scBaseIdx is the only child. For example, with base 4, scIdx 4 sets up $sc0
      // and every other index does nothing.
      switch(scIdx - this.$scBaseIdx) {
      case 0:
         this.h$initSub(this.$sc0, 30, 50);
         this.$sc0._$acceptCArgs();
      default:
      }
   }

   protected void m$passPArgs(int scIdx) throws Exception {
      switch(scIdx - this.$scBaseIdx) {
      case 0:
         this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
      default:
      }
   }
}
