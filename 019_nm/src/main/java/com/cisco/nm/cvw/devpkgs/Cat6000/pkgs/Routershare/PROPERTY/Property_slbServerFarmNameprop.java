/*
 * Exposes a read-only string column by walking a table rather than fetching one instance, so
 * _$acceptCArgs takes no index and must run before m$read. m$read takes a row number and rebuilds
 * the string from that row's integer index, not from a fetched value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbServerFarmNameprop extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbServerFarmNameprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._isReadonly = true;
  }

  public transient ShadowObject $so0;
  public Property_slbServerFarmNameprop _$acceptCArgs() throws Exception
  {

    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.2.1.1.2"));
    super._label = "slbServerFarmName";
    if (super._alias == null)
      super._alias = "Farm Name" ;
    if (super._label == null)
      super._label = "slbServerFarmNameprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  // The row index holds the farm name as a length followed by one character per element.
  protected void m$read(int xRow) throws Exception
  {
    int tmp[] = this.$so0.row(xRow).intIndex();
    int len = tmp[1];
    StringBuffer sb = new StringBuffer(15);
    // Reads tmp[1] characters starting at tmp[2] and skips element 0, so {5, 3, 119, 101, 98}
    // gives "web". A non-positive length yields an empty string, and a length past the array end
    // throws ArrayIndexOutOfBoundsException.
    for (int i = 2; i < len+2; i++)
      sb.append((char)tmp[i]);
    super.value = sb.toString();
  }
}
