/*
 * Shows one flash device in the vertical view. It is lit only when the flash holds data and the
 * card it belongs to sits in this component's slot. _$acceptCArgs builds two shadow objects at row
 * inst, one for the size and one for a string, and m$evalPAttrs reads both. m$passPArgs then calls
 * findStatus, which uses the string as the name of a further SNMP value holding a card index, asks
 * for that card's slot number and compares it with slot. Each refresh can therefore make up to two
 * direct SNMP gets besides the shadow reads.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_flash_slotv extends ComponentDD implements GeneratedIf {

//############################################################################
  //# Children


  public int $scBaseIdx;

//############################################################################
  //# Constants

  protected void m$initConsts()
  {

  	_kind = "flash";
  	_isSelectable = true;
  	_hasDialog = true;

  }

//############################################################################
  //# Children values from parent

  public int inst;
  public int slot;
  	/**
  	 * Holds the string read from $so1. findStatus sends it as-is as the name for an SNMP get, and
  	 * null means the read failed.
  	 */
  	public String index;
  public transient ShadowObject  $so1;

//############################################################################
  //# Values from PASource attributes

  public int size;

  public transient  ShadowObject  $so0;

//############################################################################

  public void _$acceptCArgs(int p$inst, int p$slot) throws Exception
  {
    inst = p$inst;
    slot = p$slot;

    // Both shadow objects use instance inst, so size and index come from the same flash row.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(inst));
    
   $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.10").inst(inst));

 
  }

//############################################################################

  private int readIntValue() 
     {
         try {
              return $so0.scalar().intVal();
        }
        catch (Exception e) {
           // Returning 0 on failure makes findStatus return 0 without making any SNMP call.
           return 0;
        }
  }

   private String readStringValue() 
     {
         try {
              return $so1.scalar().stringVal();
        }
        catch (Exception e) {
           // Returning null on failure likewise skips the SNMP lookups in findStatus.
           return null;
        }
     }

  protected DialogDD m$getDialog() throws Exception
  {
  	return new Dialog_flashconfig(_dc,  inst).i$construct();
  }

  public void _$acceptPArgs() throws Exception
  {
  }

//############################################################################

  protected void m$evalPAttrs() throws Exception
  {
  	size = readIntValue();
  	index = readStringValue();
  	
  }

//############################################################################

  protected void m$passPArgs() throws Exception
  {
    // slot is the value passed from the parent; it is not read from the device.
    _visual.m$acceptPArgs(findStatus(size, index, slot));
  }


//############################################################################

  public void m$constructVisual()
  {
    _visual = new VisualDD(this, Visual_flash_Visualv.descr);
   
  }

//############################################################################

  public Component_flash_slotv()
  {
    _descriptor = Descriptor._Object;
  }

//############################################################################
  // <---------------------- Private ------------------------->

  private final static boolean isADP = false;
  
 // 1 if the flash card has content and sits in this slot, else 0
 int findStatus(int size, String index, int slot) { 
  // Both conditions must hold before any network call is made; a size of 0 or a null index returns
  // 0 at once.
  if ((size > 0) && (index != null)) 
   {
      SnmpResult s1 = null;
      SnmpResult s2 = null;
      int cardindex = 0;
      int cardslot = 0;
    try{
      // The first value of the result is taken as the card index.
      s1 = Snmp.snmpGet(dc(), new String[]{index});
      cardindex    = s1.scalar(0).intVal();
      if (cardindex != 0) {
       // Example: cardindex 3 builds the name "cardSlotNumber.3". If that value is 2 and slot is
       // 2, the method returns 1.
       s2  =  Snmp.snmpGet(dc(), new String[]{"cardSlotNumber." + cardindex});
        cardslot     = s2.scalar(0).intVal();
       }  
    }
    catch(Exception e){
      // Lookup failures are printed and the card is reported as absent.
      e.printStackTrace();
      return 0;
    }
    // When the card index is 0 cardslot stays 0, so a component with slot 0 still reports 1.
    if (cardslot == slot)  {
     return 1;
     } else 
   return 0;
   }else 
      return 0;
   }
}
