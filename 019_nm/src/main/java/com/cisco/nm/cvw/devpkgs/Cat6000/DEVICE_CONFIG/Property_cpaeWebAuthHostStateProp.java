/*
 * Exposes a read-only choice property whose value comes from one row of the .5 column, picked
 * through a walking shadow object built once in the acceptor. Each m$read converts that row's
 * integer into a zero-based index into the nine labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpaeWebAuthHostStateProp 
    extends ChoicePropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;
  public Property_cpaeWebAuthHostStateProp( ElementDD parent, ElmtConstrArg args ){
    super( parent, args );
    _descriptor = Descriptor._Object;
    // The label order must follow the device enumeration shifted down by one. A stored 1 gives
    // index 0, "Initialize", a stored 4 gives "authenticated", and a stored 9 gives index 8,
    // "aaaFail".
    _labels = new String[] {"Initialize", "connecting", "authenticating", "authenticated",  "authFailed", "parseError", "sessionTimeout", "blackListed", "aaaFail"};
    // With this flag set, the class defines only m$read, so the value can be shown but not sent
    // back.
    _isReadonly = true;
  }
  

  public Property_cpaeWebAuthHostStateProp _$acceptCArgs() throws Exception {
  
    $so0 =  _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.220.1.9.8.1.5"));
    _label = "cpaeWebAuthHostState";
    if (_label == null) {
      _label = "cpaeWebAuthHostStateProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
    return this;
  }
  
  // SNMP enumeration values start at 1, choice indexes at 0
  protected void m$read(int row) throws Exception {
    value = $so0.row(row).intVal()-1;
  }
    
  public transient ShadowObject $so0;

}
