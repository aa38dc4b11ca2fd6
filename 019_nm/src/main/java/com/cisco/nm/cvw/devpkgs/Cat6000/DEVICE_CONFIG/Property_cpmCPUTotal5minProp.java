/*
 * Reports a read-only integer percentage from the .5 column for the instance index passed to the
 * acceptor. The acceptor saves the index, opens a get-next shadow object on it and sets limits for
 * display. m$read then copies the integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpmCPUTotal5minProp 
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;
  public Property_cpmCPUTotal5minProp( ElementDD parent, ElmtConstrArg args ){
    super( parent, args );
    _descriptor = Descriptor._Object;
    _units = "%";
    _isReadonly = true;
  }
  

  public Property_cpmCPUTotal5minProp _$acceptCArgs(int index) throws Exception {
    inst = index;
    $so0 =  _dc.createSO(Dsg.getNext(".1.3.6.1.4.1.9.9.109.1.1.1.1.5").inst(inst));
    _label = "cpmCPUTotal5min";
      if (_alias == null) {
       _alias= "CPU Utilization (5 min)";
      }
      // The value runs from 0 to 100. The assignment chain leaves both alert and warning at 100,
      // the same level as the maximum.
      _min = 0;
      _max = 100;
      _alert = _max;
      _warning = _alert;
      _hasClassifier = true;
    if (_label == null) {
      _label = "cpmCPUTotal5minProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
    return this;

  }
  

  protected void m$read() throws Exception {
    value = $so0.scalar().intVal();
  }
    
  public transient ShadowObject $so0;

  public int inst;
}
