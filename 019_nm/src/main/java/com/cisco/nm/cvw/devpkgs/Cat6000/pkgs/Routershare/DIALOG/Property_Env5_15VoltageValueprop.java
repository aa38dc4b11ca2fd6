/*
 * Same shape as the other voltage properties: _$acceptCArgs reads Env.inst5_15 into instV and
 * binds $so0 to that row of the shared OID column. It then fixes a 4860 to 5430 millivolt range
 * and turns on the classifier. m$read copies the current integer into value, which requires
 * _$acceptCArgs to have run first.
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

public class Property_Env5_15VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public Env EnvInfo;
  public int instV;  
  
  public Property_Env5_15VoltageValueprop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
     _units     = "millivolts";
    _isReadonly = true;
  }

  public Property_Env5_15VoltageValueprop _$acceptCArgs( Env EnvInfoArg ) throws Exception {
    EnvInfo = EnvInfoArg;
    // The Env must already hold inst5_15, because this index alone picks the row.
    instV = EnvInfo.inst5_15; 
   //create the shadow object(s)
    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV) );
    _label = "+5.15 V";   
    if( _alias == null ) _alias = "+5.15 V";
    _min = 4860;
    _max = 5430;
    // Alert takes the upper limit, 5430, and warning then copies it.
    _alert = _max; 
    _warning = _alert;
    _hasClassifier = true;    
    if( _label == null ) _label = "Env5_15VoltageValueprop";  
    // Alias falls back to the label only if neither the earlier assignment nor an existing alias
    // set it.
    if( _alias == null ) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // An exception from the read propagates unchanged to the caller.
    value = $so0.scalar().intVal();
   }

}
