/*
 * Reads a device integer through a shadow object on instance 0 and writes it back by object name
 * as an SnmpInteger32, after checking it lies in 1..10. A value such as 0 or 11 is rejected before
 * any SNMP call. A nonzero errStatus in the set result becomes a DevApiException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;

public class Property_cnnEouMaxRetryProp extends IntegerPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cnnEouMaxRetryProp(ElementDD parent, ElmtConstrArg carg) {
     super(parent, carg);
    _descriptor = Descriptor._Object;
  }

  public Property_cnnEouMaxRetryProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.6").inst(0));
    _label = "cnnEouMaxRetry";
    if (_alias == null)
      _alias = "Max Retry";
    if (_label == null)
      _label = "cnnEouMaxRetryProp";
    if (_alias == null)
      _alias = _label;
        return this;
  }

  protected void m$read() throws Exception {
    // The read is not range-checked, so a device value outside 1..10 is shown as is and fails only
    // if written back unchanged.
    value = $so0.scalar().intVal();
  }

  protected void m$write() throws Exception {
    if((value < 1) || (value > 10)) {
	    DevApiException ex = new DevApiException("Please Enter the Max Retry value in the range (1..10).");
      	ex.setPresentation((byte)2);
      	throw ex;
    }
    SnmpResult res1 = snmpSet("cnnEouMaxRetry.0", new SnmpInteger32(value));
    if(res1.errStatus()!=0) {
	      DevApiException ex= new DevApiException("Set failed on Max Retry");
     	  ex.setPresentation((byte)2);
          throw ex;
    }
  }
}
