/*
 * Chooses between a horizontal and a vertical flash view from the orientation string that the
 * parent passes down. _$acceptCArgs only stores inst, orientation and slot. m$discover creates the
 * matching child, hands it inst and slot, and records its offset. m$passPArgs uses that recorded
 * offset to forward the refresh call to the same child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_flash_slot extends SlotDD implements GeneratedIf {

//############################################################################
  //# Children

  public Component_flash_sloth $sc0; // conditional
  public Component_flash_slotv $sc1; // conditional
  public int $scBaseIdx;

//############################################################################
  //# Children values from parent

  public int inst;
  public String orientation;
  public int slot;

//############################################################################

  public void _$acceptCArgs(int p$inst, String p$orientation, int p$slot) throws Exception
  {
    inst = p$inst;
    orientation = p$orientation;
    slot = p$slot;
  }

//############################################################################

  public void _$acceptPArgs() throws Exception
  {
  }

//############################################################################

  protected ComponentDD m$discover() throws Exception
  {
       // Orientation is compared case-sensitively, and a null orientation throws here. Example:
       // "v" skips the first branch and builds Component_flash_slotv at offset 1.
       if (orientation.equals("h")) {
                h$initSub($sc0 = new Component_flash_sloth());
                $sc0._$acceptCArgs(inst, slot);
                $discoveredIdx = $scBaseIdx + 0;
                    return $sc0;
            }  else  if (orientation.equals("v"))  {
                h$initSub($sc1 = new Component_flash_slotv());
                $sc1._$acceptCArgs(inst, slot);
                $discoveredIdx = $scBaseIdx + 1;
                    return $sc1;
            }
             // Any other orientation, such as "H" or "", yields no child and leaves $discoveredIdx
             // unchanged.
             return null;
  }

  protected void m$passPArgs(int $scIdx) throws Exception
  {
    // Switches on the stored offset and ignores $scIdx. Offset 0 must stay paired with $sc0 and
    // offset 1 with $sc1, as m$discover sets them.
    switch ($discoveredIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs();
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;

      default:
        break;
    }
  }

//############################################################################

  public Component_flash_slot()
  {
    _descriptor = Descriptor._Object;
  }

//############################################################################
  // <---------------------- Private ------------------------->

  private final static boolean isADP = false;

}
