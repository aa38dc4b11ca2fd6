/*
 * Describes a card component with one port and one LED. Constant setup marks it as an "oc_card",
 * and attribute evaluation names an orientation-specific image and allocates one-slot coordinate
 * arrays. m$passCArgs and m$passPArgs reach three sub-components by their offset from $scBaseIdx.
 * Offset 0 invokes Dypos, which fills the coordinates that offsets 1 and 2 use for placement, so
 * offset 0 must be handled first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_7300_1oc48pos_sml extends Component_card implements GeneratedIf {

  private static final boolean isADP = false;
  
  protected void m$initConsts() {
    super.m$initConsts();

    _kind = "oc_card";
  }

  public Portpos[] pos;
  public PortLed[] ledpos;
  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_EnLed $sc2;
  public int $scBaseIdx;

  public void _$acceptCArgs(String p$orientation, int p$parentSlot, int p$slot, procs p$common, int p$cardType) throws Exception {
    super._$acceptCArgs(p$orientation, p$parentSlot, p$slot, p$common, p$cardType);
  }

  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    // With orientation "h" this yields "7300-1oc48pos-sml-h.gif".
    _image = "7300-1oc48pos-sml-" + orientation + ".gif";
    // Allocation must happen here, before Dypos writes index 0 during m$passCArgs offset 0.
    pos = new Portpos[1];
    ledpos = new PortLed[1];
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int $scIdx) throws Exception {
    // The index minus $scBaseIdx selects a sub-component. For example, base 2 and index 4 give
    // offset 2, which places $sc2 at ledpos[0]. Offsets beyond 2 defer to the superclass.
    switch($scIdx- $scBaseIdx) {
      case 0:
        h$initSub($sc0);
        // Dypos runs while this argument is evaluated, filling pos[0] and ledpos[0] before offsets
        // 1 and 2 read them. It passes the constant 1.
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1:
        h$initSub($sc1, pos[0].x, pos[0].y);
        $sc1._$acceptCArgs(46, cardType, orientation, 0, parentSlot, slot, common, "OLD");
        break;
      case 2:
        h$initSub($sc2, ledpos[0].x, ledpos[0].y);
        $sc2._$acceptCArgs(common, parentSlot, slot);
        break;
      default:
        super.m$passCArgs($scIdx);
        break;
    }
  }

  protected void m$passPArgs(int $scIdx) throws Exception {
    switch($scIdx- $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs();
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;
      case 2:
        $sc2._$acceptPArgs();
        break;
      default:
        super.m$passPArgs($scIdx);
        break;
    }
  }

  public Component_card_7300_1oc48pos_sml() {
    _descriptor = Descriptor._Object;
  }

  int Dypos(String orientation) {
    // Only "h" assigns the port (161, 34) and the LED (52, 55); other orientations leave null
    // entries.
    if(orientation.equals("h")) {
      pos[0] = new Portpos(161, 34);
      ledpos[0] = new PortLed(52, 55);
    }
    return 1;
  }
}
