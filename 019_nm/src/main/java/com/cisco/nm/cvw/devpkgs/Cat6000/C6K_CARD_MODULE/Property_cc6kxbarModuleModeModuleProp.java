/*
 * Reads the value of a row in a walked table column as a read-only integer property. _$acceptCArgs
 * takes no arguments and only builds the shadow object and sets the names. m$read uses its
 * parameter as the row selector.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cc6kxbarModuleModeModuleProp extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cc6kxbarModuleModeModuleProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;

    _isReadonly = true;
  }



  public Property_cc6kxbarModuleModeModuleProp _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.2.3.1.1"));

    _label = "cc6kxbarModuleModeModule";

    if(_alias == null) _alias = "Slot Number";

    if (_label == null) _label = "cc6kxbarModuleModeModuleProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int idx)
                  throws Exception
  {
    // Unlike the index-based properties, this takes the cell's own integer value, not a component
    // of the row index. _$acceptCArgs must have run first, or $so0 is still null.
    value = $so0.row(idx).intVal();
  }

}
