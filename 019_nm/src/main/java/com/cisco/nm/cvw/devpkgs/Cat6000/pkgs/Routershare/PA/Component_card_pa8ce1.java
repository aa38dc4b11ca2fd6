/*
 * Builds a card component from ten sub-components: one ExecuteProc, eight rport_common ports and
 * one EnLed LED. m$evalCAttrs picks the image from the orientation and sizes the position arrays.
 * m$passCArgs then places and configures each sub-component by its offset from $scBaseIdx, and
 * m$passPArgs forwards the second phase with the same offsets. Offset 0 has to be passed first,
 * since its Dypos call is the only step that fills the eight port positions and the LED position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa8ce1 extends Component_card implements GeneratedIf {
  public Component_ExecuteProc $sc0;

  public Component_rport_common $sc1;

  public Component_rport_common $sc2;

  public Component_rport_common $sc3;

  public Component_rport_common $sc4;

  public Component_rport_common $sc5;

  public Component_rport_common $sc6;

  public Component_rport_common $sc7;

  public Component_rport_common $sc8;

  public Component_EnLed $sc9;

  public int $scBaseIdx;

  public Portpos pos[];

  public PortLed ledpos[];

  private static final boolean isADP = false;

  public Component_card_pa8ce1() {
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
    // For example, orientation "h" gives "pa-8ce1-h.gif".
    _image = new StringBuffer().append("pa-8ce1-")
    .append(orientation).append(".gif").toString();
    // Eight port slots and one LED slot, left null until Dypos fills them.
    pos = new Portpos[8];
    ledpos = new PortLed[1];
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int aIdx) throws Exception {
    // Offset k from 1 to 8 places that port at pos[k-1] with port number k-1 and the same leading
    // 34 for every port, so offset 5 puts $sc5 at pos[4]. Offset 9 is the LED, and anything else
    // goes to the superclass.
    switch (aIdx - $scBaseIdx) {
      case 0 :
        h$initSub($sc0);
        // Dypos runs while this argument is evaluated, so the positions exist before offsets 1 to
        // 9 read them.
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1 :
        h$initSub($sc1, pos[0].x, pos[0].y);
        $sc1._$acceptCArgs(34, cardType, orientation, 0, parentSlot, slot, common, "OLD");
        break;
      case 2 :
        h$initSub($sc2, pos[1].x, pos[1].y);
        $sc2._$acceptCArgs(34, cardType, orientation, 1, parentSlot, slot, common, "OLD");
        break;
      case 3 :
        h$initSub($sc3, pos[2].x, pos[2].y);
        $sc3._$acceptCArgs(34, cardType, orientation, 2, parentSlot, slot, common, "OLD");
        break;
      case 4 :
        h$initSub($sc4, pos[3].x, pos[3].y);
        $sc4._$acceptCArgs(34, cardType, orientation, 3, parentSlot, slot, common, "OLD");
        break;
      case 5 :
        h$initSub($sc5, pos[4].x, pos[4].y);
        $sc5._$acceptCArgs(34, cardType, orientation, 4, parentSlot, slot, common, "OLD");
        break;
      case 6 :
        h$initSub($sc6, pos[5].x, pos[5].y);
        $sc6._$acceptCArgs(34, cardType, orientation, 5, parentSlot, slot, common, "OLD");
        break;
      case 7 :
        h$initSub($sc7, pos[6].x, pos[6].y);
        $sc7._$acceptCArgs(34, cardType, orientation, 6, parentSlot, slot, common, "OLD");
        break;
      case 8 :
        h$initSub($sc8, pos[7].x, pos[7].y);
        $sc8._$acceptCArgs(34, cardType, orientation, 7, parentSlot, slot, common, "OLD");
        break;
      case 9 :
        h$initSub($sc9, ledpos[0].x, ledpos[0].y);
        $sc9._$acceptCArgs(common, parentSlot, slot);
        break;
      default :
        super.m$passCArgs(aIdx);
    }
  }

  protected void m$passPArgs(int aIdx) throws Exception {
    // Forwards only the second phase. The offset mapping matches m$passCArgs, including the
    // fall-through to the superclass.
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
      case 8 :
        $sc8._$acceptPArgs();
        break;
      case 9 :
        $sc9._$acceptPArgs();
        break;
      default :
        super.m$passPArgs(aIdx);
    }
  }

  // Fills the port and LED positions for the given orientation; the result only feeds the ExecuteProc sub-component.
  int Dypos(String aOrientation) {
    // Two groups of four ports spaced 25 apart, at 24 to 99 and then 159 to 234. The step from 99
    // to 159 is 60, which leaves a wider gap between the groups.
    if (aOrientation.equals("h")) {
      
      pos[0] = new Portpos(24, 16);
      
      pos[1] = new Portpos(49, 16);
      
      pos[2] = new Portpos(74, 16);
      
      pos[3] = new Portpos(99, 16);
      
      pos[4] = new Portpos(159, 16);
      
      pos[5] = new Portpos(184, 16);
      
      pos[6] = new Portpos(209, 16);
      
      pos[7] = new Portpos(234, 16);
      
      ledpos[0] = new PortLed(5, 20);
      
    }
    // Vertical layout uses the same values on y at x 3, so port 4 moves from (159, 16) to (3,
    // 159). The LED moves from (5, 20) to (11, 5).
    if (aOrientation.equals("v")) {
      
      pos[0] = new Portpos(3, 24);
      
      pos[1] = new Portpos(3, 49);
      
      pos[2] = new Portpos(3, 74);
      
      pos[3] = new Portpos(3, 99);
      
      pos[4] = new Portpos(3, 159);
      
      pos[5] = new Portpos(3, 184);
      
      pos[6] = new Portpos(3, 209);
      
      pos[7] = new Portpos(3, 234);
      
      ledpos[0] = new PortLed(11, 5);
      
    }
    // Returns 1 whichever orientation was given.
    return 1;
  }
}
