/*
 * Presents one table column as a read-only octet-string property: _$acceptCArgs binds $so0 to the
 * column path and labels it, and m$read then copies a row's octets into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvPortprop extends OctetsPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  /**
   * Null until _$acceptCArgs runs and, being transient, null again after deserialization.
   */
  public transient ShadowObject $so0;
  public Property_rsvpResvPortprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvPortprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.9"));
   _label = "rsvpResvPort";
   if (_alias == null)
     _alias = "Source port";
    if (_label == null) _label = "rsvpResvPortprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // Index i picks the row of $so0, and the value stays raw octets.
        value = $so0.row(i).octetVal();
  }
}
