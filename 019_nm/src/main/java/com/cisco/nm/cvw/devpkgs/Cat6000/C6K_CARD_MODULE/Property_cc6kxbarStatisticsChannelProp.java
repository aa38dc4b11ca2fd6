/*
 * Read-only integer property whose value is one part of a walked row's index. Setup through
 * _$acceptCArgs stores the index position and creates the walked shadow object. m$read later picks
 * row which and returns the chosen index part, so a read before setup fails on the null shadow
 * object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cc6kxbarStatisticsChannelProp extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int idx;

  public Property_cc6kxbarStatisticsChannelProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;

    _isReadonly = true;
  }



  public Property_cc6kxbarStatisticsChannelProp _$acceptCArgs(int idx) throws Exception
  {
    this.idx = idx;

    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.3.1.1.3"));

    _label = "cc6kxbarStatisticsChannel";

    if(_alias == null) _alias = "Crossbar Statistics Channel";

    if (_label == null) _label = "cc6kxbarStatisticsChannelProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int which)
                  throws Exception
  {
    // For a row index of {1, 9} and idx 0, value is 1.
    value = $so0.row(which).intIndex()[idx];
  }

}
