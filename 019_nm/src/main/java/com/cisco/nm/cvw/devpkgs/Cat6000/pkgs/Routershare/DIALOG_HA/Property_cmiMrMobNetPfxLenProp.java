package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property_cmiMrMobNetPfxLenProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.3.3.1
 * <PRE>
 * RA-MIB::cmiMrMobNetPfxLen
 * The value is the prefix length associated with the network
 * address in this mobile network table entry.
 * type: Prefix
 * access: read-only 
 * status: current
 * </PRE>
 */
public class Property_cmiMrMobNetPfxLenProp
  extends IntegerPropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMobNetPfxLen is an ADP.
   */
  private static final boolean isADP = false;

	public transient ShadowObject $so0;

  public Property_cmiMrMobNetPfxLenProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
		_isReadonly	= true;
  }

  public Property_cmiMrMobNetPfxLenProp _$acceptCArgs() throws Exception {
    // Walks the prefix length column of the mobile network table.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.4"));
    _label = "cmiMrMobNetPfxLen";
    // A preset alias takes precedence over this default.
    if (_alias == null) {
      _alias = "Prefix Length Associated";
    }
    if (_label == null) {
      _label = "cmiMrMobNetPfxLenProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }

  /**
   * Reads the prefix length as a plain integer with no conversion.
   */
  protected void m$read(int row) throws Exception {
    value = $so0.row(row).intVal();
  }
}
