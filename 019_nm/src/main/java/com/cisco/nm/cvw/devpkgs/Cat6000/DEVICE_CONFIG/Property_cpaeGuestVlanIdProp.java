/*
 * Exposes one int-valued identifier as a dialog property tied to an SNMP scalar. The constructor
 * sets the descriptor, and _$acceptCArgs creates $so0 at instance 0 and sets the label, with the
 * alias falling back to the label when unset. m$read copies the scalar into value. m$write accepts
 * 0..4094 and, unlike its neighbours, sends the value as an SnmpInteger32 rather than a Gauge32,
 * through the static Snmp.snmpSet on dc().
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
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;

public class Property_cpaeGuestVlanIdProp extends IntegerPropertyDD
             implements GeneratedIf {
  private static final  boolean isADP = false;

  /**
   * Null until _$acceptCArgs assigns it.
   */
  public transient ShadowObject             $so0;

  public Property_cpaeGuestVlanIdProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    }

  @Override
  public Property_cpaeGuestVlanIdProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.220.1.2").inst(0));

    _label = "cpaeGuestVlanId";

    if (_label == null) {
        _label = "cpaeGuestVlanIdProp"    ;
    }

    // No default alias is given, so the label is shown unless an alias was set earlier.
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
        // Reads the device value as an int with no range check.
        value = $so0.scalar().intVal();
    }

  // write
  /**
   * Writes value to device after checking its range.
   */
  @Override
  protected void m$write() throws Exception {
         // Inclusive range 0..4094: 0 and 4094 are sent, while 4095 is rejected.
         if (  (value >= 0)
     && (value <= 4094))  {
     try {
        // The value goes out as a signed 32-bit integer type; failure arrives as an exception.
        Snmp.snmpSet(dc(), "cpaeGuestVlanId.0",  new SnmpInteger32(value));
    }
   catch (Exception e) {
        DevApiException ex = new DevApiException
          ("SNMP set failed on Guest VLAN Id Value");
        ex.setPresentation((byte) 2);
        throw ex;
    }
  } else {
    DevApiException ex = new DevApiException(
              "Please Enter the Guest VLAN Id Value in the Range(0..4094)" );

          // Both failure paths set the same presentation code before throwing.
          ex.setPresentation((byte) 2);
         throw ex;
  }

    }
  }
