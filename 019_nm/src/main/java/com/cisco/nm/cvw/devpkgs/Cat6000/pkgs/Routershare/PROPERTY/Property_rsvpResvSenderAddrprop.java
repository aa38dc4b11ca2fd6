/*
 * Presents one table column as a read-only octet-string property. _$acceptCArgs binds $so0 to the
 * column path, sets the label, keeps any alias already set and returns this, and m$read copies the
 * octets of row i into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvSenderAddrprop extends OctetsPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  /**
   * Null until _$acceptCArgs runs; transient, so serialization does not keep it.
   */
  public transient ShadowObject $so0;
  public Property_rsvpResvSenderAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvSenderAddrprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.4"));
   _label = "rsvpResvSenderAddr";
   if (_alias == null)
     _alias = "Sender Address";
    if (_label == null) _label = "rsvpResvSenderAddrprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // Raw octets are stored, with no formatting applied here.
        value = $so0.row(i).octetVal();
  }
}
