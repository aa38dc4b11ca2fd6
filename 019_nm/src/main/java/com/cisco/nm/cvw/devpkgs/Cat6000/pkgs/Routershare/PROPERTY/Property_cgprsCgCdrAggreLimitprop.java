/*
 * Exposes a writable long setting of one instance. m$read takes the scalar from $so0, which
 * _$acceptCArgs builds from the instance-qualified OID. m$write validates the value and sends it
 * as a 32-bit gauge through Snmp.snmpSet. Reads and writes take different routes: reads go through
 * the shadow object, writes go by object name plus the stored instance.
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

public class Property_cgprsCgCdrAggreLimitprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;

  public Property_cgprsCgCdrAggreLimitprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);

    this._descriptor = Descriptor._Object;
  } 
  protected void m$read() throws Exception { this.value = this.$so0.scalar().longVal(); }

  protected void m$write() throws Exception {
    // Only 1 to 255 is accepted. For example, 0 or 256 raises DevApiException and nothing is sent,
    // while 10 with inst 3 sets "cgprsCgCdrAggreLimit.3" to a gauge of 10.
    if ((this.value >= 1L) && (this.value <= 255L))
      Snmp.snmpSet(dc(), "cgprsCgCdrAggreLimit." + this.inst, new SnmpGauge32(this.value));
    else
      throw new DevApiException("cgprsCgCdrAggreLimit out of Range", 3, (byte)2);
  }

  /**
   * Call this before m$read or m$write, because it sets both inst and $so0. It returns this so
   * that construction and setup can be chained.
   */
  public Property_cgprsCgCdrAggreLimitprop _$acceptCArgs(int instance) throws Exception {
    this.inst = instance;
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.7").inst(this.inst));

    this._label = "cgprsCgCdrAggreLimit"; if (this._alias == null) this._alias = "Max G-CDRs"; if (this._label == null) this._label = "cgprsCgCdrAggreLimitprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
