/*
 * Reads a row's number from the table index for read-only display. _$acceptCArgs binds $so0 with
 * Dsg.walk on a fixed column. m$read returns the first integer index component of the requested
 * row. $so0 is null until _$acceptCArgs has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnHistNotifIndexprop extends IntegerPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnHistNotifIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnHistNotifIndexprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.2.7.1.2"));

    _label = "cGgsnHistNotifIndex";
    if (_alias == null) _alias = "Index";
    if (_label == null) _label = "cGgsnHistNotifIndexprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int index) throws Exception {
    // Only the index is used, so the walked column's own contents are never read.
    int[] tmp = $so0.row(index).intIndex();

    // For a row indexed 42, value becomes 42. An empty index would throw
    // ArrayIndexOutOfBoundsException.
    value = tmp[0];
  }
}
