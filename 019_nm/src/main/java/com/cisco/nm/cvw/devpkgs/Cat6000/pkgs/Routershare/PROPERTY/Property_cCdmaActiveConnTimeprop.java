/*
 * Reads one scalar integer instance, chosen by the string inst, and stores it unchanged as the
 * value, with units of "Sec". _$acceptCArgs must run before m$read() since it creates $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaActiveConnTimeprop
extends IntegerPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   //properties
   public transient ShadowObject $so0;
     /**
      * The instance index given to _$acceptCArgs.
      */
     public String inst;

  public Property_cCdmaActiveConnTimeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
 {
  super(parent,elmtConstrArg);
  _descriptor = Descriptor._Object;
  // This is only a display label; m$read does no unit conversion.
  _units = "Sec";
  _isReadonly = 
  true;
 }

  public Property_cCdmaActiveConnTimeprop _$acceptCArgs(String inst)
    throws Exception
  {
        this.inst = inst;

  // Dsg.get plus inst targets a single instance, which m$read reads with scalar().
  $so0     = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.3.1.1.21").inst(inst));

  _label       = "cCdmaActiveConnTime";
// Only a missing alias is replaced.
if(_alias == null) {  _alias = "Session Active Time";}

  if(_label       == null) {  _label       = "cCdmaActiveConnTimeprop"; }
  if(_alias == null) {  _alias = _label;}

  return this;
  }

  protected void m$read()
    throws Exception
  {
   int iQRes;

    iQRes = $so0.scalar().intVal();
    value = iQRes;

  }

   
}
