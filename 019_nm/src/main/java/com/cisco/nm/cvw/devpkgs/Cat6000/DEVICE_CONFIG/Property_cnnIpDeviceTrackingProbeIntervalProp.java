/*
 * Maps an int-valued interval onto an SNMP scalar for the configuration dialog, with no units set.
 * Construction sets the descriptor, and _$acceptCArgs creates $so0 at instance 0 and sets the
 * label and alias, so it must run before m$read uses $so0. m$write checks value against 5..65535
 * and sends it with the static Snmp.snmpSet on dc() as a Gauge32. Any exception from that call, or
 * a value out of range, becomes a DevApiException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cnnIpDeviceTrackingProbeIntervalProp extends IntegerPropertyDD
             implements GeneratedIf {
  private static final  boolean isADP = false;

  /**
   * Null until _$acceptCArgs runs.
   */
  public transient ShadowObject             $so0;

  public Property_cnnIpDeviceTrackingProbeIntervalProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    }

  @Override
  public Property_cnnIpDeviceTrackingProbeIntervalProp _$acceptCArgs() throws Exception {
    // Instance 0 selects the scalar value of this object.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.5.3").inst(0));

    _label = "cnnIpDeviceTrackingProbeInterval";

    // Keep an alias that was already assigned; otherwise use the default one.
    if (_alias == null) {
        _alias = "Tracking Probe Interval"    ;
    }

    if (_label == null) {
        _label = "cnnIpDeviceTrackingProbeIntervalProp"    ;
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
       // Copies the device value into value without validating it against the write range.
       value = $so0.scalar().intVal();
    }

  // write
  /**
   * Writes value to device after checking its range.
   */
  @Override
  protected void m$write() throws Exception {
  // Inclusive range 5..65535: 5 and 65535 are sent, while 4 is rejected before any SNMP traffic.
  if (  (value >= 5)
  && (value <= 65535))  {
  try {
      // An exception, not a status code, is how this call reports failure.
      Snmp.snmpSet(dc(), "cnnIpDeviceTrackingProbeInterval.0",  new SnmpGauge32(value));

  }
  catch (Exception e) {
     // The caught exception is replaced by one carrying a fixed message.
     DevApiException ex = new DevApiException
       ("SNMP set failed on Tracking Probe Interval Value");

     ex.setPresentation((byte) 2);
     throw ex;
  }
  } else {
  DevApiException ex = new DevApiException("Please Enter the " +
      "value for Tracking Probe Interval in the range (5..65535)." );

  // The same presentation code is set as on the SNMP failure path.
  ex.setPresentation((byte) 2);
  throw ex;
  }

    }
  }
