/*
 * Edits a per-row gateway address as dotted text. m$read formats the octet string from $so0 by its
 * length, and m$write checks the edited text and sends four octets through $so1. Both shadow
 * objects walk the same column, and any write error surfaces as one Invalid IP exception.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.util.StringTokenizer;

/**
 * Gateway IP Address
 */

public class Property_cmiMrIfCCoaDefaultGwProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cmiMrIfCCoaDefaultGwProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  }

  public Property_cmiMrIfCCoaDefaultGwProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.16"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.16"));

    _label = "cmiMrIfCCoaDefaultGw";
    if (_alias == null) {
      _alias = "Gateway IP Address";
    }
    if (_label == null) {
      _label = "cmiMrIfCCoaDefaultGwProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * Gateway IP Address
   */

  protected void m$read(final int startindex) throws Exception {
    final byte[] tmp = $so0.row(startindex).octetVal();

    if (tmp.length == 0) {
      value = "";
    } else if (tmp.length == 16) {
      value = java.net.InetAddress.getByAddress(tmp).getHostAddress();
    } else {
      // Masking with 0xFF prints each byte unsigned, so the byte 0xC8 prints as 200.
      value = (tmp[0] & 0xFF) + "." + (tmp[1] & 0xFF) + "." + (tmp[2] & 0xFF) + "." + (tmp[3] & 0xFF);
    }
  }

  /**
   * Gateway IP Address
   */

  protected void m$write(final int startindex) throws Exception {

    // Trimming stores the result back into value, so surrounding spaces are removed from the
    // property itself as well as from the parse.
    value = value.trim();

    int j, octet;
    final byte[] tmp = new byte[4];
    try {
      j = 0;
      // StringTokenizer skips empty tokens, so without this check inputs like .1.2.3.4 or 1..2.3.4
      // would parse as four valid parts.
      if (value.startsWith(".") || value.endsWith(".") || value.indexOf("..") >= 0) {
        throw new DevApiException("Invalid IP", 3, (byte) 2);
      }
      final StringTokenizer st = new StringTokenizer(value, ".");
      while (st.hasMoreTokens()) {
        octet = Integer.parseInt(st.nextToken());
        if (octet < 0 || octet > 255) {
          throw new DevApiException("Invalid IP", 3, (byte) 2);
        }
        // Values above 127 become negative bytes with the same bits, so 200 is stored as -56,
        // which is 0xC8.
        tmp[j] = new Integer(octet).byteValue();
        j++;
      }
      // Fewer than four parts fail here, and a fifth part overflows tmp and is caught below. Empty
      // text passes and writes four zero bytes.
      if (value.length() > 0 && j < 4) {
        throw new DevApiException("Invalid IP", 3, (byte) 2);
      }

    } catch (Exception e) {
      // Parse errors, index overflow and the DevApiExceptions thrown above all end here with the
      // same message.
      throw new DevApiException("Invalid IP", 3, (byte) 2);
    }
    $so1.row(startindex).set(new SnmpOctet(tmp));
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
