/*
 * Reports a read-only millivolt reading for the row given by Env.inst5, from the same OID column
 * the other voltage properties use. The constructor fixes the units and read-only flag, and
 * _$acceptCArgs creates $so0 and sets the label, alias, the 4600 to 5700 range and the classifier
 * flag. m$read depends on that earlier call for a non-null $so0.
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

public class Property_Env5VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  transient public ShadowObject $so0;      //ShadowObject Property Info

  public Env EnvInfo;
  public int instV;  
  
  public Property_Env5VoltageValueprop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
    _units      = "millivolts";
    _isReadonly = true;
  }

  public Property_Env5VoltageValueprop _$acceptCArgs( Env EnvInfoArg ) throws Exception {
    EnvInfo = EnvInfoArg;
    // instV keeps the row index that was used to address $so0.
    instV = EnvInfo.inst5;
   
   //create the shadow object(s)
    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV) );
    _label = "+5 Volatge";   
    if( _alias == null ) _alias = "+5 Volatge";
    //Lower and upper limits for voltage.
    _min = 4600;
    _max = 5700;
    //threshold..
    _alert = _max; 
    // Warning is copied from alert, so both sit at 5700.
    _warning = _alert;
    //Enable alarm..
    _hasClassifier = true;  
    if( _label == null ) _label = "Env5VoltageValueprop";  
    if( _alias == null ) _alias = _label;
    return this;
  }  
  protected void m$read() throws Exception {
    // Copies the shadow object's integer straight into value, with no scaling, so the stored
    // number is read as millivolts.
    value = $so0.scalar().intVal();
   }

}
