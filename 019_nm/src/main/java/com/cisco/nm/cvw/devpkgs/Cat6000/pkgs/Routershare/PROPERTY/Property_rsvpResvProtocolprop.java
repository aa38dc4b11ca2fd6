/*
 * Presents one table column as a read-only integer property: _$acceptCArgs binds $so0 to the
 * column path and returns this for chaining, and m$read stores a row's integer in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvProtocolprop extends IntegerPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  public Property_rsvpResvProtocolprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvProtocolprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.7"));
   _label = "rsvpResvProtocol";
   // This default alias is used only when the caller supplied none.
   if (_alias == null)
     _alias = "Protocol";
    if (_label == null) _label = "rsvpResvProtocolprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // Reads row i of the column bound in _$acceptCArgs; calling this before that method would
        // throw, because $so0 is still null.
        value = $so0.row(i).intVal();
  }
}
