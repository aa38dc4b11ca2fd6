/*
 * Builds a card component from one ExecuteProc at offset 0, rport_common ports at the following
 * offsets, and an EnLed LED at offset 7, all counted from $scBaseIdx. m$evalCAttrs picks the image
 * from the orientation and sizes five port positions and one LED position. m$passCArgs then places
 * and configures each sub-component, and m$passPArgs forwards the second argument phase. Only the
 * Dypos call at offset 0 fills the positions, so that offset has to be passed before the port and
 * LED offsets.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa5e extends Component_card implements GeneratedIf {
  public Component_ExecuteProc $sc0;

  public Component_rport_common $sc1;

  public Component_rport_common $sc2;

  public Component_rport_common $sc3;

  public Component_rport_common $sc4;

  public Component_rport_common $sc5;

  public Component_rport_common $sc6;

  public Component_EnLed $sc7;

  public int $scBaseIdx;

  public Portpos pos[];

  public PortLed ledpos[];

  private static final boolean isADP = false;

  public Component_card_pa5e() {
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
    // For example, orientation "v" gives "pa-5e-v.gif".
    _image = new StringBuffer().append("pa-5e-")
    .append(orientation).append(".gif").toString();
    // Entries stay null until Dypos runs.
    pos = new Portpos[5];
    ledpos = new PortLed[1];
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int aIdx) throws Exception {
    // Port offset k places that sub-component at pos[k-1] and passes port number k-1, with the
    // same leading 15 for each port. Offset 7 is the LED at ledpos[0], and any other offset goes
    // to the superclass.
    switch (aIdx - $scBaseIdx) {
      case 0 :
        h$initSub($sc0);
        // Dypos is evaluated as this argument, which lays out pos and ledpos before $sc0 is
        // configured.
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1 :
        h$initSub($sc1, pos[0].x, pos[0].y);
        $sc1._$acceptCArgs(15, cardType, orientation, 0, parentSlot, slot, common, "OLD");
        break;
      case 2 :
        h$initSub($sc2, pos[1].x, pos[1].y);
        $sc2._$acceptCArgs(15, cardType, orientation, 1, parentSlot, slot, common, "OLD");
        break;
      case 3 :
        h$initSub($sc3, pos[2].x, pos[2].y);
        $sc3._$acceptCArgs(15, cardType, orientation, 2, parentSlot, slot, common, "OLD");
        break;
      case 4 :
        h$initSub($sc4, pos[3].x, pos[3].y);
        $sc4._$acceptCArgs(15, cardType, orientation, 3, parentSlot, slot, common, "OLD");
        break;
      case 5 :
        h$initSub($sc5, pos[4].x, pos[4].y);
        $sc5._$acceptCArgs(15, cardType, orientation, 4, parentSlot, slot, common, "OLD");
        break;
      case 6 :
        h$initSub($sc6, pos[5].x, pos[5].y);
        $sc6._$acceptCArgs(15, cardType, orientation, 5, parentSlot, slot, common, "OLD");
        break;
      case 7 :
        h$initSub($sc7, ledpos[0].x, ledpos[0].y);
        $sc7._$acceptCArgs(common, parentSlot, slot);
        break;
      default :
        super.m$passCArgs(aIdx);
    }
  }

  protected void m$passPArgs(int aIdx) throws Exception {
    // Uses the same offsets as m$passCArgs, forwarding only the second phase without positions.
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
      case 6 :
        $sc6._$acceptPArgs();
        break;
      case 7 :
        $sc7._$acceptPArgs();
        break;
      default :
        super.m$passPArgs(aIdx);
    }
  }

  // Fills the port and LED positions for the given orientation; the result only feeds the ExecuteProc sub-component.
  int Dypos(String aOrientation) {
    // Five ports are spaced 51 apart along y 17, so the last is at x 16 + 4 × 51 = 220.
    if (aOrientation.equals("h")) {
      
      pos[0] = new Portpos(16, 17);
      
      pos[1] = new Portpos(67, 17);
      
      pos[2] = new Portpos(118, 17);
      
      pos[3] = new Portpos(169, 17);
      
      pos[4] = new Portpos(220, 17);
      
      ledpos[0] = new PortLed(4, 13);
      
    }
    // Vertical layout moves the ports onto x 4 with the same spacing along y. The LED goes from
    // (4, 13) to (18, 4).
    if (aOrientation.equals("v")) {
      
      pos[0] = new Portpos(4, 16);
      
      pos[1] = new Portpos(4, 67);
      
      pos[2] = new Portpos(4, 118);
      
      pos[3] = new Portpos(4, 169);
      
      pos[4] = new Portpos(4, 220);
      
      ledpos[0] = new PortLed(18, 4);
      
    }
    // Returns 1 in every case.
    return 1;
  }
}
