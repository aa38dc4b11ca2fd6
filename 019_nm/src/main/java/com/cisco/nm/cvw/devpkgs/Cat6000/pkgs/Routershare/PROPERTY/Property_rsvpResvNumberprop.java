package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer column showing the reservation number, taken from the row index instead of a
 * column value.
 */
public class Property_rsvpResvNumberprop extends IntegerPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  public transient ShadowObject $so0;
  public Property_rsvpResvNumberprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  /**
   * Sets up the shadow object and names; it must run before any read.
   */
  public Property_rsvpResvNumberprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.2"));
   _label = "rsvpResvNumber";
   // An existing alias is kept; this text is only the default.
   if (_alias == null)
     _alias = "Reservation Request Number";
    if (_label == null) _label = "rsvpResvNumberprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // The number is the second part of the row's integer index, after the session number, so an
        // index with fewer parts would fail on the array access.
        int[] tmp = $so0.row(i).intIndex();
        value = tmp[1];
  }
}
