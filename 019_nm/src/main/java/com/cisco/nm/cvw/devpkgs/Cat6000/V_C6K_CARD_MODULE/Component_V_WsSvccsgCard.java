/*
 * Draws a Cat6000 card module on Component_Wsx6all, adding a status LED child, its own image and a
 * configuration dialog. Construction, attribute and poll work run in the superclass first. In both
 * pass methods the index equal to $scBaseIdx reaches the LED, and every other index goes back to
 * the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_WsxnamCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_WsSvccsgCard extends Component_Wsx6all implements GeneratedIf {
   private static final boolean isADP = false;
// -------------------
// Component State
// ------------------
/*
**  viewchild stubs
*/
  public Component_WsxStatusLed $sc0;
  public int $scBaseIdx;

//
// Initialization Methods
//
  public Component_V_WsSvccsgCard() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    // Called first so the two flags set next are not overwritten, and _hasMenu keeps the
    // superclass's value.
    super.m$initConsts();
    _isSelectable = true;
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
    _image = "card/V_wssvccsg.gif";
  }

   


  protected DialogDD m$getDialog()
      throws Exception
  {
      // Built from the inherited slotNo, sw_info versions and ifMapper, and i$construct() runs
      // before it is returned.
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
    // Offset 0 sets up and initializes the LED, and any other offset reaches the superclass.
    switch (failedIdx - $scBaseIdx)
    {
      case 0: {
        h$initSub($sc0,17,39);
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
    switch (failedIdx - $scBaseIdx)
    {
      case 0: {
        // Uses the first character of the inherited modulePortStatus, so an empty string throws
        // StringIndexOutOfBoundsException.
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
