/*
 * Creation dialog that turns an entered integer into a new table row. m$init binds two shadows to
 * the same object-identifier walk and takes the first effective property as ifIndex. m$create keys
 * one shadow with that value and sets a status on row 0 of the other.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class MNConfCreationDialog extends CreationDialogDD
{
  MNConfCreationDialog(DescriptorDD descriptor, ElementDD parent)
    throws ShadobException { super(descriptor, parent); }
  
  public transient ShadowObject keyShadow;
  
  public transient ShadowObject rowShadow;
  public IntegerPropertyDD ifIndex;
  
  protected void m$init() throws Exception
  {
    _descriptor = Descriptor._Object;
    
    keyShadow = _dc.createSO(
      Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.5"));
    
    rowShadow = _dc.createSO(
      Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.5"));
    // Index 0 matches the single IntegerPropertyDD that MNConfTable passes to h$set when it builds
    // this dialog.
    ifIndex = ((IntegerPropertyDD)h$getEffectiveProperty(0));
  }
  
  protected void m$create()
    throws Exception
  {
    // The key is read from ifIndex only at create time, so the value entered in the dialog is the
    // one applied, before the status is written.
    keyShadow.setKey(ifIndex.key());
    // row status 4: createAndGo
    rowShadow.row(0).set(4);
  }
}
