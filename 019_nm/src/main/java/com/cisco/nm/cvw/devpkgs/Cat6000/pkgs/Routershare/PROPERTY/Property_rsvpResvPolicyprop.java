/*
 * Presents one table column as a read-only octet-string property. _$acceptCArgs binds $so0 to the
 * column path and sets the label, keeping any alias already given, and m$read copies the octets of
 * row i into value. The bind must come before any read, since $so0 starts out null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvPolicyprop extends OctetsPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  public Property_rsvpResvPolicyprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvPolicyprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.27"));
   _label = "rsvpResvPolicy";
   if (_alias == null)
     _alias = "Policy";
    if (_label == null) _label = "rsvpResvPolicyprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // The row's octets are stored unchanged, with no decoding here.
        value = $so0.row(i).octetVal();
  }
}
