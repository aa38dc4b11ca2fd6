/*
 * Reads and writes one SNMP Gauge32 scalar as an int property, addressed by the OID and instance
 * passed to _$acceptCArgs. _$acceptCArgs stores its arguments, builds the get shadow object that
 * m$read reads, and sets the label and alias, so it must be called before any read or write.
 * m$write checks the value against the stored bounds and then sends it as a Gauge32 set to
 * oid.inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_GaugeRWProp extends IntegerPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public String descr;
  public String oid;
  public String alias;
  public int inst;
  public int min;
  public int max;

  public Property_GaugeRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  }

  public Property_GaugeRWProp _$acceptCArgs(String descrArg, String oidArg, String aliasArg, int instArg, int minArg, int maxArg) throws Exception {
    descr = descrArg;
    oid = oidArg;
    alias = aliasArg;
    inst = instArg;
    min = minArg;
    max = maxArg;
    $so0 = _dc.createSO(
    Dsg.get("" + oid, Descriptor._Object).
    inst(inst));
    // A null descr makes the OID the label; _alias falls back to alias, and then to the label.
    _label = descr == null ? oid : descr;
    if (_alias == null)
      _alias = alias;
    if (_label == null)
      _label = "GaugeRWProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // The read goes through $so0, which exists only after _$acceptCArgs has run.
    value = $so0.scalar().intVal();
  }

  protected void m$write() throws Exception {
    // This int property caps max at the largest int value, the part of the Gauge32 range it can hold.
    final int maxRange = Integer.MAX_VALUE;
    // With maxRange at Integer.MAX_VALUE, no int max can exceed it, so max stays as it was; the
    // next line stores a negative min back as 0.
    max = max > maxRange ? maxRange : max;
    min = min < 0 ? 0 : min;
    // Both bounds are inclusive: with min 1 and max 10, 10 passes, while 11 throws DevApiException
    // before any SNMP set is sent.
    if ((value < min) || (value > max)) 
      throw new DevApiException(descr + " out of range", 3, (byte) 2);
    // The value is written as a Gauge32 to oid + "." + inst, so ".1.2" and 3 give ".1.2.3"; this
    // bypasses $so0.
    Snmp.snmpSet(dc(), oid + "." + inst, new SnmpGauge32(value));
  }
}
