/*
 * Reads a timeout in seconds from instance 0 through a shadow object and writes it by object name
 * as an SnmpGauge32, after checking it lies in 1..60. _units is set in the constructor. The alias
 * "AAA Timeout" applies only when none was supplied.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cnnEouTimeoutAAAProp extends LongPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cnnEouTimeoutAAAProp(ElementDD parent, ElmtConstrArg carg) {
     super(parent, carg);
    _descriptor = Descriptor._Object;
    _units = "seconds";
  }

  public Property_cnnEouTimeoutAAAProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.9").inst(0));
    _label = "cnnEouTimeoutAAA";
    if (_alias == null)
      _alias = "AAA Timeout";
    if (_label == null)
      _label = "cnnEouTimeoutAAAProp";
    if (_alias == null)
      _alias = _label;
        return this;
  }

  protected void m$read() throws Exception {
     value = $so0.scalar().longVal();
  }

  protected void m$write() throws Exception {
    // Bounds are checked before any SNMP call, so 0 or 61 raises a DevApiException without
    // touching the device. Values read from the device are not checked.
    if((value < 1L) || (value > 60L)) {
      DevApiException ex = new DevApiException("Please Enter the AAA Timeout value in the range (1..60).");
      ex.setPresentation((byte)2);
      throw ex;
	}
	SnmpResult res1 = snmpSet("cnnEouTimeoutAAA.0", new SnmpGauge32(value));
    // A set the device refuses gets the same presentation setting as the range error above.
    if(res1.errStatus()!=0) {
      DevApiException ex= new DevApiException("Set failed on AAA Timeout");
      ex.setPresentation((byte)2);
      throw ex;
    }
  }
}
