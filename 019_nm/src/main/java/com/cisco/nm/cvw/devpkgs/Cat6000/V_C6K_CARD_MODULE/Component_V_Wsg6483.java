/*
 * Draws a non-selectable Cat6000 card on Component_Wsx6all with two children, a port and a link
 * LED. Construction, attribute and poll work run in the superclass. m$passCArgs and m$passPArgs
 * treat offsets 0 and 1 from $scBaseIdx as the port and LED, and pass any other index to the
 * superclass. Both children take the same status character.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsg6483 extends Component_Wsx6all
    implements GeneratedIf {
  private static final boolean isADP = false;
// -------------------
// Component State
// ------------------
/*
**  viewchild stubs
*/   
  public Component_V_Wsx650110gex4Port $sc0;
  public Component_Wsx650xLinkLed $sc1;
  public int $scBaseIdx;

//
// Initialization Methods
//
  public Component_V_Wsg6483() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
    // Set after super.m$initConsts(), so it overrides any selectable flag the superclass sets.
    _isSelectable = false;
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
    _image = "card/V_wsg6483.gif";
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
    switch (failedIdx - $scBaseIdx)
    {
      case 0: {
        h$initSub($sc0,25,442);
        // Only the port child gets the inherited ifMapper, slotNo and sw_info, so their values at
        // this point are what it sees.
        $sc0._$acceptCArgs(ifMapper,slotNo,1,sw_info);
        break;
      }
      case 1: {
        h$initSub($sc1,12,457);
        $sc1._$acceptCArgs();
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
        
    // With $scBaseIdx 3, failedIdx 3 updates the port, 4 updates the link LED and 5 goes to the
    // superclass. charAt(1) needs modulePortStatus to hold at least two characters.
    switch (failedIdx - $scBaseIdx)
    {
      case 0: {
        // port and link LED both follow the status of the first port
        $sc0._$acceptPArgs(modulePortStatus.charAt(1));
        break;
      }
      case 1: {
        $sc1._$acceptPArgs(modulePortStatus.charAt(1));
        break;
      }
      default: {
        super.m$passPArgs(failedIdx);
        break;
      }
    }
  }
}
