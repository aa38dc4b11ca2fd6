/*
 * Maps one long-valued timeout in seconds onto an SNMP scalar for the configuration dialog.
 * Construction sets the descriptor and units, and _$acceptCArgs must then run to create $so0 at
 * instance 0 and to set the label and alias that the dialog shows. Reads copy the scalar into
 * value through $so0. Writes bypass $so0 and call snmpSet with the object name and a Gauge32, but
 * only for values in 1..60. Range violations and SNMP error statuses both surface as a
 * DevApiException.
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

public class Property_cnnEouTimeoutRetransmitProp extends LongPropertyDD
             implements GeneratedIf {
  private static final  boolean isADP = false;

  /**
   * Null until _$acceptCArgs assigns it; m$read dereferences it without a check.
   */
  public transient ShadowObject             $so0;

  public Property_cnnEouTimeoutRetransmitProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    _units      = "seconds";
    }

  @Override
  public Property_cnnEouTimeoutRetransmitProp _$acceptCArgs() throws Exception {
    // The .0 instance selects the single scalar value rather than a table row.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.11").inst(0));

    _label = "cnnEouTimeoutRetransmit";

    // Keep an alias that was already assigned; otherwise use the default one.
    if (_alias == null) {
        _alias = "Retransmit Timeout"    ;
    }

    if (_label == null) {
        _label = "cnnEouTimeoutRetransmitProp"    ;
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
          // Overwrites value from the shadow object without validating it.
          value = $so0.scalar().longVal();
    }

  // write
  /**
   * Writes value to device after checking its range.
   */
  @Override
  protected void m$write() throws Exception {
     // Inclusive range 1..60: for example 0 is rejected here although it is a valid long, and 60
     // is the largest value accepted.
     if (  (value >= 1L)
     && (value <= 60L))  {
     SnmpResult res = snmpSet("cnnEouTimeoutRetransmit.0",
          new SnmpGauge32(value));
          // A non-zero error status from the set is reported as a failure, so a rejected write
          // never returns normally.
          if (res.errStatus() != 0) {
             DevApiException ex = new DevApiException
              ("Set failed on Retransmit Timeout");
              ex.setPresentation((byte) 2);
              throw ex;
          }
    }
    else {
          DevApiException ex = new DevApiException("Please Enter the " +
              "Retransmit Timeout value in the range (1..60)." );

          // The same presentation code is used for the out-of-range case as for the failed set.
          ex.setPresentation((byte) 2);
          throw ex;
 }

    }

  }
