/*
 * Backs a long-valued seconds setting with one SNMP scalar, reading it through a shadow object and
 * writing it by name. The constructor sets the descriptor and units, and _$acceptCArgs creates
 * $so0 for instance 0 and sets the label and default alias, so it must precede any read. m$write
 * differs from its neighbours in accepting two disjoint cases, 0 or 5..86400, before sending a
 * Gauge32 through snmpSet. A bad range or a non-zero SNMP error status is raised as a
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

public class Property_cnnEouTimeoutRevalidationProp extends LongPropertyDD
             implements GeneratedIf {
  private static final  boolean isADP = false;

  /**
   * Left null by the constructor and filled in only by _$acceptCArgs.
   */
  public transient ShadowObject             $so0;

  public Property_cnnEouTimeoutRevalidationProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    _units      = "seconds";
    }

  @Override
  public Property_cnnEouTimeoutRevalidationProp _$acceptCArgs() throws Exception {
    // Instance 0 addresses the scalar value of this object.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.12").inst(0));

    _label = "cnnEouTimeoutRevalidation";

    // Keep an alias that was already assigned; otherwise use the default one.
    if (_alias == null) {
        _alias = "Revalidation Timeout"    ;
    }

    if (_label == null) {
        _label = "cnnEouTimeoutRevalidationProp"    ;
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
          // Copies the device value into value; a device value outside the write range is still
          // accepted here.
          value = $so0.scalar().longVal();
    }

  // write
  /**
   * Writes value to device after checking its range; 0 is also accepted.
   */
  @Override
  protected void m$write() throws Exception {
   // 0 is admitted as a separate case outside 5..86400: for example 0 and 5 are sent, while 1
   // through 4 and 86401 fall to the else branch.
   if (((value >= 5L)
     && (value <= 86400L))
        || (value == 0L))  {
     SnmpResult res = snmpSet("cnnEouTimeoutRevalidation.0",
          new SnmpGauge32(value));
          // Only a zero error status counts as success; any other status aborts with an exception.
          if (res.errStatus() != 0) {
             DevApiException ex = new DevApiException
              ("Set failed on Revlaidation Timeout");
              ex.setPresentation((byte) 2);
              throw ex;
          }
    }
    else {
          DevApiException ex = new DevApiException("Please Enter the " +
              "Revalidation Timeout value in the range (0|5..86400)." );

          // Both failure paths mark the exception with the same presentation code.
          ex.setPresentation((byte) 2);
          throw ex;
    }

    }

  }
