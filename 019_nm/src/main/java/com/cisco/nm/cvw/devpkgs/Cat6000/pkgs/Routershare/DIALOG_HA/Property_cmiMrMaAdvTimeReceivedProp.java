/*
 * Turns one column's per-row timestamp into display text, under the parent named in the class
 * comment. _$acceptCArgs must run first: it creates two shadow objects on that column and fills in
 * the label and alias. m$read then checks the raw value of the requested row and either leaves it
 * empty or formats it. The property is read-only, so no write path exists.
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
 * Property_cmiMrMaAdvTimeReceivedProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.4.1.1
 * <PRE>
 * RA-MIB::cmiMrMaAdvTimeReceived
 * index: [cmiMrMaIfMacAddress] [cmiMrMaMulticastGroupAddress] 
 * access: read-only 
 * status: current
 * type: TimeStamp
 * </PRE>
 */
public class Property_cmiMrMaAdvTimeReceivedProp
  extends StringPropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMaAdvTimeReceived is an ADP.
   */
  private static final boolean isADP = false;

  /**
   * Read only for its raw integer, so that a zero can be caught before formatting.
   */
  public transient ShadowObject $so0;
  /**
   * Same column as $so0. It is used only for timeStampSinceEventInStr when the raw value is
   * nonzero.
   */
  public transient ShadowObject $so1;

  public Property_cmiMrMaAdvTimeReceivedProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
		_isReadonly	= true;
  }

  public Property_cmiMrMaAdvTimeReceivedProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.11"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.11"));
    _label = "cmiMrMaAdvTimeReceived";
    // Applied only when no alias is already present, so an alias set before this call takes
    // priority.
    if (_alias == null) {
      _alias = "Max Advertisement received";
    }
    if (_label == null) {
      _label = "cmiMrMaAdvTimeReceivedProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }

  protected void m$read(int row) throws Exception {
    // Example: a row with raw value 0 gives "", and a row with any nonzero value gives the string
    // from timeStampSinceEventInStr.
    int t = $so0.row(row).intVal();
    if (t==0) {
      // a zero timestamp is shown as empty
      value = "";
    } else { 
      value = $so1.row(row).timeStampSinceEventInStr();
    }
  }
}
