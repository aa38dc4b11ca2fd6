package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property_cmiMrMobNetAddrProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.3.3.1
 * <PRE>
 * RA-MIB::cmiMrMobNetAddr
 * The address of the network associated with this mobile
 * network table entry.
 * 
 * type: InetAddress
 * access: read-only 
 * status: current
 * </PRE>
 */
public class Property_cmiMrMobNetAddrProp
  extends StringPropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMobNetAddr is an ADP.
   */
  private static final boolean isADP = false;

	public transient ShadowObject $so0;

  public Property_cmiMrMobNetAddrProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
		_isReadonly	= true;
  }

  public Property_cmiMrMobNetAddrProp _$acceptCArgs() throws Exception {
    // Walks the address column so that each row gives one entry's address bytes.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.3"));
    _label = "cmiMrMobNetAddr";
    // The alias default is used only when none was set earlier.
    if (_alias == null) {
      _alias = "Inet Address";
    }
    if (_label == null) {
      _label = "cmiMrMobNetAddrProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }

  /**
   * Formats the address as dotted decimal from its first four octets, or sixteen octets as an
   * IPv6 address.
   */
  protected void m$read(int row) throws Exception {
    // Needs at least four octets, or indexing throws.
    byte t[]  = $so0.row(row).octetVal();
    if (t.length == 16) {
      value = java.net.InetAddress.getByAddress(t).getHostAddress();
      return;
    }
    // The 0xff mask keeps each octet in 0..255 instead of a negative signed byte.
    value = (t[0] & 0xff) + "." +
            (t[1] & 0xff) + "." +
            (t[2] & 0xff) + "." +
            (t[3] & 0xff);
  }
}
