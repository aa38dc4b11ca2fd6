/*
 * Presents one table column as a read-only integer property: the shadow object bound in
 * _$acceptCArgs is read row by row in m$read, so the bind must happen first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvSenderAddrLengthprop extends IntegerPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  public Property_rsvpResvSenderAddrLengthprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvSenderAddrLengthprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.6"));
   _label = "rsvpResvSenderAddrLength";
   // Keeps an alias set before this call and falls back to the fixed text otherwise.
   if (_alias == null)
     _alias = "Sender Address Length";
    if (_label == null) _label = "rsvpResvSenderAddrLengthprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // The integer is stored unchanged, with no range check.
        value = $so0.row(i).intVal();
  }
}
