/*
 * Exposes one read-only voltage reading, in millivolts, as an integer property. _$acceptCArgs
 * takes an Env, copies its inst3_3 index into instV, and binds $so0 to that row of a fixed OID
 * column; it also sets the label, the limits and the thresholds. m$read then copies the shadow
 * object's integer into value. The constructor must run first and _$acceptCArgs before any m$read,
 * because $so0 stays null until then.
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

public class Property_Env3_3VoltageValueprop extends IntegerPropertyDD implements GeneratedIf {

  private static final boolean isADP = false;

  /**
   * Transient, so Java serialization skips it and only a fresh _$acceptCArgs call recreates it.
   */
  transient public ShadowObject $so0;      //ShadowObject Property Info

  public Env EnvInfo;
  public int instV;  
  
  public Property_Env3_3VoltageValueprop( ElementDD parent, ElmtConstrArg constrArg ){
    super( parent, constrArg );
    _descriptor = Descriptor._Object;
     _units      = "millivolts";
    _isReadonly = true;
  }

  public Property_Env3_3VoltageValueprop _$acceptCArgs( Env EnvInfoArg ) throws Exception {
    EnvInfo = EnvInfoArg;
    instV = EnvInfo.inst3_3;
   
   //create the shadow object(s)
    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.13.1.2.1.3").inst(instV) );
     _label = "+3.3 V"; 
    // Fills the alias only while it is still null, so an alias that is already set is kept.
    if( _alias == null ) _alias = "+3.3 V";
    //Lower and upper limits for voltage.
    _min = 3000;
    _max = 3500;
    //threshold..
    _alert = _max; 
    // Both thresholds end up at the 3500 upper limit.
    _warning = _alert;
    //Enable alarm..
    _hasClassifier = true;
     if( _label == null ) _label = "Env3_3VoltageValueprop";  
    if( _alias == null ) _alias = _label;
    return this;
  }  

  protected void m$read() throws Exception {
    value = $so0.scalar().intVal();
   }

}
