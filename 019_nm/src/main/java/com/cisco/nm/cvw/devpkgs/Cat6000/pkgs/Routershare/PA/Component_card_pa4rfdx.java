/*
 * Builds a card component from ten sub-components: one ExecuteProc, four rport_common ports, four
 * speedEnLed LEDs and one EnLed LED. m$evalCAttrs chooses the card image from the orientation and
 * allocates empty position arrays. m$passCArgs then gives each sub-component its position and
 * construction arguments, selected by its offset from $scBaseIdx, and m$passPArgs forwards the
 * second argument phase using the same offsets. Offset 0 has to be handled first, because its
 * Dypos call is the only thing that fills the positions that offsets 1 to 9 read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa4rfdx extends Component_card implements GeneratedIf {
  public Component_ExecuteProc $sc0;

  public Component_rport_common $sc1;

  public Component_rport_common $sc2;

  public Component_rport_common $sc3;

  public Component_rport_common $sc4;

  public Component_speedEnLed $sc5;

  public Component_speedEnLed $sc6;

  public Component_speedEnLed $sc7;

  public Component_speedEnLed $sc8;

  public Component_EnLed $sc9;

  /**
   * Index of $sc0 in the inherited numbering. Both dispatchers subtract it, so with a base of 3,
   * index 3 reaches $sc0 and index 13 falls through to the superclass.
   */
  public int $scBaseIdx;

  /**
   * Indexed by port number 0 to 3. m$evalCAttrs allocates it and Dypos fills it.
   */
  public Portpos pos[];

  public PortLed speedledpos[];

  public PortLed ledpos[];

  private static final boolean isADP = false;

  public Component_card_pa4rfdx() {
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
    // With orientation "v" this gives "pa-4r-fdx-v.gif".
    _image = new StringBuffer().append("pa-4r-fdx-")
    .append(orientation).append(".gif").toString();
    // Only the sizes are set here, so every entry is null until offset 0 of m$passCArgs runs
    // Dypos.
    pos = new Portpos[4];
    speedledpos = new PortLed[4];
    ledpos = new PortLed[1];
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int aIdx) throws Exception {
    // Offsets 1 to 4 place a port at pos[k-1] with port number k-1, and offsets 5 to 8 do the same
    // for the speed LEDs from speedledpos. Any offset outside 0 to 9 belongs to the superclass.
    switch (aIdx - $scBaseIdx) {
      case 0 :
        h$initSub($sc0);
        // Dypos is evaluated as the argument, so the arrays are filled before $sc0 receives its
        // value.
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1 :
        h$initSub($sc1, pos[0].x, pos[0].y);
        $sc1._$acceptCArgs(14, cardType, orientation, 0, parentSlot, slot, common, "OLD");
        break;
      case 2 :
        h$initSub($sc2, pos[1].x, pos[1].y);
        $sc2._$acceptCArgs(14, cardType, orientation, 1, parentSlot, slot, common, "OLD");
        break;
      case 3 :
        h$initSub($sc3, pos[2].x, pos[2].y);
        $sc3._$acceptCArgs(14, cardType, orientation, 2, parentSlot, slot, common, "OLD");
        break;
      case 4 :
        h$initSub($sc4, pos[3].x, pos[3].y);
        $sc4._$acceptCArgs(14, cardType, orientation, 3, parentSlot, slot, common, "OLD");
        break;
      case 5 :
        h$initSub($sc5, speedledpos[0].x, speedledpos[0].y);
        $sc5._$acceptCArgs(common, 16000000, parentSlot, slot, 0);
        break;
      case 6 :
        h$initSub($sc6, speedledpos[1].x, speedledpos[1].y);
        $sc6._$acceptCArgs(common, 16000000, parentSlot, slot, 1);
        break;
      case 7 :
        h$initSub($sc7, speedledpos[2].x, speedledpos[2].y);
        $sc7._$acceptCArgs(common, 16000000, parentSlot, slot, 2);
        break;
      case 8 :
        h$initSub($sc8, speedledpos[3].x, speedledpos[3].y);
        $sc8._$acceptCArgs(common, 16000000, parentSlot, slot, 3);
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
    // Forwards only the second phase and needs no positions. Offsets outside 0 to 9 go to the
    // superclass.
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
    // In horizontal layout the ports sit on one row at y 16, spaced 52 apart: 59, 111, 163, 215.
    if (aOrientation.equals("h")) {
      
      speedledpos[0] = new PortLed(15, 25);
      
      speedledpos[1] = new PortLed(25, 25);
      
      speedledpos[2] = new PortLed(34, 25);
      
      speedledpos[3] = new PortLed(44, 25);
      
      pos[0] = new Portpos(59, 16);
      
      pos[1] = new Portpos(111, 16);
      
      pos[2] = new Portpos(163, 16);
      
      pos[3] = new Portpos(215, 16);
      
      ledpos[0] = new PortLed(7, 20);
      
    }
    // Vertical layout swaps the axes for the ports and speed LEDs, so port 2 moves from (163, 16)
    // to (1, 163). The enable LED moves from (7, 20) to (11, 7). An orientation other than "h" or
    // "v" leaves every entry unset.
    if (aOrientation.equals("v")) {
      
      speedledpos[0] = new PortLed(5, 15);
      
      speedledpos[1] = new PortLed(5, 25);
      
      speedledpos[2] = new PortLed(5, 34);
      
      speedledpos[3] = new PortLed(5, 44);
      
      pos[0] = new Portpos(1, 59);
      
      pos[1] = new Portpos(1, 111);
      
      pos[2] = new Portpos(1, 163);
      
      pos[3] = new Portpos(1, 215);
      
      ledpos[0] = new PortLed(11, 7);
      
    }
    // Returns 1 whichever branch ran.
    return 1;
  }
}
