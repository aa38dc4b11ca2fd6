/*
 * Chooses which submodule component to show in a slot from a submodule type read from the device,
 * then forwards poll arguments to that child. _$acceptCArgs stores the slot and software info and
 * creates an immediate shadow object. m$evalCAttrs reads its integer into submoduleType.
 * m$discover builds one of four children from that value and records its offset in $discoveredIdx,
 * which m$passPArgs then uses to reach the same child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsg64xx extends SlotDD
    implements GeneratedIf {
  private static final boolean isADP = false;
// -------------------
// Component State
// ------------------
/*
**  mib attribs to be discovered
*/
  public transient ShadowObject $so0;

/*
**  construction args
*/
  public int slotNo;
  public SwInfo sw_info;
/*
**  viewchild stubs
*/
  public Component_V_Wsg6488 $sc0;
  public Component_V_Wsg6483 $sc1;
  public Component_V_WsgEmpty $sc2;
  public Component_V_WsgUnknown $sc3;

//
// Data Discovery Methods
//
  public int submoduleType;

//
// Display
//
  public int $scBaseIdx;

//
// Initialization Methods
//
  public Component_V_Wsg64xx() {
    _descriptor = Descriptor._Object;
  }

  public void _$acceptCArgs(int slotNo, SwInfo sw_info)
      throws Exception
  {

    this.slotNo = slotNo;
    this.sw_info = sw_info;
    // Created with createImmediateSO and read as an integer in m$evalCAttrs, so submoduleType is
    // set before m$discover compares it.
    $so0 = _dc.createImmediateSO(
        Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.24").
        inst(slotNo));
  }

  protected void m$evalCAttrs()
      throws Exception
  {
    submoduleType = $so0.scalar().intVal();
  }

//
// Data Discovery Methods
//
  public void _$acceptPArgs()
      throws Exception
  {
  }

//
// Aggregate Methods
//
  // Picks the submodule component from the reported submodule type.
  protected ComponentDD m$discover()
      throws Exception
  {
    // Type 102 builds Component_V_Wsg6488 at offset 0, 104 builds Component_V_Wsg6483 at 1, and 2
    // builds Component_V_WsgEmpty at 2. Any other value, such as 0 or 103, falls to
    // Component_V_WsgUnknown at offset 3.
    if (submoduleType == 102) {
      h$initSub($sc0 = new Component_V_Wsg6488());
      $sc0._$acceptCArgs(slotNo,sw_info);
      // The offset recorded here is what m$passPArgs switches on later.
      $discoveredIdx = $scBaseIdx + 0;
      return $sc0;
    }
    else if (submoduleType == 104) {
      h$initSub($sc1 = new Component_V_Wsg6483());
      $sc1._$acceptCArgs(slotNo,sw_info);
      $discoveredIdx = $scBaseIdx + 1;
      return $sc1;
    }
    else if (submoduleType == 2) {
      h$initSub($sc2 = new Component_V_WsgEmpty());
      $sc2._$acceptCArgs();
      $discoveredIdx = $scBaseIdx + 2;
      return $sc2;
    }
    else {
      h$initSub($sc3 = new Component_V_WsgUnknown());
      $sc3._$acceptCArgs();
      $discoveredIdx = $scBaseIdx + 3;
      return $sc3;
    }
  }

  

  protected void m$passPArgs(int failedIdx)
      throws Exception
  {
   
    // Switches on $discoveredIdx, not failedIdx, so only the child that m$discover built receives
    // _$acceptPArgs, and the other child fields are not reached.
    switch ($discoveredIdx - $scBaseIdx)
    {
     case 0: {
       $sc0._$acceptPArgs();
       break;
     }
     case 1: {
       $sc1._$acceptPArgs();
       break;
     }
     case 2: {
       $sc2._$acceptPArgs();
       break;
     }
     case 3: {
       $sc3._$acceptPArgs();
       break;
     }
     default: {
       break;
     }
   }
  }
  
}
