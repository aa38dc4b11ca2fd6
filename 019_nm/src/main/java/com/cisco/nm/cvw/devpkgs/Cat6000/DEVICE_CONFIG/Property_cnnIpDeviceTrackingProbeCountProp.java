/*
 * Exposes one int-valued count as a dialog property mapped to an SNMP scalar. The constructor sets
 * only the descriptor, with no units. _$acceptCArgs creates $so0 for instance 0 and sets the label
 * and default alias, and m$read then copies the scalar into value. m$write accepts 1..10 and sends
 * the value through the static Snmp.snmpSet with the data context from dc(). Unlike the timeout
 * properties, it detects failure by catching exceptions rather than by checking an error status.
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

public class Property_cnnIpDeviceTrackingProbeCountProp extends IntegerPropertyDD
             implements GeneratedIf {
   private static final  boolean isADP = false;

  /**
   * Assigned only in _$acceptCArgs; m$read relies on it being set.
   */
  public transient ShadowObject             $so0;

  public Property_cnnIpDeviceTrackingProbeCountProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    }

  @Override
  public Property_cnnIpDeviceTrackingProbeCountProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.5.2").inst(0));

    _label = "cnnIpDeviceTrackingProbeCount";

    // Keep an alias that was already assigned; otherwise use the default one.
    if (_alias == null) {
        _alias = "Tracking Probe Count"    ;
    }

    if (_label == null) {
        _label = "cnnIpDeviceTrackingProbeCountProp"    ;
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
        // Reads through the shadow object as an int; the write range is not enforced here.
        value = $so0.scalar().intVal();
    }

  // write
  /**
   * Writes value to device after checking its range.
   */
  @Override
  protected void m$write() throws Exception {
         // Inclusive range 1..10: for example 0 or 11 goes to the else branch and nothing is sent.
         if (  (value >= 1)
     && (value <= 10))  {
     try {
         // Failure is signalled by an exception here; no result value is checked.
         Snmp.snmpSet(dc(), "cnnIpDeviceTrackingProbeCount.0",  new SnmpGauge32(value));
    }
    catch (Exception e) {
        // Any exception from the set is replaced by a DevApiException with a fixed message.
        DevApiException ex = new DevApiException
          ("SNMP set failed on Tracking Probe Count Value");

       ex.setPresentation((byte) 2);
        throw ex;
    }
  } else {
         DevApiException ex = new DevApiException("Please Enter the " +
             "value for Tracking Probe Count in the range (1..10)." );

          // Both failure paths mark the exception with the same presentation code.
          ex.setPresentation((byte) 2);
         throw ex;
  }

    }
  }
