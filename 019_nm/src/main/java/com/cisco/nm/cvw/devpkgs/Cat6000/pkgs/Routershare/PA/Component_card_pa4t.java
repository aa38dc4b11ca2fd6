/*
 * Builds a card component from six sub-components: one ExecuteProc, four rport_common ports and
 * one EnLed LED. m$evalCAttrs picks the image from the orientation and sizes the position arrays.
 * m$passCArgs then positions and configures each sub-component by its offset from $scBaseIdx, and
 * m$passPArgs forwards the second phase the same way. Offset 0 must come first, because its Dypos
 * call fills the positions the later offsets read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa4t extends Component_card implements GeneratedIf {
  public Component_ExecuteProc $sc0;

  public Component_rport_common $sc1;

  public Component_rport_common $sc2;

  public Component_rport_common $sc3;

  public Component_rport_common $sc4;

  public Component_EnLed $sc5;

  public int $scBaseIdx;

  public Portpos pos[];

  public PortLed ledpos[];

  private static final boolean isADP = false;

  public Component_card_pa4t() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
    super.m$initConsts();
  }

  public void _$acceptCArgs(String aOrientation, int aParentSlot, int aSlot, procs aCommon, int aCardType) throws Exception
  {
    super._$acceptCArgs(aOrientation, aParentSlot, aSlot, aCommon, aCardType);
  }

  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    // For example, orientation "h" gives "pa-4t-h.gif".
    _image = new StringBuffer().append("pa-4t-")
    .append(orientation).append(".gif").toString();
    // The arrays are only sized here; their entries stay null until Dypos runs from offset 0.
    pos = new Portpos[4];
    ledpos = new PortLed[1];
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int aIdx) throws Exception {
    // Subtracting $scBaseIdx maps this card's six sub-components to offsets 0 to 5. Port offset k
    // uses pos[k-1] and port number k-1, so offset 3 places $sc3 at pos[2].
    switch (aIdx - $scBaseIdx) {
      case 0 :
        h$initSub($sc0);
        // Dypos fills pos and ledpos as part of evaluating this argument, ahead of cases 1 to 5.
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1 :
        h$initSub($sc1, pos[0].x, pos[0].y);
        $sc1._$acceptCArgs(3, cardType, orientation, 0, parentSlot, slot, common, "OLD");
        break;
      case 2 :
        h$initSub($sc2, pos[1].x, pos[1].y);
        $sc2._$acceptCArgs(3, cardType, orientation, 1, parentSlot, slot, common, "OLD");
        break;
      case 3 :
        h$initSub($sc3, pos[2].x, pos[2].y);
        $sc3._$acceptCArgs(3, cardType, orientation, 2, parentSlot, slot, common, "OLD");
        break;
      case 4 :
        h$initSub($sc4, pos[3].x, pos[3].y);
        $sc4._$acceptCArgs(3, cardType, orientation, 3, parentSlot, slot, common, "OLD");
        break;
      case 5 :
        h$initSub($sc5, ledpos[0].x, ledpos[0].y);
        $sc5._$acceptCArgs(common, parentSlot, slot);
        break;
      default :
        super.m$passCArgs(aIdx);
    }
  }

  protected void m$passPArgs(int aIdx) throws Exception {
    // Uses the same offsets as m$passCArgs but only forwards the second phase. Indices outside 0
    // to 5 go to the superclass.
    switch (aIdx - $scBaseIdx) {
      case 0 :
        $sc0._$acceptPArgs();
        break;
      case 1 :
        $sc1._$acceptPArgs();
        break;
      case 2 :
        $sc2._$acceptPArgs();
        break;
      case 3 :
        $sc3._$acceptPArgs();
        break;
      case 4 :
        $sc4._$acceptPArgs();
        break;
      case 5 :
        $sc5._$acceptPArgs();
        break;
      default :
        super.m$passPArgs(aIdx);
    }
  }

  // Fills the port and LED positions for the given orientation; the result only feeds the ExecuteProc sub-component.
  int Dypos(String aOrientation) {
    // Ports are spaced 64 apart along y 15: 10, 74, 138, 202.
    if (aOrientation.equals("h")) {
      
      pos[0] = new Portpos(10, 15);
      
      pos[1] = new Portpos(74, 15);
      
      pos[2] = new Portpos(138, 15);
      
      pos[3] = new Portpos(202, 15);
      
      ledpos[0] = new PortLed(2, 11);
      
    }
    // Vertical layout swaps port x and y, so port 1 moves from (74, 15) to (2, 74). The LED moves
    // from (2, 11) to (20, 2).
    if (aOrientation.equals("v")) {
      
      pos[0] = new Portpos(2, 10);
      
      pos[1] = new Portpos(2, 74);
      
      pos[2] = new Portpos(2, 138);
      
      pos[3] = new Portpos(2, 202);
      
      ledpos[0] = new PortLed(20, 2);
      
    }
    // Returns 1 regardless of orientation.
    return 1;
  }
}
