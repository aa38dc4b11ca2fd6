/*
 * Presents one table column as a read-only integer property: the column path is bound in
 * _$acceptCArgs, and each read takes the integer from the requested row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpResvRSpecSlackprop extends IntegerPropertyDD implements GeneratedIf
{
  private final static boolean isADP = false;
  /**
   * Bound by _$acceptCArgs; transient, so it is not carried through serialization.
   */
  public transient ShadowObject $so0;
  public Property_rsvpResvRSpecSlackprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent,elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_rsvpResvRSpecSlackprop _$acceptCArgs() throws Exception {
     $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.4.1.20"));
   _label = "rsvpResvRSpecSlack";
   if (_alias == null)
     _alias = "Delay Slack";
    if (_label == null) _label = "rsvpResvRSpecSlackprop";
    if (_alias == null) _alias = _label;
    return this;
  }
  protected void m$read(int i) throws Exception
  {
        // Assumes _$acceptCArgs has already bound $so0; otherwise this line throws
        // NullPointerException.
        value = $so0.row(i).intVal();
  }
}
