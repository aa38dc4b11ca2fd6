/*
 * Exposes one read-only text value that is fetched per table row rather than from a single scalar.
 * _$acceptCArgs builds $so0 through the inherited _dc, walking a column OID, and sets the label
 * and alias. m$read(row) then takes the octet value of the requested row and turns it into the
 * string value. _$acceptCArgs has to run before any read, because $so0 stays null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgAlarmHistInfoprop extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cgprsCgAlarmHistInfoprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);

    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  protected void m$read(int row) throws Exception {
    byte[] bytes = this.$so0.row(row).octetVal();
    // new String(bytes) decodes the octets with the platform default charset, so any non-ASCII
    // bytes depend on the JVM's settings.
    this.value = new String(bytes);
  }

  public Property_cgprsCgAlarmHistInfoprop _$acceptCArgs() throws Exception {
    this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.4.3.1.6"));

    // Once this line runs, _label is already non-null, so its null check cannot fire. _alias keeps
    // any value it had before and otherwise gets the descriptive text.
    this._label = "cgprsCgAlarmHistInfo"; if (this._alias == null) this._alias = "Detailed information"; if (this._label == null) this._label = "cgprsCgAlarmHistInfoprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
