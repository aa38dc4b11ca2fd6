/*
 * Models a card with five ports and one LED, each placed at fixed pixel offsets, and draws it from
 * an image picked by orientation. The calls must run in order. m$evalCAttrs sets the image and
 * allocates the position arrays. Next, m$passCArgs at relative index 0 runs Dypos through $sc0's
 * argument, which fills those arrays. Only then can relative indexes 1 to 6 read pos and ledpos to
 * place the five port subcomponents and the LED subcomponent. m$passPArgs forwards the second pass
 * to the same seven subcomponents, and any other index falls through to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_oc3smcbr120e1 extends Component_card implements GeneratedIf {
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_rport_common $sc2;
  public Component_rport_common $sc3;
  public Component_rport_common $sc4;
  public Component_rport_common $sc5;
  public Component_EnLed $sc6;
  /**
   * Offset subtracted from each framework index, so this card's own subcomponents land on relative
   * cases 0 to 6.
   */
  public int $scBaseIdx;
  
  // Special Attributes
  public Portpos[] pos;
  public PortLed[] ledpos;

  
  
  // constructor
  public Component_card_oc3smcbr120e1(){
    _descriptor = Descriptor._Object;
  }
  
  // component - generated begin
  
  protected void m$initConsts(){
    super.m$initConsts();
  }
  
  public void _$acceptCArgs( String orientation, int parentSlot, int slot, procs common, int cardType ) throws Exception {
    super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
  }
  
  protected void m$evalCAttrs() throws Exception {
     super.m$evalCAttrs();
     // orientation is an inherited field read here; with "h" the image becomes
     // pa-atm-ces-fddi-oc3sm-4e1-h.gif.
     _image="pa-atm-ces-fddi-oc3sm-4e1-" + orientation + ".gif";
     // Both arrays start with null elements and are filled only by Dypos, so any read of pos or
     // ledpos depends on case 0 of m$passCArgs having run first.
     pos = new Portpos[5];
     ledpos = new PortLed[1]; 
  }
  
  public void _$acceptPArgs() throws Exception {
     super._$acceptPArgs();      
  }
  
  protected void m$passCArgs( int scIdx ) throws Exception {
    // Relative dispatch: scIdx equal to $scBaseIdx + 3 selects case 3 and so the port stored in
    // pos[2].
    switch( scIdx - $scBaseIdx ){
      case 0:
        h$initSub($sc0);
        // Dypos is called only to build this argument; as a side effect it fills pos and ledpos
        // for the cases below, and its return value is always 1.
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1:
        h$initSub($sc1, pos[0].x, pos[0].y);
        // Port 0 passes 6 as its first argument while ports 1 to 4 pass 34; the fourth argument
        // matches the index into pos used for placement.
        $sc1._$acceptCArgs(6, cardType, orientation, 0, parentSlot, slot,common, "OLD");
        break;
      case 2:
        h$initSub($sc2, pos[1].x, pos[1].y);
        $sc2._$acceptCArgs(34, cardType, orientation, 1, parentSlot, slot,common, "OLD");
        break;
      case 3:
        h$initSub($sc3, pos[2].x, pos[2].y);
        $sc3._$acceptCArgs(34, cardType, orientation, 2, parentSlot, slot,common, "OLD");
        break;
      case 4:
        h$initSub($sc4, pos[3].x, pos[3].y);
        $sc4._$acceptCArgs(34, cardType, orientation, 3, parentSlot, slot,common, "OLD");
        break;
      case 5:
        h$initSub($sc5, pos[4].x, pos[4].y);
        $sc5._$acceptCArgs(34, cardType, orientation, 4, parentSlot, slot,common, "OLD");
        break;
      case 6:
        h$initSub($sc6, ledpos[0].x, ledpos[0].y);
        $sc6._$acceptCArgs(common, parentSlot, slot);
        break;
      default:
        super.m$passCArgs(scIdx);
    }
  }
   
  protected void m$passPArgs( int scIdx ) throws Exception {
    // Same relative numbering as m$passCArgs, so each subcomponent gets its second pass after its
    // construction arguments.
    switch( scIdx - $scBaseIdx ){
      case 0: 
        $sc0._$acceptPArgs();
        break;
      case 1: 
        $sc1._$acceptPArgs();
        break;
      case 2:
        $sc2._$acceptPArgs();
        break;
      case 3: 
        $sc3._$acceptPArgs();
        break;
      case 4: 
        $sc4._$acceptPArgs();
        break;
      case 5: 
        $sc5._$acceptPArgs();
        break;
      case 6: 
        $sc6._$acceptPArgs();
        break;
      default: 
        super.m$passPArgs(scIdx);
    }
  }
   
  // Fills the port and LED positions for the given orientation
  int Dypos(String orientation)
  {
    // Matching is exact and case-sensitive; for any orientation other than "h" or "v" no element
    // is assigned, and the later pos[i].x reads in m$passCArgs meet null.
    if (orientation.equals("h") ){
      pos[0]= new Portpos (89,11);
      // Horizontal row for ports 1 to 4 at y=18, with x steps of 25, 27 and 28 (424, 449, 476,
      // 504).
      pos[1]= new Portpos (424,18);
      pos[2]= new Portpos (449,18);
      pos[3]= new Portpos (476,18);
      pos[4]= new Portpos (504,18);

      ledpos[0] = new PortLed(6,21);

    }
    
    if (orientation.equals("v") )
    {
      // Vertical layout puts every port at x=3 and spreads them down y: 100, 444, 469, 496, 523.
      pos[0] = new Portpos (3,100);
      pos[1] = new Portpos (3,444);
      pos[2] = new Portpos (3,469);
      pos[3] = new Portpos (3,496);
      pos[4] = new Portpos (3,523);

      ledpos[0] = new PortLed(6,3);

    }
    return 1;
  }
  

  
}
