/*
 * Presents one table column as a read-only octet-string property: _$acceptCArgs binds $so0 to the
 * column path and sets the label and alias, and m$read copies a row's octets into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvScopeprop extends OctetsPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  public Property_rsvpResvScopeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvScopeprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.22"));
   _label = "rsvpResvScope";
   // The default alias equals the label text, so both show the same name unless a caller set the
   // alias.
   if (_alias == null)
     _alias = "rsvpResvScope";
    if (_label == null) _label = "rsvpResvScopeprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        value = $so0.row(i).octetVal();
  }
}
