/*
 * Describes one card drawn from an image chosen by orientation, with twelve child parts at fixed
 * coordinates: an ExecuteProc part, conport and ttyport parts, eight flash parts and one LED part.
 * _$acceptCArgs hands orientation, slots, procs and card type to the base class, and the inherited
 * orientation, name, slot, parentSlot and common fields are read later. m$evalCAttrs names the
 * image and allocates pos and ledpos. m$passCArgs and m$passPArgs subtract $scBaseIdx from a child
 * index, handle cases 0 to 11 and send everything else, offsets 12 and 13 included, to the base
 * class. Case 0 must run before the rest, because its Dypos call fills the arrays they read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_rsp7000 extends Component_cardWithFlash implements GeneratedIf  {
	
	 private static final boolean isADP = false;

  
  /**
   * $sc0 to $sc11 match cases 0 to 11 of both pass methods, and none is created here.
   */
  public Component_ExecuteProc $sc0; 
  public Component_conport $sc1; 
  public Component_ttyport $sc2; 
  /**
   * Labelled slot0, slaveslot0, disk0 and slavedisk0, and all sharing pos[2].
   */
  public Component_flash $sc3;
  public Component_flash $sc4;
  public Component_flash $sc5;
  public Component_flash $sc6; 
    
  /**
   * Labelled slot1, slaveslot1, disk1 and slavedisk1, and all sharing pos[3].
   */
  public Component_flash $sc7;
  public Component_flash $sc8;
  public Component_flash $sc9;
  public Component_flash $sc10; 
   
  /**
   * The only LED part, placed at ledpos[0].
   */
  public Component_EnLed $sc11;
  
    
  
  
  /**
   * Subtracted from each child index before the switch. It is not assigned in this class and keeps
   * the default 0 unless set elsewhere.
   */
  public int  $scBaseIdx ;

  public  Portpos pos[   ] ;
  /**
   * Only ledpos[0] is filled by Dypos and read by case 11.
   */
  public  PortLed ledpos[   ] ;
  
  
  
  public Component_card_rsp7000()   {

    // Both coordinate arrays stay null until m$evalCAttrs runs.
    _descriptor = Descriptor._Object;
  }


  protected void  m$initConsts() {
// Calling Super
  super.m$initConsts();
  }


  /**
   * Forwards all five values unchanged to the base class.
   */
  public void  _$acceptCArgs(
    final java.lang.String  orientation_par
    ,final int  parentSlot_par
    ,final int  slot_par,final procs common_par,final int cardType_par )
    throws java.lang.Exception {

// Calling Super:
    super._$acceptCArgs(orientation_par,parentSlot_par,slot_par,common_par,cardType_par);

  }


  protected void m$evalCAttrs() throws java.lang.Exception  {
    super.m$evalCAttrs();
    // For example, orientation v gives rsp7000-v.gif.
    _image  = "rsp7000-" + orientation + ".gif";
    
    // The arrays start empty and only Dypos, called from case 0, fills them. Running this method
    // again discards any positions already set.
    pos = new Portpos[4];
    ledpos = new PortLed[2];
    
  }


  public void _$acceptPArgs()
    throws java.lang.Exception  {
		
// Calling Super:
    super._$acceptPArgs();

  
  }


  protected void  m$passCArgs(final int scIdx) throws java.lang.Exception   {
    // Example: with $scBaseIdx 0 and scIdx 2, case 2 places $sc2 at pos[1], which is (391,13) for
    // h, and passes it 1.
    switch( scIdx - $scBaseIdx ) {
      case 0:
        // Dypos fills pos and ledpos as a side effect, so this case must come before cases 1 to
        // 11, which otherwise read null entries.
        h$initSub($sc0);
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
        
       case 1:
         // The conport part is given 0 and the ttyport part is given 1.
         h$initSub($sc1,pos[0].x, pos[0].y );
         $sc1._$acceptCArgs(orientation,0);  
         break;
         
       case 2:
         h$initSub($sc2, pos[1].x, pos[1].y);
         $sc2._$acceptCArgs(orientation,1);
         break;
         
       case 3:
         // The four parts of cases 3 to 6 are placed at one shared position and differ only by
         // label.
         h$initSub($sc3,pos[2].x, pos[2].y);
         $sc3._$acceptCArgs("slot0", name, orientation, slot);
         break;
         
         
       case 4:
         h$initSub($sc4,pos[2].x, pos[2].y);
         $sc4._$acceptCArgs("slaveslot0", name, orientation, slot);
         break;
         
       case 5:
         h$initSub($sc5,pos[2].x, pos[2].y);
         $sc5._$acceptCArgs("disk0", name, orientation, slot);
         break;

       case 6:
         h$initSub($sc6,pos[2].x, pos[2].y);
         $sc6._$acceptCArgs("slavedisk0", name, orientation, slot);  
         break;
         
       case 7:
         h$initSub($sc7,pos[3].x, pos[3].y);
         $sc7._$acceptCArgs("slot1", name, orientation, slot); 
         break;
         
       case 8:
         h$initSub($sc8,pos[3].x, pos[3].y);
         $sc8._$acceptCArgs("slaveslot1", name, orientation, slot);
         break;
         
       case 9:
         h$initSub($sc9,pos[3].x, pos[3].y);
         $sc9._$acceptCArgs("disk1", name, orientation, slot);
         break;
         
       case 10:
         h$initSub($sc10,pos[3].x, pos[3].y);
         $sc10._$acceptCArgs("slavedisk1", name, orientation, slot);
         break;
         
       case 11:
         // Receives the shared procs and the slot numbers rather than the orientation.
         h$initSub($sc11,ledpos[0].x, ledpos[0].y);
         $sc11._$acceptCArgs(common,parentSlot,slot);
         break;
            
      // Offsets from 12 up, and negative ones, go to the base class.
      default:
        super.m$passCArgs(scIdx);
    }
  }




  protected void  m$passPArgs(final int scIdx) throws java.lang.Exception   {
    // Uses the same numbering as m$passCArgs but only forwards _$acceptPArgs.
    switch( scIdx - $scBaseIdx ) {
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
         
      case 7:
         $sc7._$acceptPArgs();
         break;
         
      case 8:
         $sc8._$acceptPArgs();
         break;
         
      case 9:
         $sc9._$acceptPArgs();
         break;
         
      case 10:
         $sc10._$acceptPArgs();
         break;   
         
      case 11:
         $sc11._$acceptPArgs();
         break;
         
      default:
        super.m$passPArgs(scIdx);
    }
  }

  /**
   * Needs the arrays from m$evalCAttrs and a non-null orientation. Only exact h or v writes
   * anything, and any other string leaves the entries null. The LED is at (64,18) for h and
   * (20,64) for v.
   */
  int Dypos(java.lang.String orientation) {
    
      if(orientation.equals("h"))  {
        pos[0]=new Portpos(504,13);
       	pos[1]=new Portpos(391,13);
       	pos[2]=new Portpos(83,23);
       	pos[3]=new Portpos(83,10);
       	ledpos[0] = new PortLed(64,18);
      }
      
      // Checked on its own rather than with else-if, but only one of the two strings can match.
      if (orientation.equals("v")) {
         pos[0]=new Portpos(12,504);
       	 pos[1]=new Portpos(12,391);
       	 pos[2]=new Portpos(12,83);
       	 pos[3]=new Portpos(25,83);
       	 ledpos[0] = new PortLed(20,64);
       }
         
    // Always 1, and case 0 passes it to $sc0.
    return(1);
  }


}
