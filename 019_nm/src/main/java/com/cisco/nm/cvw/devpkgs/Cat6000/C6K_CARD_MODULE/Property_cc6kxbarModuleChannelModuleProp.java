/*
 * Presents one index component of a walked table row as a read-only integer. _$acceptCArgs stores
 * the position within the index, opens the column walk and names the property. m$read depends on
 * both, taking the component at that position from row which.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cc6kxbarModuleChannelModuleProp extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int idx;

  public Property_cc6kxbarModuleChannelModuleProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;

    _isReadonly = true;
  }



  public Property_cc6kxbarModuleChannelModuleProp _$acceptCArgs(int idx) throws Exception
  {
    this.idx = idx;

    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.2.4.1.3"));

    _label = "cc6kxbarModuleChannelModule";

    if(_alias == null) _alias = "Module Slot";

    if (_label == null) _label = "cc6kxbarModuleChannelModuleProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int which)
                  throws Exception
  {
    // With an index of {2, 4}, idx 0 yields 2 and idx 1 yields 4; the column's own value is not
    // read.
    value = $so0.row(which).intIndex()[idx];
  }

}
