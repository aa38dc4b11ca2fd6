/*
 * Presents one table column as a read-only text property that turns the row's integer into "true"
 * or "false". _$acceptCArgs binds $so0 to the column path and sets the label and alias, and it
 * must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvRSVPHopprop extends StringPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  public Property_rsvpResvRSVPHopprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvRSVPHopprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.25"));
   _label = "rsvpResvRSVPHop";
   if (_alias == null)
     _alias = "rsvpSenderRSVPHop";
    if (_label == null) _label = "rsvpResvRSVPHopprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        int tmp = $so0.row(i).intVal();
        // Only 1 gives "true"; every other value, for example 2, gives "false", so no row is left
        // empty.
        if (tmp == 1) {
            value = "true";
        }
        else {
            value = "false";
        }
  }
}
