/*
 * Table of gateway rows that allows creating and deleting rows, following the same pattern as
 * Dialog_DevCon$81. m$init creates the shadow object $so0 from a walk of one column and must run
 * before m$delete uses it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgGatewayAddrprop;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

class Dialog_DevCon$85
  extends TableDD
{
  public transient ShadowObject $so0;

  Dialog_DevCon$85(Dialog_DevCon$84 owner, ElementDD parent, ElmtConstrArg args)
    throws Exception
  {
    super(parent, args);
  }

  protected void m$init()
    throws Exception
  {
    this._descriptor = Descriptor._Object;
    this._rowsAreCreatable = true;
    this._rowsAreDeletable = true;
    // The walk identifier selects which column's rows $so0 covers; m$delete addresses those rows
    // by number.
    this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.22.1.4"));
  }

  protected CreationDialogDD m$getCreationDialog()
    throws Exception
  {
    CreationDialogDD dialog = new DialogDevConClosure86(this, Descriptor._Object, this._thisElement);
    // The creation dialog DialogDevConClosure86 receives two elements: an integer index, and an
    // address property labelled Add1 with alias Address.
    return dialog.h$set(new ElementDD[] { new IntegerPropertyDD(dialog._category, new ElmtConstrArg().label("index").alias("Index")), new Property_cgprsCgGatewayAddrprop(dialog._category, new ElmtConstrArg().label("Add1").alias("Address"))._$acceptCArgs() });
  }

  protected void m$delete(int row)
    throws Exception
  {
    // RowStatus destroy(6)
    this.$so0.row(row).set(6);
    // save follows set, so the row being saved already carries the destroy value.
    this.$so0.save(row);
  }
}
