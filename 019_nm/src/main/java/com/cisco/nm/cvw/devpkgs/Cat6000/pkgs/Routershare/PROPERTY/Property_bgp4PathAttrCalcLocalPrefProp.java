/*
 * Shows each row of a walked table column as text, turning -1 into "Absent" and other integers
 * into decimal strings. _$acceptCArgs must run before m$read(row) because it creates $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bgp4PathAttrCalcLocalPrefProp
extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;

  public Property_bgp4PathAttrCalcLocalPrefProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  _isReadonly =
  true;
 }

  public Property_bgp4PathAttrCalcLocalPrefProp _$acceptCArgs()
    throws Exception
  {
  // Walked rather than instanced, so m$read takes a row number and reads $so0.row(row).
  $so0     = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.15.6.1.12"));

  _label       = "bgp4PathAttrCalcLocalPref";
// A preset alias wins, and this text is only the default.
if(_alias == null) {  _alias = "Calculated Degree of Preference";}

  if(_label       == null) {  _label       = "bgp4PathAttrCalcLocalPrefProp"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read(int row)
    throws Exception
  {
   int iQRes;

    // Example: a row value of 100 becomes "100".
    iQRes = $so0.row(row).intVal();
    // -1 means the attribute is not present
    value = ( iQRes == -1 ? "Absent" : ( "" + iQRes ));

  }


}
