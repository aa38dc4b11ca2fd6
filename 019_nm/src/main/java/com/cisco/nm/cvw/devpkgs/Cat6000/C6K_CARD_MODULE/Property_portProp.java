/*
 * Defines an integer property labelled "Port" that, unlike the other properties in this package,
 * is not marked read-only. It always reads the fixed value 443 without querying the device, and
 * its _$acceptCArgs takes no arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_portProp extends IntegerPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public Property_portProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
  }

  /**
   * The label is always set to "Port", and the alias becomes "Port" only if none is set yet.
   */
  public Property_portProp _$acceptCArgs()
    throws Exception
   {
      super._label = "Port";
      if (super._alias == null)
        super._alias =  "Port";
      if (super._label == null)
        super._label =  "portProp";
      if (super._alias == null)
        super._alias =  super._label;
      return this;
  }


  protected void m$read()
    throws Exception
  {
    super.value = 443;
  }

  protected void m$write()
    throws Exception
  {
  }
}
