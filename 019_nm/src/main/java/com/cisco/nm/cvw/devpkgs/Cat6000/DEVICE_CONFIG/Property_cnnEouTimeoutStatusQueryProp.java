/*
 * Represents one long-valued seconds timeout as a dialog property tied to an SNMP scalar. After
 * construction sets the descriptor and units, _$acceptCArgs binds $so0 to instance 0 and sets the
 * label and alias; m$read then depends on $so0. m$write accepts only 30..1800, sends the value by
 * object name through snmpSet wrapped as a Gauge32, and checks the returned error status.
 * Out-of-range input and SNMP errors both end in a DevApiException instead of a silent no-op.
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

public class Property_cnnEouTimeoutStatusQueryProp extends LongPropertyDD
             implements GeneratedIf {
   private static final  boolean isADP = false;

  /**
   * Stays null until _$acceptCArgs runs, so reading before that call would dereference null.
   */
  public transient ShadowObject             $so0;

  public Property_cnnEouTimeoutStatusQueryProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    _units      = "seconds";
    }

  @Override
  public Property_cnnEouTimeoutStatusQueryProp _$acceptCArgs() throws Exception {
    // The .0 instance refers to the scalar's single value.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.13").inst(0));

    _label = "cnnEouTimeoutStatusQuery";

    // Keep an alias that was already assigned; otherwise use the default one.
    if (_alias == null) {
        _alias = "Status Query Timeout"    ;
    }

    if (_label == null) {
        _label = "cnnEouTimeoutStatusQueryProp"    ;
    }

    if (_alias == null) {
        _alias = _label;
    }

    return this;
    }

  // read
  /**
   * Reads value from device.
   */
  @Override
  protected void m$read() throws Exception {
          // Loads value from the shadow object with no range check on this path.
          value = $so0.scalar().longVal();
    }

  // write
  /**
   * Writes value to device after checking its range.
   */
  @Override
  protected void m$write() throws Exception {
         // Inclusive bounds: 30 and 1800 are written, while 29 is rejected with the range message
         // and the device is left unchanged.
         if (  (value >= 30L)
     && (value <= 1800L))  {
     SnmpResult res = snmpSet("cnnEouTimeoutStatusQuery.0",
          new SnmpGauge32(value));
          // A non-zero error status means the device refused the set.
          if (res.errStatus() != 0) {
             DevApiException ex = new DevApiException
              ("Set failed on Status Query Timeout");
              ex.setPresentation((byte) 2);
              throw ex;
          }
    }
    else {
          DevApiException ex = new DevApiException("Please enter the " +
              "Status Query Timeout value in the range (30..1800)." );

          // The same presentation code is used for the range error as for the SNMP failure.
          ex.setPresentation((byte) 2);
          throw ex;
 }

    }
  }
