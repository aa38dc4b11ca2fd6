/*
 * Same pattern as the other voltage properties: one millivolt reading taken from the same OID
 * column, at the row named by Env.inst3_5. _$acceptCArgs must run before m$read, because it
 * creates $so0 and sets the 3260 to 3630 range that the classifier checks against. It returns
 * this, so construction and argument binding can be chained in one expression.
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

public class Property_Env3_5VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public Env EnvInfo;
  public int instV;  
  
  public Property_Env3_5VoltageValueprop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
     _units      = "millivolts";
    _isReadonly = true;
  }

  public Property_Env3_5VoltageValueprop _$acceptCArgs( Env EnvInfoArg ) throws Exception {
    EnvInfo = EnvInfoArg;
    // The row index comes only from the Env, so two properties built from the same Env read the
    // same row.
    instV = EnvInfo.inst3_5;   
   //create the shadow object(s)
    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV) );
   _label = "+3.45 V";  
    if( _alias == null ) _alias = "+3.45 V";
    //Lower and upper limits for voltage. is +5% of 3.45V = 3622.5) say 3630
    _min = 3260;
    _max = 3630;
    //threshold..
    _alert = _max; 
    // Alert and warning both equal 3630, the upper limit.
    _warning = _alert;
    //Enable alarm 
    _hasClassifier = true;
    if( _label == null ) _label = "Env3_5VoltageValueprop";  
    if( _alias == null ) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // If the shadow object read throws, the assignment never happens and value keeps its previous
    // reading.
    value = $so0.scalar().intVal();
   }

}
