/*
 * Backs a long-valued delay with one SNMP scalar, with neither units nor a default alias. The
 * constructor sets only the descriptor. _$acceptCArgs creates $so0 at instance 0 and sets the
 * label, and the alias falls back to that label when none was assigned earlier. m$read fills value
 * from $so0. m$write accepts 0..10000 and sends the value through the static Snmp.snmpSet as a
 * Gauge32, turning exceptions and range errors into a DevApiException.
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

public class Property_cpaeCriticalRecoveryDelayProp extends LongPropertyDD
             implements GeneratedIf {
  private static final  boolean isADP = false;

  /**
   * Created in _$acceptCArgs; until then m$read has nothing to read from.
   */
  public transient ShadowObject             $so0;

  public Property_cpaeCriticalRecoveryDelayProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    }

  @Override
  public Property_cpaeCriticalRecoveryDelayProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.14.2").inst(0));

    _label = "cpaeCriticalRecoveryDelay";

    if (_label == null) {
        _label = "cpaeCriticalRecoveryDelayProp"    ;
    }

    // With no default alias here, the dialog shows the label unless an alias was already assigned.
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
        // Takes the device value as a long with no range check.
        value = $so0.scalar().longVal();
    }

  // write
  /**
   * Writes value to device after checking its range.
   */
  @Override
  protected void m$write() throws Exception {
         // 0 is a valid value here: both 0 and 10000 are sent, and 10001 is rejected.
         if (  (value >= 0L)
     && (value <= 10000L))  {
     try {
        // Failure is detected only through an exception thrown by this call.
        Snmp.snmpSet(dc(), "cpaeCriticalRecoveryDelay.0",  new SnmpGauge32(value));
    }
   catch (Exception e) {
        DevApiException ex = new DevApiException
          ("SNMP set failed on Critical Recovery Delay Value");
        ex.setPresentation((byte) 2);
        throw ex;
    }
  } else {
    // Range errors and SNMP failures carry the same presentation code.
    DevApiException ex = new DevApiException(
              "Please Enter the Critical Recovery Value in the Range(0..10000)" );

          ex.setPresentation((byte) 2);
         throw ex;
  }

    }
  }
