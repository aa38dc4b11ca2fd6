/*
 * Models the ci7000 card, which has no children of its own; it leaves argument handling to the
 * superclass and only sets its image from the orientation.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_ci7000 extends Component_card
  implements GeneratedIf
{
  public int $scBaseIdx;
  private static final boolean isADP = false;

  public Component_card_ci7000()
  {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts()
  {
    super.m$initConsts();
  }

  public void _$acceptCArgs(String in_orientation, int in_parentSlot, int in_slot, procs in_common, int in_cardType) throws Exception
  {
    super._$acceptCArgs(in_orientation, in_parentSlot, in_slot, in_common, in_cardType);
  }

  protected void m$evalCAttrs() throws Exception
  {
    super.m$evalCAttrs();
    // The superclass call runs first. For example, orientation "v" gives "ci7000-v.gif".
    this._image = ("ci7000-" + this.orientation + ".gif");
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }
}
