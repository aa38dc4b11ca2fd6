/*
 * Shows one flash device in the horizontal view as a present/absent indicator and offers its
 * configuration dialog. _$acceptCArgs builds a shadow object for the size value at row inst, and
 * m$evalPAttrs reads it into size. m$passPArgs turns size into 0 or 1 through findStatus and
 * passes that to the visual. Only the size value decides the indicator; slot is stored but never
 * consulted.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_flash_sloth extends ComponentDD implements GeneratedIf {

//############################################################################
  //# Children


  public int $scBaseIdx;

//############################################################################
  //# Constants

  protected void m$initConsts()
  {

  	// Marks the component as a selectable flash item that has a dialog; m$getDialog supplies that
  	// dialog.
  	_kind = "flash";
  	_isSelectable = true;
  	_hasDialog = true;

  }

//############################################################################
  //# Children values from parent

  public int inst;
  public int slot;

//############################################################################
  //# Values from PASource attributes

  public int size;

  public transient  ShadowObject  $so0;
//############################################################################

  public void _$acceptCArgs(int p$inst, int p$slot) throws Exception
  {
    inst = p$inst;
    slot = p$slot;

// inst is the index the flash component chose with findindex. When nothing matched there, inst is
// 0 and the shadow object is built for instance 0.
$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(inst));
  }

//############################################################################

   private int readIntValue() 
     {
         try {
              return $so0.scalar().intVal();
        }
        catch (Exception e) {
           // A failed read gives 0, which findStatus treats the same as an empty flash, so errors
           // show as absent.
           return 0;
        }
     }

  protected DialogDD m$getDialog() throws Exception
  {
  	// The dialog is given the same inst that the size shadow object uses.
  	return new Dialog_flashconfig(_dc,  inst).i$construct();
  }

  public void _$acceptPArgs() throws Exception
  {
  }

//############################################################################

  protected void m$evalPAttrs() throws Exception
  {
  	size = readIntValue();
  	
  }

//############################################################################

  protected void m$passPArgs() throws Exception
  {
    // Example: a size of 8192 gives 1, while a size of 0 or a failed read gives 0. This call
    // depends on _visual from m$constructVisual.
    _visual.m$acceptPArgs(findStatus(size));
  }


//############################################################################

  public void m$constructVisual()
  {
    _visual = new VisualDD(this, Visual_flash_Visualh.descr);
  }

//############################################################################

  public Component_flash_sloth()
  {
    _descriptor = Descriptor._Object;
  }

//############################################################################
  // <---------------------- Private ------------------------->

  private final static boolean isADP = false;
  
 int findStatus(int size) {
   // Negative sizes also count as absent.
   if (size > 0) return 1;
   else 
    return 0;
  }
}
