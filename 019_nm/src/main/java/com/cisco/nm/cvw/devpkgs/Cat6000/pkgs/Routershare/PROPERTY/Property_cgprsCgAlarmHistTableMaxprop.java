/*
 * Exposes a writable long setting of one instance. Reads go through $so0, a shadow object that
 * _$acceptCArgs binds to the instance-qualified OID. Writes are range-checked and then sent by
 * object name as a 32-bit gauge through Snmp.snmpSet. Both paths depend on inst, so _$acceptCArgs
 * must run before m$read or m$write.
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

public class Property_cgprsCgAlarmHistTableMaxprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;

  public Property_cgprsCgAlarmHistTableMaxprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);

    this._descriptor = Descriptor._Object;
  } 
  protected void m$read() throws Exception { this.value = this.$so0.scalar().longVal(); }

  protected void m$write() throws Exception {
    // 4294967295 is the largest unsigned 32-bit value, which is the top of what an SnmpGauge32 can
    // carry.
    long max = 4294967295L;
    // Only 1 through max is sent, and 0 or any negative value throws DevApiException before any
    // SNMP traffic. Example: value 500 with inst 2 sets "cgprsCgAlarmHistTableMax.2" to a gauge of
    // 500.
    if ((this.value >= 1L) && (this.value <= max))
      Snmp.snmpSet(dc(), "cgprsCgAlarmHistTableMax." + this.inst, new SnmpGauge32(this.value));
    else
      throw new DevApiException("cgprsCgAlarmHistTableMax out of range", 3, (byte)2);
  }

  public Property_cgprsCgAlarmHistTableMaxprop _$acceptCArgs(int instance) throws Exception {
    this.inst = instance;
    // The shadow object used for reads is keyed by OID plus instance, while m$write addresses the
    // same setting by name plus instance.
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.4.2").inst(this.inst));

    this._label = "cgprsCgAlarmHistTableMax"; if (this._alias == null) this._alias = "Number of entries"; if (this._label == null) this._label = "cgprsCgAlarmHistTableMaxprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
