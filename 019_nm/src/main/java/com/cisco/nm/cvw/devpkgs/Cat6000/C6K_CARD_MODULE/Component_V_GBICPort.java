/*
 * Renders a selectable GBIC port that offers a menu, a configuration dialog and a monitor, each
 * opened for the interface instance this component receives. The slot, software info and instance
 * arrive together through _$acceptCArgs, which also creates the two shadow objects this component
 * polls. Each property evaluation turns those two readings into a single status code, and the code
 * is forwarded unchanged to the visual created in m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG.Dialog_IOSPortCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Menu_IOSPortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR.Dialog_IOSPortMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_GBICPort extends ComponentDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public int slotNo;
  public int inst;
  public int status;
  public SwInfo sw_info;

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;

  public Component_V_GBICPort() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _kind  = "gbicport";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
    _hasMonitor = true;
  }

  public void _$acceptCArgs(int slot, SwInfo sw_info, int inst) throws Exception {
    this.slotNo = slot;
    this.sw_info = sw_info;
    this.inst = inst;

    // Both objects use the same instance, so the two readings combined later always describe one
    // interface row.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.inst));
  }

  protected void m$evalCAttrs() throws Exception {
	_image = "port/GBIC/V_GBIC-empty.gif";
  }

  /**
   * Example: a first reading of 1 and a second of 2 produce (1<<2)|2 = 6; the shift keeps the
   * first value out of the two low bits as long as the second stays under 4. A failed read or a
   * null field returns -1 rather than throwing.
   */
  private int readStatus(){
    try{
      return ($so0.scalar().intVal()<<2) | ($so1.scalar().intVal());
	}catch(Exception e){
	  return -1;
    }
  }

  protected MenuDD m$getMenu()  throws Exception { return new Menu_IOSPortMenu(_dc,inst); }

  protected DialogDD m$getDialog()  throws Exception { return new Dialog_IOSPortCfg(_dc,inst).i$construct(); }

  protected DialogDD m$getMonitor()  throws Exception { return new Dialog_IOSPortMon (_dc,inst).i$construct(); }

  public void _$acceptPArgs() throws Exception {}

  protected void m$evalPAttrs() throws Exception {

    // Refreshes status on each property pass, so the visual receives a value no older than the
    // latest pass.
    status = readStatus();

  }

  protected void m$passPArgs() throws Exception
  {
	// Relies on m$constructVisual having set _visual earlier; if it has not, this call throws a
	// NullPointerException.
	_visual.m$acceptPArgs(status);

  }

  public void m$constructVisual(){
    _visual = new VisualDD(this, Visual_V_GBICPortVisual.descr);
  }
}
