/*
 * Finds which flash device index belongs to the named device and hands that index to a flash-slot
 * child. _$acceptCArgs stores the parent's values and at once walks a table column on the device,
 * keeping the index of each row. m$evalCAttrs then matches devname against the name array,
 * position by position, to pick one index. m$passCArgs forwards that index, together with
 * orientation and slot, to the single child, which chooses a horizontal or vertical view.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_flash extends ComponentDD implements GeneratedIf {

//############################################################################
  //# Children

  public Component_flash_slot $sc0;
  public int $scBaseIdx;

//############################################################################
  //# Flash instance of the named device

  public int inst;

//############################################################################
  //# Children values from parent

  public String devname;
  public int slot;
  public String orientation;
  /**
   * findindex treats name[i] as belonging to the row stored in flash_index[i].
   */
  public String [] name;
  
  public transient ShadowObject  $so0;
  /**
   * Holds one int array per walked row, containing that row's index parts; findindex reads only
   * part 0.
   */
  public int		[][] flash_index;
//############################################################################

  public void _$acceptCArgs(String p$devname, String[] p$name, String p$orientation, int p$slot) throws Exception
  {
  	devname = p$devname;
  	name    = p$name;
  	orientation = p$orientation;
  	slot = p$slot;
      	
 	 // The walk is read right here, so flash_index is already filled when _$acceptCArgs returns.
 	 $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.2.1.7"));
 	 flash_index = $so0.rows().intIndex();


  }

//############################################################################

  protected void m$evalCAttrs() throws Exception
  {
	// Example: with name {"a","b","a"} and devname "a", the loop stores the index of row 0 and
	// then of row 2, so inst ends as row 2's index.
	inst = findindex();
  }

  public void _$acceptPArgs() throws Exception
  {
  }

//############################################################################

  protected void m$passCArgs(int $scIdx) throws Exception
  {
    switch ($scIdx - $scBaseIdx) {
      case 0:
         // inst here is the value m$evalCAttrs stored. It is 0 if nothing matched or if
         // m$evalCAttrs has not run yet.
         h$initSub( $sc0, 0, 0);
          $sc0._$acceptCArgs(inst, orientation, slot);
        break;
      default:
        break;
    }
  }

  protected void m$passPArgs(int $scIdx) throws Exception
  {
    switch ($scIdx - $scBaseIdx) {
      case 0:
        $sc0._$acceptPArgs();
        break;
      default:
        break;
    }
  }

//############################################################################

  public Component_flash()
  {
    _descriptor = Descriptor._Object;
  }

//############################################################################
  // <---------------------- Private ------------------------->

  private final static boolean isADP = false;

  // Flash index of the last entry in name that matches devname, 0 if none
  int findindex() {

   int inst = 0;

   for (int i = 0; i < name.length; i++) {

      // name must not hold more entries than flash_index has rows, and a null entry throws. A null
      // devname simply never matches.
      if (name[i].equals(devname)) { 

          inst = flash_index[i][0] ;

      }  

   } 
    
    return inst; 

  }
}
