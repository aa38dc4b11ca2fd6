/*
 * Presents one table column as a read-only text property. _$acceptCArgs binds the shadow object
 * $so0 to the column path and sets the label and alias, and m$read then maps the integer in a row
 * to a status word. _$acceptCArgs must run before m$read, because $so0 is null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvFwdStatusprop extends StringPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  public Property_rsvpResvFwdStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvFwdStatusprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.5.1.28"));
   _label = "rsvpResvFwdStatus";
   if (_alias == null)
     _alias = "Status";
    if (_label == null) _label = "rsvpResvFwdStatusprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        int tmp = $so0.row(i).intVal();
        // Only 1 becomes "active"; any other value, such as 2 or 0, leaves an empty string.
        if (tmp == 1) {
            value = "active";
        }
        else {
            value = "";
        }
  }
}
