package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property_cmiMrMaIfMacAddressProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.4.1.1
 * <PRE>
 * RA-MIB::cmiMrMaIfMacAddress
 * The MAC address of the interface. This is used as an index to
 * identify each instance of the ma data structure and is the
 * prefix to the locally maintained table of group addresses and
 * their associated ma specific data.
 * type: MacAddress
 * access: not-accessible 
 * status: current
 * 
 * </PRE>
 */
public class Property_cmiMrMaIfMacAddressProp
  extends StringPropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMaIfMacAddress is an ADP.
   */
  private static final boolean isADP = false;

	public transient ShadowObject $so0;

  public Property_cmiMrMaIfMacAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
		_isReadonly	= true;
  }

  public Property_cmiMrMaIfMacAddressProp _$acceptCArgs() throws Exception {
    // Walks the column so that rows can be addressed by position in m$read.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.5"));
    _label = "cmiMrMaIfMacAddress";
    // The alias default applies only when no alias was set beforehand.
    if (_alias == null) {
      _alias = "Advertising Interface";
    }
    if (_label == null) {
      _label = "cmiMrMaIfMacAddressProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }

  /**
   * Renders the first four octets as dotted decimal numbers. The octet string must hold at least
   * four bytes, or indexing throws. Any bytes beyond the fourth are ignored.
   */
  protected void m$read(int row) throws Exception {
    byte t[]  = $so0.row(row).octetVal();
    // Masking with 0xff turns Java's signed bytes into 0..255. For example, byte -64 becomes 192.
    value = (t[0] & 0xff) + "." +
            (t[1] & 0xff) + "." +
            (t[2] & 0xff) + "." +
            (t[3] & 0xff);
  }
}
