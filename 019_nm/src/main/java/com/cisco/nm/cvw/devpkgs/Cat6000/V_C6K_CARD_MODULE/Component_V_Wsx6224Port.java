/*
 * Models one port of a card view. _$acceptCArgs stores the interface mapper, slot, port number and
 * switch info, and the menu, configuration dialog and monitor dialog are built from them.
 * _$acceptPArgs stores a status that m$passPArgs forwards to the visual made by m$constructVisual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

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



public class Component_V_Wsx6224Port extends ComponentDD implements GeneratedIf
{
  private static final boolean isADP=false;

  public AbstractIfMapper ifMapper;
  public int  slotNo;
  public int  portNo;
  public int status;
  public SwInfo sw_info;

  public int $scBaseIdx;

  public Component_V_Wsx6224Port()
  {
     _descriptor = Descriptor._Object;
       
  }



  protected void m$initConsts(){ 
     _kind = "port";
     _isSelectable = true;
     _isDragable = true;
     _hasMenu = true;
     _hasDialog = true;
     _hasMonitor = true;
   }

  /**
   * Must run before m$getMenu, m$getDialog or m$getMonitor, which read these fields; until then
   * slotNo and portNo are 0 and the references are null.
   */
  public void _$acceptCArgs(AbstractIfMapper ifMapper, int slotNo, int portNo, SwInfo sw_info)
  throws Exception
  {
    this.ifMapper=ifMapper;
    this.slotNo=slotNo;
    this.portNo=portNo;
    this.sw_info=sw_info;
  }

  protected void m$evalCAttrs()
  throws Exception
  {
    // The image is fixed, so status reaches the display only through the visual.
    _image = "port/e100BaseF/V_e100BaseF-white.gif";
  }

  protected MenuDD m$getMenu()
  throws Exception
  {
    return new Menu_PortMenu(_dc, slotNo,portNo);
  }

  protected DialogDD m$getDialog()
  throws Exception
  {
    return new Dialog_PortCfg(_dc, ifMapper, slotNo, portNo).i$construct();
  }

  protected DialogDD m$getMonitor()
  throws Exception
  {
    return new Dialog_PortMon(_dc, slotNo, portNo, sw_info).i$construct();
  }

  public void _$acceptPArgs(int status)
  throws Exception
  {
    // The card passes a char from its status string here, so this int holds the character code:
    // '1' arrives as 49.
    this.status=status;
  }

  protected void m$passPArgs()
  throws Exception
  {
    // _visual is set only by m$constructVisual, so that must run first or this throws
    // NullPointerException.
    _visual.m$acceptPArgs(status);
  }

  public void m$constructVisual()
  {
    _visual=new VisualDD(this,Visual_V_Wsx6224PortVisual.descr);   
  }

}
