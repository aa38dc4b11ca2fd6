/*
 * Maps each row of a walked integer column onto the two-entry label list, stop and start, by
 * shifting the raw value down by one. _$acceptCArgs creates $so0 and must run before m$read(row).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bgpPeerAdminStatusMIBSeqValprop
extends ChoicePropertyDD implements GeneratedIf {
  
   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;

  public Property_bgpPeerAdminStatusMIBSeqValprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  // Label positions are the choice indices: 0 is stop, 1 is start.
  _labels = 
  new String [] {
  "stop",
  "start",
  };
  _isReadonly = 
  true;
 }

  public Property_bgpPeerAdminStatusMIBSeqValprop _$acceptCArgs()
    throws Exception
  {
  $so0     = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.15.3.1.3"));

  _label       = "bgpPeerAdminStatus";
// An alias set earlier is kept.
if(_alias == null) {  _alias = "Desired State of Connection";}

  if(_label       == null) {  _label       = "bgpPeerAdminStatusMIBSeqValprop"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read(int row)
    throws Exception
  {
   int iQRes;

    // MIB values start at 1, choice indices at 0
    iQRes = $so0.row(row).intVal() - 1;
    // Example: raw 1 gives 0, shown as "stop"; raw 2 gives 1, shown as "start".
    value = iQRes;

  }

   
}
