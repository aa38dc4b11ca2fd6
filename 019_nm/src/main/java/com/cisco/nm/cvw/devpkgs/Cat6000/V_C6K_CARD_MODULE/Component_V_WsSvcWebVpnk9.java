/*
 * Draws a Cat6000 card module from ComponentDD alone, giving it a card menu and one status LED
 * child. Construction stores the slot and software info, binds a status shadow object and reads
 * the first interface index immediately. Attribute evaluation sets the image and ifMapper. Each
 * poll copies the status string into modulePortStatus, and m$passPArgs forwards its first
 * character to the LED. Only offset 0 from $scBaseIdx is handled in either pass method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Cat6KIfMapper;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_WsSvcWebVpnk9 extends ComponentDD implements GeneratedIf {
  private static final boolean isADP = false;
// -------------------
// Component State
// ------------------
/*
**  mib attribs to be discovered
*/
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
/*
**  construction args
*/
  public int slotNo;
  public SwInfo sw_info;
/*
**  viewchild stubs
*/   
  public Component_WsxStatusLed $sc0;

//
// Data Discovery Methods
//
  public String modulePortStatus;

//
// Display
//
  public int ifIdx0;
  public SimpleIfMapper ifMapper;
  public int $scBaseIdx;

//
// Initialization Methods
//
  public Component_V_WsSvcWebVpnk9() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    _isSelectable = true;
    _hasMenu = true;
  }
  public void _$acceptCArgs(int slotNo, SwInfo sw_info)
      throws Exception
  {
    this.slotNo = slotNo;
    this.sw_info = sw_info;
    // Read later, in m$evalPAttrs, and not during construction like $so1.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));
    // first interface index of the slot, read right away
    $so1 = _dc.createImmediateSO(Dsg.getNext(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo));
    ifIdx0 = $so1.scalar().intVal();
  }


  protected void m$evalCAttrs()
      throws Exception
  {
    _image = "card/V_wssvcwebvpnk9.gif";
           // The menu built in m$getMenu takes this mapper, so attribute evaluation has to come
           // before the menu is requested.
           ifMapper = 
      Cat6KIfMapper.getIfMapper(dc());
  }



  protected MenuDD m$getMenu()
      throws Exception
  {
    // sw_info supplies the hiVer/loVer pair, so it must be non-null by the time the menu is built.
    return new Menu_CardMenu1(_dc,slotNo,sw_info.hiVer,
             sw_info.loVer,ifMapper);
  }

//
// Data Discovery Methods
//
  public void _$acceptPArgs()
      throws Exception
  {
  }

  protected void m$evalPAttrs()
      throws Exception
  {
    // This is the only place modulePortStatus is assigned in this class, and m$passPArgs depends
    // on it.
    modulePortStatus = $so0.scalar().stringVal();
  }

  
  protected void m$passCArgs(int failedIdx)
      throws Exception
  {
    // failedIdx equal to $scBaseIdx sets up and initializes the LED child, and any other value
    // does nothing.
    switch (failedIdx - $scBaseIdx)
    {
      case 0: {
        h$initSub($sc0,18,39);
        $sc0._$acceptCArgs();
        break;
      }
      default: {
        break;
      }
    }
  }


  protected void m$passPArgs(int failedIdx)
      throws Exception
  {
    switch (failedIdx - $scBaseIdx)
    {
      case 0: {
        // With modulePortStatus null (no poll yet) this throws NullPointerException, and with an
        // empty string it throws StringIndexOutOfBoundsException.
        $sc0._$acceptPArgs(modulePortStatus.charAt(0));
        break;
      }
      default: {
        break;
      }
    }
  }
}
