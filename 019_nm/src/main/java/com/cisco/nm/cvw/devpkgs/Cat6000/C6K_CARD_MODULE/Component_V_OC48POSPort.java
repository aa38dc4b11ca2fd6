/*
 * Shows the single OC-48 POS port as a selectable component with a port menu, a configuration
 * dialog and a monitor keyed by its interface instance. Setup in _$acceptCArgs records the slot,
 * software info and instance and opens shadow objects on columns 8 and 7 for that instance. Its
 * image is fixed once in m$evalCAttrs, while its status is recomputed on each property pass from
 * those two objects and passed as a single int to the visual made by m$constructVisual.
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

public class Component_V_OC48POSPort extends ComponentDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public int slotNo;
  public int inst;
  public int status;
  public SwInfo sw_info;

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;

  public Component_V_OC48POSPort() {
    _descriptor = Descriptor._Object;
    }

  protected void m$initConsts() {
    _kind  = "posport";
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
    _hasMonitor = true;
  }

  public void _$acceptCArgs(int slot, SwInfo sw_info, int inst) throws Exception {
    this.slotNo = slot;
    this.sw_info = sw_info;
    this.inst = inst;

    // Opens one object per column on the same instance; readStatus combines them, so both must
    // point at one row.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.inst));

  }

  protected void m$evalCAttrs() throws Exception {
    _image = "port/V_OC48-normal.gif";  

  }

  /**
   * Shifts the column-8 value left by two and ORs in the column-7 value: 2 and 2 become 8|2 = 10.
   * The encoding stays unambiguous only while the second value is 0 to 3. Any exception while
   * reading returns -1, so the visual always gets a number.
   */
  private int readStatus(){
     try{            
       return ($so0.scalar().intVal() <<2) | ($so1.scalar().intVal());
     }catch(Exception e){
       return -1;
     }
   }

  protected MenuDD m$getMenu()  throws Exception { return new Menu_IOSPortMenu(_dc,inst); }

  protected DialogDD m$getDialog()  throws Exception { return new Dialog_IOSPortCfg(_dc,inst).i$construct(); }

  protected DialogDD m$getMonitor() throws Exception{ return new Dialog_IOSPortMon(_dc,inst).i$construct(); } 

  public void _$acceptPArgs() throws Exception {}

  protected void m$evalPAttrs() throws Exception {

     // The result may be -1 when a read fails; the visual receives that value unchanged.
     status = readStatus();    

  }

  protected void m$passPArgs() throws Exception
  {
     _visual.m$acceptPArgs(status);  
     
  }

  public void m$constructVisual(){
    _visual = new VisualDD(this, Visual_V_OC48POSPortVisual.descr);
  }
 
}
