package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import java.net.InetAddress;

public class Property_cGgsnHistNotifGgsnIpAddrprop extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnHistNotifGgsnIpAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnHistNotifGgsnIpAddrprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.2.7.1.6"));

    _label = "cGgsnHistNotifGgsnIpAddr";
    if (_alias == null) _alias = "Device that generated Notification";
    if (_label == null) _label = "cGgsnHistNotifGgsnIpAddrprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  /**
   * Four octets are formatted as IPv4, sixteen as IPv6, and any other length as a host name.
   */
  protected void m$read(int index) throws Exception {
    byte[] tmp = $so0.row(index).octetVal();

    if (tmp.length == 16)
      value = InetAddress.getByAddress(tmp).getHostAddress();
    else if (tmp.length != 4)
      value = new String(tmp, "US-ASCII");
    else
    // The "& 255" mask turns Java's signed bytes into 0 to 255, so a byte of -64 prints as 192.
    value = new StringBuffer()
      .append(tmp[0]&255)
      .append(".")
      .append(tmp[1]&255)
      .append(".")
      .append(tmp[2]&255)
      .append(".")
      .append(tmp[3]&255)
      .toString();
  }
}
