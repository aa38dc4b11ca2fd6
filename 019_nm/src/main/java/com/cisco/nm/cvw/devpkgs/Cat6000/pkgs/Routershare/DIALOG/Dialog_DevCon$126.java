/*
 * Implements the APN table. m$init marks rows as both creatable and deletable and opens shadow
 * object $so0 on a walked path. m$getCreationDialog supplies the dialog used to add a row, and
 * m$delete removes a row through $so0. Because $so0 is assigned only in m$init, deletion depends
 * on init having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_DevCon$126 extends TableDD
{
  public transient ShadowObject $so0;
  private final DialogDevConClosure125 parent;

  Dialog_DevCon$126(DialogDevConClosure125 parent, ElementDD element, ElmtConstrArg arg)
    throws ShadobException
  {
    super(element, arg);
    this.parent = parent;
  }

  protected void m$init()
    throws Exception
  {
    this._descriptor = Descriptor._Object;
    this._rowsAreCreatable = true;
    this._rowsAreDeletable = true;
    this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.2"));
  }

  protected CreationDialogDD m$getCreationDialog()
    throws Exception
  {
    CreationDialogDD dialog = new Dialog_DevCon$127(this, Descriptor._Object, this._thisElement);
    // The creation dialog holds one integer field, labelled "index" with alias "Index", which
    // Dialog_DevCon$127 reads back as effective property 0.
    return dialog.h$set(new ElementDD[] { new IntegerPropertyDD(dialog._category, new ElmtConstrArg().label("index").alias("Index")) });
  }

  protected void m$delete(int row)
    throws Exception
  {
    // row status 6 = destroy
    this.$so0.row(row).set(6);
    // The value is written into the row first so that the save for the same row index carries it.
    this.$so0.save(row);
  }
}
