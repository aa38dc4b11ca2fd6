/*
 * Shows one scalar instance, chosen by sIndex, as one of two labels, stop or start, by shifting
 * the raw integer down by one. _$acceptCArgs stores sIndex and builds $so0 from it, so it must
 * precede m$read().
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bgpPeerAdminStatusMIBValprop
extends ChoicePropertyDD implements GeneratedIf {
  
   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;
     /**
      * The instance index passed to _$acceptCArgs.
      */
     public String sIndex;

  public Property_bgpPeerAdminStatusMIBValprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  // Index 0 is stop and index 1 is start.
  _labels = 
  new String [] {
  "stop",
  "start",
  };
  _isReadonly = 
  true;
 }

  public Property_bgpPeerAdminStatusMIBValprop _$acceptCArgs(String sIndex)
    throws Exception
  {
        this.sIndex = sIndex;

  // Uses Dsg.get with sIndex, so m$read takes no row and reads scalar().
  $so0     = _dc.createSO(Dsg.get(".1.3.6.1.2.1.15.3.1.3").inst(sIndex));

  _label       = "bgpPeerAdminStatus";
if(_alias == null) {  _alias = "Desired State of Connection";}

  if(_label       == null) {  _label       = "bgpPeerAdminStatusMIBValprop"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read()
    throws Exception
  {
   int iQRes;

    // MIB values start at 1, choice indices at 0
    iQRes = $so0.scalar().intVal() - 1;
    // Example: raw 2 becomes 1, shown as "start"; raw 1 becomes 0, shown as "stop".
    value = iQRes;

  }

}
