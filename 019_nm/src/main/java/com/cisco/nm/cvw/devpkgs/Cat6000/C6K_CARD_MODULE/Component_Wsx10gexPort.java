/*
 * Represents one selectable, draggable port with a menu, a configuration dialog and a monitor
 * dialog. _$acceptCArgs stores the interface mapper, slot, port and software info, which the three
 * factory methods hand to the menu and dialogs they build. _$acceptPArgs stores a state integer,
 * and m$passPArgs forwards it to the visual created by m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_PortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_PortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_PortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;

public class Component_Wsx10gexPort extends ComponentDD implements GeneratedIf {
   private static final boolean isADP = false;
   public AbstractIfMapper ifMapper;
   public int slotNo;
   public int portNo;
   public SwInfo sw_info;
   public int state;
   public int $scBaseIdx;

   public Component_Wsx10gexPort() {
      this._descriptor = Descriptor._Object;
   }

   protected void m$initConsts() {
      this._kind = "port";
      this._isSelectable = true;
      this._isDragable = true;
      this._hasMenu = true;
      this._hasDialog = true;
      this._hasMonitor = true;
   }

   public void _$acceptCArgs(AbstractIfMapper ifMapper, int slotNo, int portNo, SwInfo swInfo) throws Exception {
      this.ifMapper = ifMapper;
      this.slotNo = slotNo;
      this.portNo = portNo;
      this.sw_info = swInfo;
   }

   protected void m$evalCAttrs() throws Exception {
      this._image = "port/10gig/metro10gex4-brown.gif";
   }

   protected MenuDD m$getMenu() throws Exception {
      // The menu gets only the slot and port. The configuration dialog also gets ifMapper, and the
      // monitor also gets sw_info.
      return new Menu_PortMenu(this._dc, this.slotNo, this.portNo);
   }

   protected DialogDD m$getDialog() throws Exception {
      return new Dialog_PortCfg(this._dc, this.ifMapper, this.slotNo, this.portNo).i$construct();
   }

   protected DialogDD m$getMonitor() throws Exception {
      return new Dialog_PortMon(this._dc, this.slotNo, this.portNo, this.sw_info).i$construct();
   }

   public void _$acceptPArgs(int state) throws Exception {
      this.state = state;
   }

   protected void m$passPArgs() throws Exception {
      // _visual is assigned in m$constructVisual and must exist before this call, which passes the
      // state last given to _$acceptPArgs.
      this._visual.m$acceptPArgs(this.state);
   }

   public void m$constructVisual() {
      this._visual = new VisualDD(this, Visual_Wsx10gexPortVisual.descr);
   }
}
