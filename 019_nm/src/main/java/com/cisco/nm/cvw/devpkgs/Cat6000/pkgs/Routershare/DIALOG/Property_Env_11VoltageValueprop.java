/*
 * Reads a negative supply rail in millivolts from the row Env.inst_11 of the shared voltage OID
 * column. _$acceptCArgs must run before m$read because it creates $so0. It also sets a range whose
 * bounds are both negative, -14380 to -9520. m$read copies the integer it reads into value without
 * changing its sign.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.Env;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_Env_11VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public Env EnvInfo;
  public int instV;  
  
  public Property_Env_11VoltageValueprop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
     _units      = "millivolts";
    _isReadonly = true;
  }

  public Property_Env_11VoltageValueprop _$acceptCArgs( Env EnvInfoArg ) throws Exception {
    EnvInfo = EnvInfoArg;
    // instV is stored so that the addressed row stays visible on the object.
    instV = EnvInfo.inst_11;
   
   //create the shadow object(s)
    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV) );
    _label = "-11.95 V";   
    if( _alias == null ) _alias = "-11.95 V";
    _min = -14380;
    // -9520 is the bound nearer zero, so it is the numeric maximum; -14380 lies farther from zero
    // and is the minimum.
    _max = -9520;
    _alert = _max; 
    // Both thresholds equal -9520, the less negative limit.
    _warning = _alert;
    _hasClassifier = true; 
    if( _label == null ) _label = "Env_11VoltageValueprop";  
    if( _alias == null ) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // The raw negative reading is kept as is, for example -11950 for a value near the label.
    value = $so0.scalar().intVal();
   }

}
