package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property_cmiMrMobNetAddrTypeProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.3.3.1
 * <PRE>
 * RA-MIB::cmiMrMobNetAddrType
 * The type of the address of the network associated with this
 * mobile router table entry.
 * type: InetAddressType
 * access: read-only 
 * status: current
 * </PRE>
 */
public class Property_cmiMrMobNetAddrTypeProp
  extends StringPropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMobNetAddrType is an ADP.
   */
  private static final boolean isADP = false;

	public transient ShadowObject $so0;

  public Property_cmiMrMobNetAddrTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
		_isReadonly	= true;
  }

  public Property_cmiMrMobNetAddrTypeProp _$acceptCArgs() throws Exception {
    // Walks the address type column for the mobile network table.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.2"));
    _label = "cmiMrMobNetAddrType";
    // The default alias applies only when no alias was preset.
    if (_alias == null) {
      _alias = "Mobile Network Address Type";
    }
    if (_label == null) {
      _label = "cmiMrMobNetAddrTypeProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }

  /**
   * Reads the column's value as a string exactly as returned, with no mapping of type codes.
   */
  protected void m$read(int row) throws Exception {
      value = $so0.row(row).stringVal();
  }
}
