/*
 * Read-only text property that shows an index component of a walked table row, after _$acceptCArgs
 * has created the shadow object and set the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecSPIprop extends StringPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_mipSecSPIprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_mipSecSPIprop _$acceptCArgs() throws Exception{
      // Built with Dsg.walk, unlike the instance-bound properties that use Dsg.get(...).inst, so
      // reads go through row(_size) rather than scalar().
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.2.1.1.3"));
      _label = "mipSecSPI";
      if (_alias == null) _alias = "Security Parameter Index";
      if (_label == null) _label = "mipSecSPIprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      // the SPI is the fifth component of the row index, shown in hex
      int[] _value = $so0.row(_size).intIndex();
      // toHexString gives lowercase digits with no prefix: 256 becomes "100" and -1 becomes
      // "ffffffff". An index with fewer than five components throws
      // ArrayIndexOutOfBoundsException.
      value = Integer.toHexString(_value[4]);
    }
}
