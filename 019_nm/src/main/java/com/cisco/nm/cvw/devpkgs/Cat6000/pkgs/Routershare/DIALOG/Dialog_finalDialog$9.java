/*
 * Gives the X.25 circuit group a table that shows only some rows. Init turns filtering on and
 * opens a shadow object over the table's first column OID, which is not one of the displayed
 * columns. For each row, the filter compares that column's integer value with the inst value held
 * three enclosing levels up.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_finalDialog$9
  extends TableDD
{
  /**
   * Shadow object for the index column read by m$filter. It is transient, so Java serialization
   * skips it.
   */
  public transient ShadowObject $so0;
  private final DialogFinalDialogClosure8 outer;
  
  Dialog_finalDialog$9(DialogFinalDialogClosure8 enclosing, ElementDD parent, ElmtConstrArg args)
    throws ShadobException
  {
    super(parent, args);
    outer = enclosing;
  }
  
  protected void m$init()
    throws Exception
  {
    _descriptor = Descriptor._Object;
    // Setting _hasFilter makes this table use m$filter. $so0 must be created in the same init
    // step, because the filter dereferences it.
    _hasFilter = true;
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.5.5.1.1"));
  }
  
  /**
   * Example: if inst is 4, a row whose index column reads 4 is kept and a row reading 7 is
   * dropped.
   */
  protected boolean m$filter(int rowIndex)
    throws Exception
  {
    // Only rows belonging to the dialog's instance are shown
    return $so0.row(rowIndex).intVal() == outer.outer.outer.inst;
  }
}
