/*
 * Edits a per-row priority as text. m$read copies the row at startindex from $so0 as a string.
 * m$write parses the edited text, checks that it lies between 0 and 255, and sends it through $so1
 * as a Gauge32. Both shadow objects walk the same column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

/**
 * Priority for home agent
 */

public class Property_cmiMrHAPriorityProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cmiMrHAPriorityProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  }

  public Property_cmiMrHAPriorityProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.5.1.1"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.5.1.1"));

    _label = "cmiMrHAPriority";
    if (_alias == null) {
      _alias = "Priority for home agent";
    }
    if (_label == null) {
      _label = "cmiMrHAPriorityProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * Priority for home agent
   */

  protected void m$read(final int startindex) throws Exception {
    value = $so0.row(startindex).stringVal();
  }

  /**
   * Priority for home agent
   */

  protected void m$write(final int startindex) throws Exception {
    long tmp;
    try {
      // Any parse failure, including null or non-digit text, is reported as an invalid number
      // before the range check runs.
      tmp = Long.parseLong(value);
    } catch (Exception e) {
      throw new DevApiException("Invalid number.Please enter a number between 0 and 255", 3);
    }
    long longVal = 0;

    final long ceiledVal = 255;

    // Bounds are inclusive: 0 and 255 pass, while -1 or 256 raise the out-of-range error and
    // nothing is written.
    if (tmp < longVal || tmp > ceiledVal) {
      throw new DevApiException(" cmiMrHAPriority out of Range", 3, (byte) 2);
    }

    // Sent as an unsigned 32-bit gauge rather than a plain integer, and the check above keeps it
    // within 0 to 255.
    $so1.row(startindex).set(new SnmpGauge32(tmp));
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
