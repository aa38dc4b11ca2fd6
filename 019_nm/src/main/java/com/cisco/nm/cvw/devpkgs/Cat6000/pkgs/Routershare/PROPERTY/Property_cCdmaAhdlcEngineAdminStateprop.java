/*
 * Maps each row of a walked integer column onto the labels up and down by shifting the raw value
 * down by one. _$acceptCArgs must run before m$read(row) because it creates $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaAhdlcEngineAdminStateprop
extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;

  public Property_cCdmaAhdlcEngineAdminStateprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  // Position in this array is the choice index: 0 is up, 1 is down.
  _labels = 
  new String [] {
  "up",
  "down",
  };
  _isReadonly = 
  true;
 }

  public Property_cCdmaAhdlcEngineAdminStateprop _$acceptCArgs()
    throws Exception
  {
  $so0     = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.997.1.1.1.1.8"));

  _label       = "cCdmaAhdlcEngineAdminState";
// An alias that was already set is kept.
if(_alias == null) {  _alias = "Desired State";}

  if(_label       == null) {  _label       = "cCdmaAhdlcEngineAdminStateprop"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read(int row)
    throws Exception
  {
   int tmp;

   // Example: raw 1 becomes 0, shown as "up"; raw 2 becomes 1, shown as "down".
   tmp = $so0.row(row).intVal();

   // MIB values start at 1, choice indices at 0
   value = tmp - 1;
  }

   
}
