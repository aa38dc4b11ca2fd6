package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property_cmiMrMaHoldDownRemainingProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.4.1.1
 * <PRE>
 * RA-MIB::cmiMrMaHoldDownRemaining
 * The length of time until the Mobile Router can use this Agent to
 *       send Location Updates.
 *       
 * index: [cmiMrMaIfMacAddress] [cmiMrMaMulticastGroupAddress] 
 * access: read-only 
 * status: current
 * units: "seconds" 
 * </PRE>
 */
public class Property_cmiMrMaHoldDownRemainingProp
  extends LongPropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMaHoldDownRemaining is an ADP.
   */
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  /**
   * Holds the instance suffix passed in, which identifies the single row this property reads.
   */
  public String inst;

  public Property_cmiMrMaHoldDownRemainingProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // Stored as the units text for this property. The MIB's own unit for this value is seconds.
    _units = "Remaining Hold Down Time";
		_isReadonly	= true;
  }

  /**
   * The instance suffix is appended to the column OID with get rather than walk, so one scalar
   * value is fetched instead of a table.
   */
  public Property_cmiMrMaHoldDownRemainingProp _$acceptCArgs(String instance) throws Exception {
    inst = instance;
    // The scalar is fixed to the instance given at this call. Reading another row needs a new
    // call.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.13").inst(inst));
    _label = "cmiMrMaHoldDownRemaining";
    if (_alias == null) {
      _alias = "Remaining Hold Down";
    }
    if (_label == null) {
      _label = "cmiMrMaHoldDownRemainingProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }
  /**
   * Takes no row argument because the shadow object is bound to a single instance.
   */
  protected void m$read() throws Exception {
    value = $so0.scalar().longVal();
  }
}
