/*
 * Shows one table column as a read-only text property. _$acceptCArgs binds $so0 to a column walk
 * and sets the label and alias, and m$read then turns the first octet of the row at startindex
 * into a string of flag names.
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
 * The information about registration bits
 */

public class Property_cmiMnRegFlagsProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cmiMnRegFlagsProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cmiMnRegFlagsProp _$acceptCArgs() throws Exception {
    // m$read dereferences $so0, so this call must come before any read.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.2.1.1.1"));

    _label = "cmiMnRegFlags";
    if (_alias == null) {
      _alias = "Mobile Node Registration flags";
    }
    if (_label == null) {
      _label = "cmiMnRegFlagsProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

    /**
     * The information about registration bits
     */

  /*
  0x80 reverseTunnel
  0x40 gre
  0x20 minEnc
  0x10 decapsulationbyMN
  0x8 broadcastDatagram
  0x4 simultaneousBindings
  */
  protected void m$read(final int startindex) throws Exception {
    // Only val[0] is tested, so the octet string needs at least one byte, and bits 0x02 and 0x01
    // are not reported.
    final byte[] val = $so0.row(startindex).octetVal();

    String flags = new String();
    final byte byteVal = 0;

    // Each test loads one bit and ANDs it with the byte. The cast turns 0x80 into -128, which is
    // still non-zero when that bit is set. A first byte of 0xC4 gives
    // reverseTunnel(0);gre(1);simultaneousBindings(5); and a zero byte gives an empty string.
    byte mask = (byte) 0x80;
    mask &= val[byteVal];
    if (mask != 0) {
      flags += "reverseTunnel(0);";
    }

    mask = (byte) 0x40;
    mask &= val[byteVal];
    if (mask != 0) {
      flags += "gre(1);";
    }

    mask = (byte) 0x20;
    mask &= val[byteVal];
    if (mask != 0) {
      flags += "minEnc(2);";
    }

    mask = (byte) 0x10;
    mask &= val[byteVal];
    if (mask != 0) {
      flags += "decapsulationbyMN(3);";
    }

    mask = (byte) 0x08;
    mask &= val[byteVal];
    if (mask != 0) {
      flags += "broadcastDatagram(4);";
    }

    mask = (byte) 0x04;
    mask &= val[byteVal];
    if (mask != 0) {
      flags += "simultaneousBindings(5);";
    }

    value = flags;

  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
