/*
 * Shows one integer component of a table row's index as a read-only property. _$acceptCArgs must
 * be called before reading: it records the index position, builds a shadow object over a walk of
 * one column and sets the label and alias. m$read then copies that component from row which into
 * value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cc6kxbarLcdBannerIndexProp extends IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int idx;

  public Property_cc6kxbarLcdBannerIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;

    _isReadonly = true;
  }



  public Property_cc6kxbarLcdBannerIndexProp _$acceptCArgs(int idx) throws Exception
  {
    this.idx = idx;

    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.1.5.1.2"));

    _label = "cc6kxbarLcdBannerIndex";

    if(_alias == null) _alias = "Banner Index";

    if (_label == null) _label = "cc6kxbarLcdBannerIndexProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int which)
                  throws Exception
  {
    // A row index of {3, 7} with idx 1 gives 7; an idx beyond the index length throws
    // ArrayIndexOutOfBoundsException.
    value = $so0.row(which).intIndex()[idx];
  }

}
