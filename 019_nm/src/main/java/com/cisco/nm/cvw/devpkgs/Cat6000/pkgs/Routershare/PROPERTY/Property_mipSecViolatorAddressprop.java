/*
 * Read-only text property that shows a row's address, rebuilt from the numeric components of the
 * row index rather than from the cell value. _$acceptCArgs must create the shadow object before
 * m$read is called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecViolatorAddressprop extends StringPropertyDD
    implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_mipSecViolatorAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;
    }

    //*************************************************************************
    //  _$acceptCArgs
    //*************************************************************************
    public Property_mipSecViolatorAddressprop _$acceptCArgs() throws Exception{
      // This walks the same column that Property_mipSecViolationRatioprop reads through a fixed
      // instance.
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.2.3.1.2"));
      _label = "mipSecViolatorAddress";
      if (_alias == null) _alias = "Violator\'s IpAddress";
      if (_label == null) _label = "mipSecViolatorAddressprop";
      if (_alias == null) _alias = _label;
      return this;
    }

    protected void m$read(int _size) throws Exception {
      // the first four index components form the dotted IPv4 address
      int[] tmp = $so0.row(_size).intIndex();
      value = new StringBuffer().append(tmp[0]).append(".").append(tmp[1]).append(".").append(tmp[2]).append(".").append(tmp[3]).toString();
    }
}
