/*
 * Exposes the negative rail read from row Env.inst_12 of the shared voltage OID column as a
 * read-only millivolt integer. The constructor sets units and the read-only flag, and
 * _$acceptCArgs binds $so0 and sets label, alias, limits and classifier. m$read then copies the
 * current value, so it must follow _$acceptCArgs.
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

public class Property_Env_12VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public Env EnvInfo;
  public int instV;  
  
  public Property_Env_12VoltageValueprop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
     _units      = "millivolts";
    _isReadonly = true;
  }

  public Property_Env_12VoltageValueprop _$acceptCArgs( Env EnvInfoArg ) throws Exception {
    EnvInfo = EnvInfoArg;
    // Only inst_12 of the Env is used here.
    instV = EnvInfo.inst_12; 
   //create the shadow object(s)
    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV) );
     _label = "-12 Volatge"; 
    if( _alias == null ) _alias = "-12 Volatge";
    _min = -13860;
    // Range -13860 to -10150; as with the other negative rails, the maximum is the bound nearer
    // zero.
    _max = -10150;
    _alert = _max; 
    // Alert and warning both become -10150.
    _warning = _alert;
    _hasClassifier = true;
  if( _label == null ) _label = "Env_12VoltageValueprop";  
    if( _alias == null ) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // Value is replaced on each read, with no scaling of the raw millivolt integer.
    value = $so0.scalar().intVal();
   }

}
