/*
 * Presents one table column as a read-only integer property. _$acceptCArgs binds $so0 to the
 * column path, fixes the label and keeps a caller's alias, and m$read copies the integer in row i
 * into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvRSpecRateprop extends IntegerPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  /**
   * The descriptor and read-only flag are set after the base constructor returns, so these values
   * hold once construction ends.
   */
  public Property_rsvpResvRSpecRateprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvRSpecRateprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.19"));
   _label = "rsvpResvRSpecRate";
   if (_alias == null)
     _alias = "Clearing Rate";
    if (_label == null) _label = "rsvpResvRSpecRateprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // No conversion is done; the integer is stored as read.
        value = $so0.row(i).intVal();
  }
}
