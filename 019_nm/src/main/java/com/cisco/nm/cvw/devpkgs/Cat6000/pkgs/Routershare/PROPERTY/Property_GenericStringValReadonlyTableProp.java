/*
 * Reads one SNMP column as a read-only string table property, either over the whole column or only
 * for rows under a given index. _$acceptCArgs builds two walk shadow objects on the OID taken from
 * sDescrip: $so0 has no bound, and $so1 is bounded by sIndex. m$read picks between them according
 * to whether sIndex is null, so _$acceptCArgs must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_GenericStringValReadonlyTableProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public String sDescrip;
  public String sAlias;
  public String sIndex;

  public Property_GenericStringValReadonlyTableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_GenericStringValReadonlyTableProp _$acceptCArgs(String descripArg, String aliasArg, String indexArg) throws Exception {
    sDescrip = descripArg;
    sAlias = aliasArg;
    sIndex = indexArg;
    $so0 = _dc.createSO(
    Dsg.walk("" + sDescrip, Descriptor._Object));
    $so1 = _dc.createSO(
    Dsg.walk("" + sDescrip, Descriptor._Object).
    inst(sIndex).
    start("").
    stop(new SnmpWalkStopper() {
         public boolean stop() throws Exception {
           // An empty sIndex never stops the walk. Otherwise a dot is appended to both sides so
           // that only whole index parts match: with sIndex "2", ".2.7" goes on while ".21.7"
           // stops.
           return !"".equals(sIndex) && !(stringIndex() + ".").startsWith("." + sIndex + ".");
         }
    }));
    _label = sDescrip;
    if (_alias == null)
      _alias = sAlias;
    if (_label == null)
      _label = "GenericStringValReadonlyTableProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read(int row) throws Exception {
    // A null sIndex reads the unbounded walk $so0; any other value, including the empty string,
    // reads the bounded walk $so1.
    if(sIndex == null)
    value = $so0.row(row).stringVal();
    else
    value = $so1.row(row).stringVal();
  }
}
