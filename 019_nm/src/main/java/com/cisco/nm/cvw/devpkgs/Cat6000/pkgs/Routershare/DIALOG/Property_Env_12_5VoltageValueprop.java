/*
 * Reads the negative rail at row Env.inst12_5 of the shared voltage OID column as a read-only
 * millivolt integer. _$acceptCArgs creates $so0 and sets label, alias, the range -14330 to -10200,
 * the thresholds and the classifier flag. Calls must go constructor, then _$acceptCArgs, then
 * m$read.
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

public class Property_Env_12_5VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public Env EnvInfo;
  public int instV;  
  
  public Property_Env_12_5VoltageValueprop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
    _units      = "millivolts";
    _isReadonly = true;
  }

  public Property_Env_12_5VoltageValueprop _$acceptCArgs( Env EnvInfoArg ) throws Exception {
    EnvInfo = EnvInfoArg;
    // The field read is inst12_5, unlike the underscore-prefixed index names that the -11.95 and
    // -12 properties use.
    instV = EnvInfo.inst12_5; 
   //create the shadow object(s)
    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV) );
    _label = "-12.5 V";  
    if( _alias == null ) _alias = "-12.5 V";
    _min = -14330;
    // -10200 is the less negative bound and so the maximum.
    _max = -10200;
    _alert = _max; 
    // Both thresholds sit at -10200.
    _warning = _alert;
    _hasClassifier = true;    
   if( _label == null ) _label = "Env_12_5VoltageValueprop";  
    if( _alias == null ) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // The raw integer replaces value on each read.
    value = $so0.scalar().intVal();
   }

}
