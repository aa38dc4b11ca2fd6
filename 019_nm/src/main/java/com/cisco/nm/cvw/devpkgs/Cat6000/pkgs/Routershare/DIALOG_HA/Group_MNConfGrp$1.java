/*
 * Backs an editable table whose rows can be both created and deleted. Initialisation binds a
 * shadow object to one fixed object-identifier walk. The creation hook returns a dialog that asks
 * for a single integer ifIndex. Deletion writes a status value into the chosen row of that shadow
 * and saves it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class MNConfTable extends TableDD
{
  MNConfTable(ElementDD parent, ElmtConstrArg elmtConstrArg)
    throws ShadobException { super(parent, elmtConstrArg); }
  
  public transient ShadowObject shadow;
  
  protected void m$init() throws Exception
  {
    _descriptor = Descriptor._Object;
    
    _rowsAreCreatable = true;
    _rowsAreDeletable = true;
    
    // This is the shadow that m$delete writes to, so m$init must have run before any delete or the
    // field is still null.
    shadow = _dc.createSO(
      Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.5"));
  }
  
  protected CreationDialogDD m$getCreationDialog()
    throws Exception
  {
    CreationDialogDD dlg = new MNConfCreationDialog(Descriptor._Object, _thisElement);
    // The dialog's category gets exactly one integer property, and MNConfCreationDialog reads it
    // back as effective property 0, so the position of this entry in the array matters.
    return dlg.h$set(new ElementDD[] { new IntegerPropertyDD(dlg._category, new ElmtConstrArg().label("ifIndex").alias("Mobile Network Interfaces Index")) });
  }
  
  protected void m$delete(int row)
    throws Exception
  {
    // row status 6: destroy
    shadow.row(row).set(6);
    // The status is set first and then saved for the same row index, so the destroy value is what
    // gets written for that row.
    shadow.save(row);
  }
}
