/*
 * Backs an editable long property with the scalar at instance 0 of the .6 object. m$read copies
 * the shadow object's long value. m$write range-checks the value, then sends it as a Gauge32
 * through a direct SNMP set by name; both rejection paths use presentation code 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cpaeWebAuthMaxRetriesProp 
    extends LongPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;
  public Property_cpaeWebAuthMaxRetriesProp( ElementDD parent, ElmtConstrArg args ){
    super( parent, args );
    _descriptor = Descriptor._Object;
  }
  
  public Property_cpaeWebAuthMaxRetriesProp _$acceptCArgs() throws Exception {
  
    $so0 =  _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.9.6").inst(0));
    _label = "cpaeWebAuthMaxRetries";
    if (_label == null) {
      _label = "cpaeWebAuthMaxRetriesProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
    return this;
  }
    

  protected void m$read() throws Exception {
    value = $so0.scalar().longVal();
  }

  protected void m$write() throws Exception {
    // Both bounds are inclusive: 3 and 10 are sent, while 2 or 11 raises the range error without
    // contacting the device.
    if((value >= 3) && (value <= 10)) {
      try {
        // The returned result is never inspected, so only an exception thrown by the call itself
        // turns into the set-failed error.
        Snmp.snmpSet(dc(), "cpaeWebAuthMaxRetries.0", new SnmpGauge32(value));
      } catch (Exception e) {
        DevApiException dae =  new DevApiException("SNMP set failed on Max Retries Value");
        dae.setPresentation((byte) 2);
        throw dae;
      }
    }
    else {
      DevApiException dae =  new DevApiException("Please Enter the Max Retries Value in the Range(3..10)");
      dae.setPresentation((byte) 2);
      throw dae;
    }  
  }

  public transient ShadowObject $so0;

}
