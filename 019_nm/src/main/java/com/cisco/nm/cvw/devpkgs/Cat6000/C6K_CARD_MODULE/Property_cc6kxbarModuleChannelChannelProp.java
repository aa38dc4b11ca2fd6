/*
 * Reads a number out of the index of a walked table row and presents it as a read-only integer
 * property. _$acceptCArgs fixes which index position to use and creates the shadow object, so it
 * has to come before any m$read call. The value comes from the row index, never from the column's
 * own data.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cc6kxbarModuleChannelChannelProp extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int idx;

  public Property_cc6kxbarModuleChannelChannelProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;

    _isReadonly = true;
  }



  public Property_cc6kxbarModuleChannelChannelProp _$acceptCArgs(int idx) throws Exception
  {
    this.idx = idx;

    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.2.4.1.3"));

    _label = "cc6kxbarModuleChannelChannel";

    // The alias is filled only when none was set earlier, so an alias that is already set wins.
    if(_alias == null) _alias = "Channel Number";

    if (_label == null) _label = "cc6kxbarModuleChannelChannelProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int which)
                  throws Exception
  {
    value = $so0.row(which).intIndex()[idx];
  }

}
