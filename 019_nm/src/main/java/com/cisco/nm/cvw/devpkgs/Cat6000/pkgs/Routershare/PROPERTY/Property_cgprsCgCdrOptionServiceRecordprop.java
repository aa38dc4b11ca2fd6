/*
 * Exposes a writable long setting of one instance. The value is read from a shadow object bound by
 * _$acceptCArgs. It is written only after a range check, as a 32-bit gauge sent through
 * Snmp.snmpSet under the setting's name plus the stored instance. Since both paths need inst and
 * $so0, _$acceptCArgs must be called before m$read or m$write.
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

public class Property_cgprsCgCdrOptionServiceRecordprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;

  public Property_cgprsCgCdrOptionServiceRecordprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);

    this._descriptor = Descriptor._Object;
  } 
  protected void m$read() throws Exception { this.value = this.$so0.scalar().longVal(); }

  protected void m$write() throws Exception {
    long max = 100L;
    // Unlike the other writable limits, 0 is accepted here, so the range is 0 to 100. Example: 100
    // with inst 1 sets "cgprsCgCdrOptionServiceRecord.1", while 101 or -1 throws DevApiException
    // and nothing is sent.
    if ((this.value >= 0L) && (this.value <= max))
      Snmp.snmpSet(dc(), "cgprsCgCdrOptionServiceRecord." + this.inst, new SnmpGauge32(this.value));
    else
      throw new DevApiException("cgprsCgCdrOptionServiceRecord out of range", 3, (byte)2);
  }

  /**
   * This stores the instance used by m$write's set name and builds $so0 for m$read. It returns
   * this so the call can be chained after construction.
   */
  public Property_cgprsCgCdrOptionServiceRecordprop _$acceptCArgs(int instance) throws Exception {
    this.inst = instance;
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.40").inst(this.inst));

    this._label = "cgprsCgCdrOptionServiceRecord"; if (this._alias == null) this._alias = "Maximum Service Records"; if (this._label == null) this._label = "cgprsCgCdrOptionServiceRecordprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
