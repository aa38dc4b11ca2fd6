package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property_cmiMrMobNetIfIndexProp.  
 * <p>
 * The interface index is taken from the first index component of the
 * walked column rows.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.3.3.1
 * <PRE>
 * RA-MIB::cmiMrMobNetIfIndex
 * The value of the ifIndex for the interface to which this
 * association is applicable.
 * 
 * index: [cmiMrMobNetIfIndex] [cmiMrMobNetAddr] 
 * type: InterfaceIndex
 * status: current
 * </PRE>
 */
public class Property_cmiMrMobNetIfIndexProp
  extends IntegerPropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMobNetIfIndex is an ADP.
   */
  private static final boolean isADP = false;

	public transient ShadowObject $so0;

  public Property_cmiMrMobNetIfIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
		_isReadonly	= true;
  }

  public Property_cmiMrMobNetIfIndexProp _$acceptCArgs() throws Exception {
    // The walked column here is the same one used for the address type. Only the row index is
    // used, never the value.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.2"));
    _label = "cmiMrMobNetIfIndex";
    // The alias is set only if none was given earlier.
    if (_alias == null) {
      _alias = "Mobile Network Interfaces Index";
    }
    if (_label == null) {
      _label = "cmiMrMobNetIfIndexProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }

  /**
   * Takes the interface index from the first index component of the row.
   */
  protected void m$read(int row) throws Exception {
    // The index components follow the table's index order of interface index, then address. So
    // t[0] is the interface index, and an empty index array would throw.
    int t[]  = $so0.row(row).intIndex();
    value = t[0];
  }
}
