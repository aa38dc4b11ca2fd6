/*
 * Picks and builds at most one router-port child for a slot, chosen by the orientation string and
 * the numeric port type that the parent passes down. _$acceptCArgs only stores the parent's values
 * in fields. m$discover later tests them in a fixed order, creates the matching child, forwards
 * most of the stored values to it and records which of six positions it used. m$passPArgs then
 * uses that recorded position to forward the refresh call to the same child. Nothing is read from
 * the device here, so the choice depends only on what the parent passed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_18;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_19;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rporth_5;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_18;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_19;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_rportv_5;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_findrport extends SlotDD implements GeneratedIf {

//############################################################################
  //# Children

  public Component_rporth_5 $sc0; // conditional
  /**
   * Like $sc0, each of these fields holds a child only when m$discover picked that case; the other
   * fields stay null.
   */
  public Component_rportv_5 $sc1; // conditional
  public Component_rporth_18 $sc2; // conditional
  public Component_rportv_18 $sc3; // conditional
  public Component_rporth_19 $sc4; // conditional
  public Component_rportv_19 $sc5; // conditional
  /**
   * m$discover adds the case number (0 to 5) to this offset when it records $discoveredIdx, and
   * m$passPArgs subtracts it again.
   */
  public int $scBaseIdx;

//############################################################################
  //# Children values from parent

  public String orientation;
  /**
   * rporttype selects the child family (5, 18 or 19); portNo, slot, parentSlot and smtindex are
   * only forwarded to the child.
   */
  public int portNo, slot, parentSlot, rporttype, smtindex;
  public int cardType;
  public procs common;
  public String     nModuleVendorType;

//############################################################################

  public void _$acceptCArgs(String p$orientation, int p$portNo, int p$slot, int p$parentSlot, int p$rporttype, int p$smtindex, int p$cardType, procs p$common, String p$nModuleVendorType) throws Exception
  {
    // Only stores values. The orientation and rporttype tests happen later in m$discover, so these
    // fields must be set before discovery runs.
    orientation = p$orientation;
    portNo = p$portNo;
    slot = p$slot;
    parentSlot = p$parentSlot;
    rporttype = p$rporttype;
    smtindex = p$smtindex;
    cardType = p$cardType;
    common = p$common;
    nModuleVendorType = p$nModuleVendorType;
  }

//############################################################################

  public void _$acceptPArgs() throws Exception
  {
  }

//############################################################################

  protected ComponentDD m$discover() throws Exception
  {
      // The cases are tested top to bottom and the first match returns. Orientation is compared
      // case-sensitively, so "H" or "" matches nothing, and a null orientation throws a
      // NullPointerException here. Example: orientation "v" with rporttype 18 fails the first
      // three tests and builds Component_rportv_18 at offset 3.
      if (orientation.equals("h") && rporttype == 5) 
      {
         h$initSub($sc0 = new Component_rporth_5());
             	// The child gets every stored value except orientation and rporttype, which were
             	// only needed to make the choice.
             	$sc0._$acceptCArgs(portNo, slot, parentSlot, smtindex, cardType, common, nModuleVendorType);
             	// m$passPArgs maps offset 0 back to $sc0, so this number and that switch case must
             	// change together.
             	$discoveredIdx = $scBaseIdx + 0;
             	return $sc0;
      }
      else if (orientation.equals("v") && rporttype == 5) 
      {
      	h$initSub($sc1 = new Component_rportv_5());
             	$sc1._$acceptCArgs(portNo, slot, parentSlot, smtindex, cardType, common, nModuleVendorType);
             	$discoveredIdx = $scBaseIdx + 1;
             	return $sc1;
      }
      
      else if (orientation.equals("h") && rporttype == 18) 
      {
        	h$initSub($sc2 = new Component_rporth_18());
             	$sc2._$acceptCArgs(portNo, slot, parentSlot, smtindex, cardType, common, nModuleVendorType);
             	$discoveredIdx = $scBaseIdx + 2;
             	return $sc2;
      }
      else if (orientation.equals("v") && rporttype == 18) 
      {

      	h$initSub($sc3 = new Component_rportv_18());
             	$sc3._$acceptCArgs(portNo, slot, parentSlot, smtindex, cardType, common, nModuleVendorType);
             	$discoveredIdx = $scBaseIdx + 3;
             	return $sc3;

      }
         else if (orientation.equals("h") && rporttype == 19) 
      {
      	h$initSub($sc4 = new Component_rporth_19());
             	$sc4._$acceptCArgs(portNo, slot, parentSlot, smtindex, cardType, common, nModuleVendorType);
             	$discoveredIdx = $scBaseIdx + 4;
             	return $sc4;
      }
      else if (orientation.equals("v") && rporttype == 19) 
      {
      	h$initSub($sc5 = new Component_rportv_19());
             	$sc5._$acceptCArgs(portNo, slot, parentSlot, smtindex, cardType, common, nModuleVendorType);
             	$discoveredIdx = $scBaseIdx + 5;
             	return $sc5;
      }
      // Any other combination, such as rporttype 9 or orientation "x", creates no child and leaves
      // $discoveredIdx as it was.
      return null;
  }

  /**
   * The $scIdx argument is ignored; the switch uses the offset that m$discover stored. An offset
   * outside 0 to 5 falls to the default and forwards nothing.
   */
  protected void m$passPArgs(int $scIdx) throws Exception
  {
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
      case 4:
        $sc4._$acceptPArgs();
        break;
      case 5:
        $sc5._$acceptPArgs();
        break;
      default:
        break;
    }
  }

//############################################################################

  public Component_findrport()
  {
    // Binds the component to the shared Descriptor._Object; no other per-instance setup happens
    // here.
    _descriptor = Descriptor._Object;
  }

  private final static boolean isADP = false;
}
