package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Two-way choice property backed by the .6 column: reads and writes both use the same row of
 * that column.
 */
public class Property_cpaeWebAuthHostInitializeProp 
    extends ChoicePropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;
  public Property_cpaeWebAuthHostInitializeProp( ElementDD parent, ElmtConstrArg args ){
    super( parent, args );
    _descriptor = Descriptor._Object;
    _labels = new String[] {"True", "False"};
  }
  

  public Property_cpaeWebAuthHostInitializeProp _$acceptCArgs() throws Exception {
    
    // $so0 is the read source and $so1 the write target; both refer to the same column.
    $so0 =  _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.220.1.9.8.1.6"));
    $so1 =  _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.220.1.9.8.1.6"));
    
    _label = "cpaeWebAuthHostInitialize";
    if (_label == null) {
      _label = "cpaeWebAuthHostInitializeProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
    return this;
  }

  // SNMP enumeration values start at 1, choice indexes at 0
  protected void m$read(int row) throws Exception {
    // An SNMP value of 1 becomes choice index 0 ("True") and 2 becomes index 1 ("False").
    value = $so0.row(row).intVal()-1;
  }
    
  protected void m$write(int row) throws Exception {
    // Reverses the read offset, so index 0 is written as 1 and index 1 as 2.
    $so1.row(row).set(value + 1);
  }
    
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

}
