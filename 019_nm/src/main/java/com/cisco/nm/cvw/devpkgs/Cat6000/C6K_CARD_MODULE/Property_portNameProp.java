/*
 * Serves port names from an array handed in by the caller, one row per index, instead of querying
 * the device. _$acceptCArgs stores the array and the row count len. m$read(i) returns portname[i],
 * and once i reaches len it throws EndOfTableException, which ends the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_portNameProp extends StringPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public int len;
  public String[] portname;
  public Property_portNameProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_portNameProp _$acceptCArgs(int len, String[] portname)
    throws Exception
   {
      this.len = len;
      this.portname = portname;
      super._label = "portName";
      if (super._alias == null)
        super._alias =  "Port Name";
      if (super._label == null)
        super._label =  "portNameProp";
      if (super._alias == null)
        super._alias =  super._label;
      return this;
  }


  protected void m$read(int i)
    throws Exception
  {
    // With len 3, indexes 0 to 2 return names and index 3 throws. len must not exceed
    // portname.length, and a negative i fails with ArrayIndexOutOfBoundsException.
    if (i >= len)
      throw new EndOfTableException();
    super.value = portname[i];
  }
}
