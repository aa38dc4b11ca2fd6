/*
 * Builds a dialog group of nine property elements in m$construct. Each element gets a label equal
 * to its field name and is passed through _$acceptCArgs with an argument of 0. Each element is
 * stored in its public field and also handed, in one array, to h$setElements. Code holding the
 * group can therefore reach a property by field, while the group works from the array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgConditionLimitprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgContainerVolThreshprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgGtpPrimePortprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgMapDataTosprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgN3BufferSizeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgPathProtocolprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgPathRequestprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgPktsQSizeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgServerSwitchTimeoutprop;

class DialogDevConClosure78
  extends GroupDD
{
  /**
   * These nine fields stay null until m$construct has run, so anything reading them earlier sees
   * null.
   */
  public Property_cgprsCgPktsQSizeprop cgprsCgPktsQSizeprop;
  public Property_cgprsCgPathRequestprop cgprsCgPathRequestprop;
  public Property_cgprsCgContainerVolThreshprop cgprsCgContainerVolThreshprop;
  public Property_cgprsCgMapDataTosprop cgprsCgMapDataTosprop;
  public Property_cgprsCgPathProtocolprop cgprsCgPathProtocolprop;
  public Property_cgprsCgServerSwitchTimeoutprop cgprsCgServerSwitchTimeoutprop;
  public Property_cgprsCgConditionLimitprop cgprsCgConditionLimitprop;
  public Property_cgprsCgGtpPrimePortprop cgprsCgGtpPrimePortprop;
  public Property_cgprsCgN3BufferSizeprop cgprsCgN3BufferSizeprop;

  DialogDevConClosure78(DialogDevConClosure77 owner, ElementDD parent)
    throws Exception
  {
    // Children are not built here; that waits for m$construct, where _thisElement serves as their
    // parent.
    super(parent);
  }

  protected void m$construct()
    throws Exception
  {
    // Each assignment sits inside the array initializer, so the field holds exactly the object
    // that goes into the element list, which is the result of _$acceptCArgs rather than the bare
    // constructor result. Elements reach h$setElements in the written order, not the import order.
    // Adding a property means adding both a field and an entry in this array.
    h$setElements(new ElementDD[] { this.cgprsCgPktsQSizeprop = new Property_cgprsCgPktsQSizeprop(this._thisElement, new ElmtConstrArg().label("cgprsCgPktsQSizeprop"))._$acceptCArgs(0), this.cgprsCgPathRequestprop = new Property_cgprsCgPathRequestprop(this._thisElement, new ElmtConstrArg().label("cgprsCgPathRequestprop"))._$acceptCArgs(0), this.cgprsCgContainerVolThreshprop = new Property_cgprsCgContainerVolThreshprop(this._thisElement, new ElmtConstrArg().label("cgprsCgContainerVolThreshprop"))._$acceptCArgs(0), this.cgprsCgMapDataTosprop = new Property_cgprsCgMapDataTosprop(this._thisElement, new ElmtConstrArg().label("cgprsCgMapDataTosprop"))._$acceptCArgs(0), this.cgprsCgPathProtocolprop = new Property_cgprsCgPathProtocolprop(this._thisElement, new ElmtConstrArg().label("cgprsCgPathProtocolprop"))._$acceptCArgs(0), this.cgprsCgServerSwitchTimeoutprop = new Property_cgprsCgServerSwitchTimeoutprop(this._thisElement, new ElmtConstrArg().label("cgprsCgServerSwitchTimeoutprop"))._$acceptCArgs(0), this.cgprsCgConditionLimitprop = new Property_cgprsCgConditionLimitprop(this._thisElement, new ElmtConstrArg().label("cgprsCgConditionLimitprop"))._$acceptCArgs(0), this.cgprsCgGtpPrimePortprop = new Property_cgprsCgGtpPrimePortprop(this._thisElement, new ElmtConstrArg().label("cgprsCgGtpPrimePortprop"))._$acceptCArgs(0), this.cgprsCgN3BufferSizeprop = new Property_cgprsCgN3BufferSizeprop(this._thisElement, new ElmtConstrArg().label("cgprsCgN3BufferSizeprop"))._$acceptCArgs(0) });
  }
}
