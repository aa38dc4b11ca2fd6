/*
 * Exposes one long-valued setting, measured in seconds, as a dialog property backed by a single
 * SNMP scalar. The constructor fixes the descriptor and units. _$acceptCArgs then binds $so0 to
 * instance 0 of the object and sets the label and alias, and only after that can m$read fill value
 * from $so0. m$write does not use $so0: it checks value against 60..86400 and sends it by name
 * with snmpSet as a Gauge32. Both an out-of-range value and a non-zero SNMP error status end in a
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

public class Property_cnnEouTimeoutHoldPeriodProp extends LongPropertyDD
             implements GeneratedIf {
  private static final  boolean isADP = false;

  /**
   * Shadow of the device object; it stays null until _$acceptCArgs runs, so m$read depends on that
   * call coming first.
   */
  public transient ShadowObject             $so0;

  public Property_cnnEouTimeoutHoldPeriodProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    _units      = "seconds";
    }

  @Override
  public Property_cnnEouTimeoutHoldPeriodProp _$acceptCArgs() throws Exception {
    // Instance 0 is the usual SNMP suffix for a scalar object, so this shadow holds exactly one
    // value.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.10").inst(0));

    _label = "cnnEouTimeoutHoldPeriod";

    // Keep an alias that was already assigned; otherwise use the default one.
    if (_alias == null) {
        _alias = "Hold Period Timeout"    ;
    }

    if (_label == null) {
        _label = "cnnEouTimeoutHoldPeriodProp"    ;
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
        // Replaces value with whatever the device holds; no range check is applied on read.
        value = $so0.scalar().longVal();
    }

  // write
  /**
   * Writes value to device after checking its range.
   */
  @Override
  protected void m$write() throws Exception {
    // Both bounds are inclusive: 60 and 86400 are sent, while 59 or 86401 goes straight to the
    // else branch and nothing reaches the device.
    if (  (value >= 60L)
     && (value <= 86400L))  {
     SnmpResult res = snmpSet("cnnEouTimeoutHoldPeriod.0",
          new SnmpGauge32(value));
          // Any non-zero error status is treated as failure; nothing else in the result is
          // examined.
          if (res.errStatus() != 0) {
             DevApiException ex = new DevApiException
              ("Set failed on Hold Period Timeout");
              // Both failure paths set the same presentation code on the exception before throwing
              // it.
              ex.setPresentation((byte) 2);
              throw ex;
          }
    }
    else {
          DevApiException ex = new DevApiException("Please Enter the " +
              "Hold Period Timeout value in the range (60..86400)." );

         ex.setPresentation((byte) 2);
         throw ex;
 }

    }

  }
