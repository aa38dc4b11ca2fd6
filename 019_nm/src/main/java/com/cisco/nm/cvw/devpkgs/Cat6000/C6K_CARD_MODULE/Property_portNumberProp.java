/*
 * Serves port numbers for a table from a caller-supplied int[][] rather than from the device, one
 * row per index below len. _$acceptCArgs stores the count and the array. m$read(i) formats row i,
 * or throws EndOfTableException when i reaches len.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_portNumberProp extends StringPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public int len;
  public int[][] portNo;
  public Property_portNumberProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_portNumberProp _$acceptCArgs(int len, int[][] portNo)
    throws Exception
   {
      this.len = len;
      this.portNo = portNo;
      super._label = "portNumber";
      if (super._alias == null)
        super._alias =  "Port Number";
      if (super._label == null)
        super._label =  "portNumberProp";
      if (super._alias == null)
        super._alias =  super._label;
      return this;
  }


  protected void m$read(int i)
    throws Exception
  {
    // Each row below len must hold at least two ints. For portNo[i] = {3, 12} the value becomes
    // "3/12", and with len 4 the call for i = 4 ends the table.
    if (i >= len)
      throw new EndOfTableException();

    /*
     * Formats the entry's two numbers as "first/second".
     */
    super.value =  new StringBuffer().append(portNo[i][0]).append("/").append(portNo[i][1]).toString();

  }
}
