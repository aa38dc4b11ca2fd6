/*
 * Presents one table column as a read-only integer property: _$acceptCArgs binds $so0 to the
 * column path, and m$read copies a row's integer into value, so the bind must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvIntervalprop extends IntegerPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  /**
   * Transient, so after deserialization it is null until _$acceptCArgs runs again.
   */
  public transient ShadowObject $so0;
  public Property_rsvpResvIntervalprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvIntervalprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.21"));
   _label = "rsvpResvInterval";
   // An alias the caller has already set is kept; the fixed default applies only when none was
   // given.
   if (_alias == null)
     _alias = "Refresh Message Interval";
    if (_label == null) _label = "rsvpResvIntervalprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        value = $so0.row(i).intVal();
  }
}
