/*
 * Picks one router-port child for a port by reading a port-type value from the device and
 * combining it with the orientation string. _$acceptCArgs stores the parent's values and builds a
 * shadow object indexed by slot and then portNo. m$evalCAttrs reads the type into cipporttype, and
 * m$discover maps that value and the orientation onto one of four children. m$passPArgs forwards
 * the refresh call to the child recorded by m$discover. The read has no fallback, so a failed read
 * throws out of m$evalCAttrs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_10;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_9;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_10;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_9;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_getType extends SlotDD implements GeneratedIf {

//############################################################################
  //# Children

  public Component_rporth_9 $sc0; // conditional
  public Component_rportv_9 $sc1; // conditional
  public Component_rporth_10 $sc2; // conditional
  public Component_rportv_10 $sc3; // conditional
  public int $scBaseIdx;

//############################################################################
  //# Children values from parent

  public int cardType;
  public String orientation;
  public int portNo;
  public int parentSlot;
  public int slot;
  public procs common;
  public String sModuleVendorType;

//############################################################################
  //# Values from PASource attributes

  public int cipporttype;
  
  /**
   * A new shadow object is created on each _$acceptCArgs call; m$evalCAttrs reads it, so the two
   * calls must run in that order.
   */
  public transient ShadowObject $so0;

//############################################################################

  public void _$acceptCArgs(int p$cardType, String p$orientation, int p$portNo, int p$parentSlot, int p$slot, procs p$common, String p$sModuleVendorType) throws Exception
  {
    cardType = p$cardType;
    orientation = p$orientation;
    portNo = p$portNo;
    parentSlot = p$parentSlot;
    slot = p$slot;
    common = p$common;
    sModuleVendorType = p$sModuleVendorType;
    
    // slot is appended first and portNo second to form the instance, so the same port number in
    // two slots reads two different rows.
    $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.2").inst(slot).inst(portNo));

  }

//############################################################################

  protected void m$evalCAttrs() throws Exception
  {
    // No catch surrounds this read, so any exception leaves cipporttype unchanged and propagates
    // to the caller.
    cipporttype = $so0.scalar().intVal();
 }

  public void _$acceptPArgs() throws Exception
  {
  }

//############################################################################

  protected ComponentDD m$discover() throws Exception
  {
      // cipporttype + 8 maps the device value onto the child family: 1 gives 9 and 2 gives 10.
      // Example: cipporttype 2 with orientation "h" fails the first two tests and builds
      // Component_rporth_10 at offset 2. Orientation is compared case-sensitively, and a null
      // orientation throws.
      if ( ( cipporttype + 8 == 9 ) && (orientation.equals("h")) ) 
      {
         
         h$initSub($sc0 = new Component_rporth_9());
     	// The child receives cardType first and slot after parentSlot, and this order must match
     	// the parameter order of the child's _$acceptCArgs.
     	$sc0._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
     	$discoveredIdx = $scBaseIdx + 0;
     	return $sc0;

      }
      else if ( ( cipporttype + 8 == 9 ) && (orientation.equals("v")) ) 
      {
       
        h$initSub($sc1 = new Component_rportv_9());
     	$sc1._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
     	$discoveredIdx = $scBaseIdx + 1;
     	return $sc1;
      }
      else if ( ( cipporttype + 8 == 10 ) && (orientation.equals("h")) ) 
      {
      
        	h$initSub($sc2 = new Component_rporth_10());
                $sc2._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
                $discoveredIdx = $scBaseIdx + 2;
                return $sc2;
      }
      else if ( ( cipporttype + 8 == 10 ) && (orientation.equals("v")) ) 
      {

      	h$initSub($sc3 = new Component_rportv_10());
             	$sc3._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
             	$discoveredIdx = $scBaseIdx + 3;
             	return $sc3;

      }
      // Any other type value, such as 0 or 3, or any orientation other than "h" or "v", creates no
      // child and leaves $discoveredIdx as it was.
      return null;
  }

  protected void m$passPArgs(int $scIdx) throws Exception
  {
    // Uses the offset from m$discover and ignores $scIdx. Offsets outside 0 to 3 forward nothing,
    // and each case must stay paired with the field m$discover assigned at that offset.
    switch ($discoveredIdx - $scBaseIdx) {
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
      default:
        break;
    }
  }

//############################################################################

  public Component_getType()
  {
    // Binds the component to the shared Descriptor._Object; the constructor does no other setup.
    _descriptor = Descriptor._Object;
  }

//############################################################################
  // <---------------------- Private ------------------------->

  private final static boolean isADP = false;
}
