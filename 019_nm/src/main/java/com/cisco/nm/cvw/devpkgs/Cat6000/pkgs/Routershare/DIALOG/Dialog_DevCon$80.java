/*
 * Group for the tariff-time rows. Its only element is the table Dialog_DevCon$81, whose columns
 * are five tariff-time properties. m$construct builds the table and, through h$set, gives it the
 * properties in the order index, row status, hour, minute and second, while also keeping each one
 * in a public field. New rows are written by the table's creation dialog, Dialog_DevCon$82.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeHourprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeMinprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeRowStatusprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeSecprop;

class Dialog_DevCon$80
  extends GroupDD
{
  public Property_cgprsCgTariffTimeIndexprop cgprsCgTariffTimeIndexprop;
  public Property_cgprsCgTariffTimeRowStatusprop cgprsCgTariffTimeRowStatusprop;
  public Property_cgprsCgTariffTimeHourprop cgprsCgTariffTimeHourprop;
  public Property_cgprsCgTariffTimeMinprop cgprsCgTariffTimeMinprop;
  public Property_cgprsCgTariffTimeSecprop cgprsCgTariffTimeSecprop;

  Dialog_DevCon$80(DialogDevConClosure79 owner, ElementDD parent)
    throws Exception
  {
    super(parent);
  }

  protected void m$construct()
    throws Exception
  {
    // The properties get this group's _thisElement as parent, not the table, even though h$set
    // hands them to the table. Here _$acceptCArgs takes no argument, unlike the 0 used in
    // DialogDevConClosure78.
    h$setElements(new ElementDD[] { new Dialog_DevCon$81(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { this.cgprsCgTariffTimeIndexprop = new Property_cgprsCgTariffTimeIndexprop(this._thisElement, new ElmtConstrArg().label("cgprsCgTariffTimeIndexprop"))._$acceptCArgs(), this.cgprsCgTariffTimeRowStatusprop = new Property_cgprsCgTariffTimeRowStatusprop(this._thisElement, new ElmtConstrArg().label("cgprsCgTariffTimeRowStatusprop"))._$acceptCArgs(), this.cgprsCgTariffTimeHourprop = new Property_cgprsCgTariffTimeHourprop(this._thisElement, new ElmtConstrArg().label("cgprsCgTariffTimeHourprop"))._$acceptCArgs(), this.cgprsCgTariffTimeMinprop = new Property_cgprsCgTariffTimeMinprop(this._thisElement, new ElmtConstrArg().label("cgprsCgTariffTimeMinprop"))._$acceptCArgs(), this.cgprsCgTariffTimeSecprop = new Property_cgprsCgTariffTimeSecprop(this._thisElement, new ElmtConstrArg().label("cgprsCgTariffTimeSecprop"))._$acceptCArgs() }) });
  }
}
