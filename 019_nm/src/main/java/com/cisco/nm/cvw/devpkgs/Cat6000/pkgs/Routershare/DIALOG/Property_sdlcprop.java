/*
 * Exposes, row by row, the second index part of a walked table column as a read-only integer
 * property. Only rows whose first index part equals inst yield a value. _$acceptCArgs(inst) binds
 * $so0 to the whole walk, and m$read(rowIndex) evaluates one row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;

  public Property_sdlcprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _isReadonly = true;

  }

  public Property_sdlcprop _$acceptCArgs(int inst) throws Exception {
    this.inst = inst;
    // inst is not appended to the path here; it only filters rows in m$read.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.41.1.2.3.1.9"));

    // Default alias name
    _label = "sdlcLSAddress";
    if (_alias == null) {
      _alias = "Sdlc Link Station";
    }

    if (_label == null) {
      _label = "sdlcprop";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  protected void m$read(int rowIndex ) throws Exception {

    // For index [3, 193], inst 3 gives 193 and inst 4 gives -1; an empty array throws
    // ArrayIndexOutOfBoundsException.
    int[] arr = $so0.row(rowIndex).intIndex();

  // Rows of other ports yield -1; otherwise the second index part is the value
  if( arr[0] == inst )
    value = arr[1];
  else
    value = -1;
  }
}
