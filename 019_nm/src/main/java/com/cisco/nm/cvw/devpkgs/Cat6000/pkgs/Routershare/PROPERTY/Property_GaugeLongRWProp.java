/*
 * Reads and writes one SNMP Gauge32 scalar as a long property, addressed by the OID and instance
 * passed to _$acceptCArgs. _$acceptCArgs stores its arguments, builds the get shadow object for
 * oid.inst that m$read uses, and sets the label and alias, so it must run before any read or
 * write. m$write clamps the stored bounds to the Gauge32 range, rejects values outside them, then
 * sends a set straight to oid.inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_GaugeLongRWProp extends LongPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public String descr;
  public String oid;
  public String alias;
  public int inst;
  public long min;
  public long max;

  public Property_GaugeLongRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  }

  public Property_GaugeLongRWProp _$acceptCArgs(String descrArg, String oidArg, String aliasArg, int instArg, long minArg, long maxArg) throws Exception {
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
      _label = "GaugeLongRWProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    value = $so0.scalar().longVal();
  }

  protected void m$write() throws Exception {
    // This is 2 * 2^31 - 1 = 4294967295, the largest unsigned 32-bit value; the double product is
    // cast to long before the subtraction.
    final long maxRange = ((long) (2 * Math.pow(2, 31))) - 1;
    // The clamped bounds are written back into max and min, so they stay in force for later
    // writes; a negative min becomes 0.
    max = max > maxRange ? maxRange : max;
    min = min < 0 ? 0 : min;
    // Both bounds are inclusive: with min 10 and max 100, 100 passes, while 101 throws
    // DevApiException and nothing is sent.
    if ((value < min) || (value > max)) 
      throw new DevApiException(descr + " out of range", 3, (byte) 2);
   // The set goes through dc() to the OID with the instance appended, so oid ".1.2" and inst 0
   // give ".1.2.0"; $so0 is not used for writing.
   Snmp.snmpSet(dc(), oid + "." + inst, new SnmpGauge32(value));
  }
}
