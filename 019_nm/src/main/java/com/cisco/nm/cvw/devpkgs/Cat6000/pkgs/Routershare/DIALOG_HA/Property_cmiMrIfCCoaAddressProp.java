/*
 * Shows a per-row address column as read-only text. m$read fetches the octet string for the row at
 * startindex and picks a format by its length: empty, sixteen bytes, or dotted four-byte form.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * CCoA address
 */

public class Property_cmiMrIfCCoaAddressProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cmiMrIfCCoaAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cmiMrIfCCoaAddressProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.14"));

    _label = "cmiMrIfCCoaAddress";
    if (_alias == null) {
      _alias = "CCoA address";
    }
    if (_label == null) {
      _label = "cmiMrIfCCoaAddressProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * CCoA address
   */

  protected void m$read(final int startindex) throws Exception {
    // Any length other than zero or sixteen is read as four bytes, so it must hold at least four,
    // and bytes beyond the fourth are ignored.
    final byte[] tmp = $so0.row(startindex).octetVal();

    // A zero-length octet string yields empty text instead of being formatted.
    if (tmp.length == 0) {
      value = "";
    } else if (tmp.length == 16) {
      value = java.net.InetAddress.getByAddress(tmp).getHostAddress();
    } else {
      // Each byte is masked with 0xFF so values above 127 print unsigned. For example, bytes C0 A8
      // 01 01 give 192.168.1.1.
      value = (tmp[0] & 0xFF) + "." + (tmp[1] & 0xFF) + "." + (tmp[2] & 0xFF) + "." + (tmp[3] & 0xFF);
    }
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
