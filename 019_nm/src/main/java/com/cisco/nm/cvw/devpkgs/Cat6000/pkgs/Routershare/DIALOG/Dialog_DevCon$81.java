/*
 * Table of tariff-time rows that allows creating and deleting rows. m$init must run before
 * m$delete, since it creates the shadow object $so0 from a walk of one column. Each call to
 * m$getCreationDialog builds a fresh Dialog_DevCon$82 with four input fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeHourprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeMinprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeSecprop;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

class Dialog_DevCon$81
  extends TableDD
{
  /**
   * Transient, so it is not kept across Java serialization; m$init is the only place it is set.
   */
  public transient ShadowObject $so0;

  Dialog_DevCon$81(Dialog_DevCon$80 owner, ElementDD parent, ElmtConstrArg args)
    throws Exception
  {
    super(parent, args);
  }

  protected void m$init()
    throws Exception
  {
    this._descriptor = Descriptor._Object;
    // Both flags are set before $so0 is created, so they hold even if createSO throws.
    this._rowsAreCreatable = true;
    this._rowsAreDeletable = true;
    this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.21.1.2"));
  }

  protected CreationDialogDD m$getCreationDialog()
    throws Exception
  {
    CreationDialogDD dialog = new Dialog_DevCon$82(this, Descriptor._Object, this._thisElement);
    // Element positions must match the indexes 0 to 3 that Dialog_DevCon$82.m$init casts by:
    // index, hour, min, sec. Labels are lower case and aliases capitalised.
    return dialog.h$set(new ElementDD[] { new IntegerPropertyDD(dialog._category, new ElmtConstrArg().label("index").alias("Index")), new Property_cgprsCgTariffTimeHourprop(dialog._category, new ElmtConstrArg().label("hour").alias("Hour"))._$acceptCArgs(), new Property_cgprsCgTariffTimeMinprop(dialog._category, new ElmtConstrArg().label("min").alias("Min"))._$acceptCArgs(), new Property_cgprsCgTariffTimeSecprop(dialog._category, new ElmtConstrArg().label("sec").alias("Sec"))._$acceptCArgs() });
  }

  protected void m$delete(int row)
    throws Exception
  {
    // RowStatus destroy(6)
    this.$so0.row(row).set(6);
    // save comes after set, so the row being saved already holds the new value; both calls address
    // the same row number.
    this.$so0.save(row);
  }
}
