/*
 * Presents one table column as a read-only text property whose value is a time since an event,
 * shown as text. _$acceptCArgs binds $so0 to the column path and must run before m$read, which
 * would otherwise dereference null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvLastChangeprop extends StringPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  public Property_rsvpResvLastChangeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvLastChangeprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.26"));
   _label = "rsvpResvLastChange";
   if (_alias == null)
     _alias = "Last Change";
    if (_label == null) _label = "rsvpResvLastChangeprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // Reads the row as a time stamp converted to a string by timeStampSinceEventInStr rather
        // than as a plain integer, which is why this class is a string property.
        value = $so0.row(i).timeStampSinceEventInStr();
  }
}
