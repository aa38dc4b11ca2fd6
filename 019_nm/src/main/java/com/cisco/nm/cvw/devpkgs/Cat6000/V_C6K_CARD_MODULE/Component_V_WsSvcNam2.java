/*
 * Draws a Cat6000 card module on top of Component_Wsx6all. It adds one status LED child, its own
 * image, a card menu and a configuration dialog. Construction and poll arguments go to the
 * superclass first. When m$passCArgs or m$passPArgs gets the index equal to $scBaseIdx, it feeds
 * the LED here and hands every other index back to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_WsxnamCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsSvcNam2 extends Component_Wsx6all implements GeneratedIf {
   private static final boolean isADP = false;
// -------------------
// Component State
// ------------------
/*
**  viewchild stubs
*/
  public Component_WsxStatusLed $sc0;

//
// Data Discovery Methods & internal discovery state
//
   public int $scBaseIdx;

//
// Initialization Methods
//
  public Component_V_WsSvcNam2() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
    // super.m$initConsts() runs first, so these three flags win over whatever the superclass set.
    _isSelectable = true;
    _hasMenu = true;
    _hasDialog = true;
  }

  public void _$acceptCArgs(int slotNo, SwInfo sw_info)
      throws Exception
  {
    super._$acceptCArgs(slotNo, sw_info);
  }

  protected void m$evalCAttrs()
      throws Exception
  {
    super.m$evalCAttrs();
    // Assigned after super.m$evalCAttrs(), so this image replaces the one the superclass chose.
    _image = "card/v_wssvcnam2.gif";
  }

  //
  // Operations
  //
  protected MenuDD m$getMenu()
      throws Exception
  {
    return new Menu_CardMenu(_dc,slotNo);
  }

  protected DialogDD m$getDialog()
      throws Exception
  {
     // Passes the inherited slotNo, the sw_info version pair and ifMapper as they stand when the
     // dialog is requested. The new dialog is returned only after i$construct() has run on it.
     return 
      new Dialog_WsxnamCfg(_dc,slotNo,sw_info.hiVer, sw_info.loVer, ifMapper)
         .i$construct();
  }

//
// Data Discovery Methods
//
  public void _$acceptPArgs()
      throws Exception
  {
    super._$acceptPArgs();
  }


  protected void m$passCArgs(int failedIdx)
      throws Exception
  {
    // Offset from $scBaseIdx picks the child. With $scBaseIdx 5, failedIdx 5 gives 0 and sets up
    // the LED, while failedIdx 6 gives 1 and goes to the superclass.
    switch (failedIdx - $scBaseIdx)
    {
      case 0: {
        h$initSub($sc0,22,29);
        $sc0._$acceptCArgs();
        break;
      }
      default: {
        super.m$passCArgs(failedIdx);
        break;
      }
    }
  }

  
  protected void m$passPArgs(int failedIdx)
      throws Exception
  {
    // charAt(0) expects a non-empty inherited modulePortStatus, since an empty string makes it
    // throw StringIndexOutOfBoundsException.
    switch (failedIdx - $scBaseIdx)
    {
      case 0: {
        // status LED follows the module's overall status character
        $sc0._$acceptPArgs(modulePortStatus.charAt(0));
        break;
      }
      default: {
        super.m$passPArgs(failedIdx);
        break;
      }
    }
  }
}
