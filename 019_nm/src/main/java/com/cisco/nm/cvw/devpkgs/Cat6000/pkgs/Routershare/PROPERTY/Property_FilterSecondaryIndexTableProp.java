/*
 * Exposes, as a read-only integer table property, the second part of each row index from an SNMP
 * walk of one fixed column, limited to rows under the index passed to _$acceptCArgs. _$acceptCArgs
 * must run before m$read, because it builds the shadow object that m$read reads by row number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_FilterSecondaryIndexTableProp extends IntegerPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public String sIndex;

  public Property_FilterSecondaryIndexTableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_FilterSecondaryIndexTableProp _$acceptCArgs(String indexArg) throws Exception {
    sIndex = indexArg;
    $so0 = _dc.createSO(
    Dsg.walk(".1.3.6.1.4.1.9.9.168.1.3.2.1.2").
    inst(sIndex).
    start("").
    stop(new SnmpWalkStopper() {
         public boolean stop() throws Exception {
           // The walk ends at the first row whose string index does not begin with a dot followed
           // by sIndex: with sIndex "5", ".5.3" goes on and ".6.1" stops.
           return !stringIndex().startsWith("." + sIndex);
         }
    }));
    // _label is given a literal here, so the null fallback for _label below cannot apply; _alias
    // keeps any value it already had.
    _label = "cntpFilterIndex";
    if (_alias == null)
     _alias = "Filter Index";
    if (_label == null)
      _label = "FilterSecondaryIndexTableProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read(int row) throws Exception {
    int[] indexTemp = $so0.row(row).intIndex();
    // If intIndex() returns {5, 3}, the value is 3; an index with fewer than two parts throws
    // ArrayIndexOutOfBoundsException.
    value = indexTemp[1];
  }
}
