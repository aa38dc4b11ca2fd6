/*
 * Formats one timestamp column of a table as text, one row at a time, under the parent named in
 * the class comment. _$acceptCArgs creates two shadow objects on the same column and sets the
 * label and alias. m$read then tests the row's raw integer through one object and formats it
 * through the other. _$acceptCArgs must run before any m$read, because both objects stay null
 * until it does.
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
 * Property_cmiMrMaAdvTimeFirstHeardProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.4.1.1
 * <PRE>
 * RA-MIB::cmiMrMaAdvTimeFirstHeard
 * index: [cmiMrMaIfMacAddress] [cmiMrMaMulticastGroupAddress] 
 * access: read-only 
 * status: current
 * type: TimeStamp
 * </PRE>
 */
public class Property_cmiMrMaAdvTimeFirstHeardProp
  extends StringPropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMaAdvTimeFirstHeard is an ADP.
   */
  private static final boolean isADP = false;

  /**
   * Used only to read the raw integer, so that a zero can be caught before formatting.
   */
  public transient ShadowObject $so0;
  /**
   * Walks the same column as $so0 and supplies the formatted string for nonzero rows.
   */
  public transient ShadowObject $so1;

  public Property_cmiMrMaAdvTimeFirstHeardProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
		_isReadonly	= true;
  }

  public Property_cmiMrMaAdvTimeFirstHeardProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.12"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.12"));
    _label = "cmiMrMaAdvTimeFirstHeard";
    // The fixed display alias applies only when no alias was set earlier, so an alias given before
    // this call is kept.
    if (_alias == null) {
      _alias = "First advertisement received";
    }
    if (_label == null) {
      _label = "cmiMrMaAdvTimeFirstHeardProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }

  protected void m$read(int row) throws Exception {
    int t = $so0.row(row).intVal();
    // Only a raw value of exactly 0 takes this branch. Every other value, including a negative
    // one, goes through timeStampSinceEventInStr on $so1.
    if (t==0) {
      // a zero timestamp is shown as empty
      value = "";
    } else { 
      value = $so1.row(row).timeStampSinceEventInStr();
    }
  }
}
