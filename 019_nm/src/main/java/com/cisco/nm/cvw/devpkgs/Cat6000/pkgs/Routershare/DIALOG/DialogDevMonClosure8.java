/*
 * Builds a group of voltage-reading elements with one slot per sensor, using the sensor table
 * reached through the owning category's dialog (category.dialog.EnvInfo). The constructor stores
 * the DialogDevMonClosure7 category. m$construct reads one instance field per sensor and creates a
 * Property_GenericEnvVoltageValueprop only when that field is non-zero, then passes the whole
 * 19-slot array to h$setElements. Each element it creates receives the same EnvInfo object, a
 * display string given twice, and that sensor's instance value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogDevMonClosure8
  extends GroupDD
{
  /**
   * Set only when the first sensor, NSE outlet 1.8 V, has a non-zero instance, and left null
   * otherwise. No other sensor's element is kept in a field.
   */
  public Property_GenericEnvVoltageValueprop GenericEnvVoltageValueprop;
  /**
   * Gives m$construct its route to the sensor table. Every slot reads through it, so it must be
   * non-null by the time m$construct runs.
   */
  private final DialogDevMonClosure7 category;
  
  DialogDevMonClosure8(DialogDevMonClosure7 category, ElementDD parent)
    throws Exception
  {
    super(parent);
    this.category = category;
  }
  
  /**
   * The array always has 19 positions in a fixed order, NSE sensors first and then NPE sensors,
   * whatever the instance values are; only the contents change. The parentheses around the first
   * assignment put the field write inside the non-zero branch, so the field is left untouched when
   * that instance is 0. Only the first sensor's element gets a label through ElmtConstrArg; the
   * other 18 get only chart(0). For example, if nse_out_18 is 0 and nse_out_25 is 2, position 0 is
   * null, GenericEnvVoltageValueprop stays null, and position 1 holds an element created with
   * instance 2.
   */
  protected void m$construct()
    throws Exception
  {
    // A sensor without an instance (0) leaves a null slot instead of an element.
    h$setElements(new ElementDD[] {
    
      this.category.dialog.EnvInfo.inst_7304_nse_out_18 == 0 ? null : 
      (this.GenericEnvVoltageValueprop = new Property_GenericEnvVoltageValueprop(this._thisElement, 
      new ElmtConstrArg().label("GenericEnvVoltageValueprop").chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE outlet 1.8 V", "NSE outlet 1.8 V", this.category.dialog.EnvInfo.inst_7304_nse_out_18)), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_out_25 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE outlet 2.5 V", "NSE outlet 2.5 V", this.category.dialog.EnvInfo.inst_7304_nse_out_25), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_out_33 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE outlet 3.3 V", "NSE outlet 3.3 V", this.category.dialog.EnvInfo.inst_7304_nse_out_33), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_out_5 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE outlet 5 V", "NSE outlet 5 V", this.category.dialog.EnvInfo.inst_7304_nse_out_5), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_out_12 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE outlet 12 V", "NSE outlet 12 V", this.category.dialog.EnvInfo.inst_7304_nse_out_12), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_in_18 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE inlet 1.8 V", "NSE inlet 1.8 V", this.category.dialog.EnvInfo.inst_7304_nse_in_18), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_in_33 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE inlet 3.3 V", "NSE inlet 3.3 V", this.category.dialog.EnvInfo.inst_7304_nse_in_33), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_hot_18 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE hotspot 1.8 V", "NSE hotspot 1.8 V", this.category.dialog.EnvInfo.inst_7304_nse_hot_18), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_db_165 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE db 1.65 V", "NSE db 1.65 V", this.category.dialog.EnvInfo.inst_7304_nse_db_165), 
      
      this.category.dialog.EnvInfo.inst_7304_nse_db_18 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NSE db 1.8 V", "NSE db 1.8 V", this.category.dialog.EnvInfo.inst_7304_nse_db_18), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_outlet_2_5 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE outlet 2.5 V", "NPE outlet 2.5 V", this.category.dialog.EnvInfo.inst_7304_npe_outlet_2_5), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_outlet_3_3 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE outlet 3.3 V", "NPE outlet 3.3 V", this.category.dialog.EnvInfo.inst_7304_npe_outlet_3_3), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_outlet_5_0 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE outlet 5.0 V", "NPE outlet 5.0 V", this.category.dialog.EnvInfo.inst_7304_npe_outlet_5_0), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_outlet_12_0 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE outlet 12.0 V", "NPE outlet 12.0 V", this.category.dialog.EnvInfo.inst_7304_npe_outlet_12_0), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_outlet_3_3c == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE outlet 3.3c V", "NPE outlet 3.3c V", this.category.dialog.EnvInfo.inst_7304_npe_outlet_3_3c), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_inlet_1_5 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE inlet 1.5 V", "NPE inlet 1.5 V", this.category.dialog.EnvInfo.inst_7304_npe_inlet_1_5), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_outlet_1_8 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE outlet 1.8 V", "NPE outlet 1.8 V", this.category.dialog.EnvInfo.inst_7304_npe_outlet_1_8), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_outlet_1_2 == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE outlet 1.2 V", "NPE outlet 1.2 V", this.category.dialog.EnvInfo.inst_7304_npe_outlet_1_2), 
      
      this.category.dialog.EnvInfo.inst_7304_npe_outlet_1_2c == 0 ? null : new Property_GenericEnvVoltageValueprop(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs(this.category.dialog.EnvInfo, "NPE outlet  1.2c V", "NPE outlet  1.2c V", this.category.dialog.EnvInfo.inst_7304_npe_outlet_1_2c) });
  }
}
