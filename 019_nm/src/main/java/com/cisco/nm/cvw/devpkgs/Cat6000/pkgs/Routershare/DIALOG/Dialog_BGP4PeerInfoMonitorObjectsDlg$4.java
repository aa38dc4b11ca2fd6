/*
 * Inline group for the peer monitor's FSM transitions category. Its m$construct builds two chart
 * properties for the peer chosen by parent.owner.sIpAddressIndex. The count of transitions into
 * the established state uses the count-unit class, and the established time uses the seconds-unit
 * class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGP4ChartUnitNosprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGP4ChartUnitSecondsprop;

class Dialog_BGP4PeerInfoMonitorObjectsDlg$4 extends GroupDD {
  /**
   * Both fields are filled only when m$construct runs and are null before then. They give direct
   * access to the same two properties that the element array also holds.
   */
  public Property_BGP4ChartUnitNosprop BGP4ChartUnitNosprop;
  public Property_BGP4ChartUnitSecondsprop BGP4ChartUnitSecondsprop;
  private final Dialog_BGP4PeerInfoMonitorObjectsDlg$3 parent;
  
  Dialog_BGP4PeerInfoMonitorObjectsDlg$4(Dialog_BGP4PeerInfoMonitorObjectsDlg$3 parent, ElementDD element) throws Exception {
    super(element);
    this.parent = parent;
  }

  protected void m$construct() throws Exception {
    h$setElements(new ElementDD[] {
      BGP4ChartUnitNosprop = new Property_BGP4ChartUnitNosprop(_thisElement, new ElmtConstrArg().
			    label("BGP4ChartUnitNosprop")
			.chart(0)
      )._$acceptCArgs("bgpPeerFsmEstablishedTransitions", "FSM Established Transitions", parent.owner.sIpAddressIndex),
      BGP4ChartUnitSecondsprop = new Property_BGP4ChartUnitSecondsprop(_thisElement, new ElmtConstrArg().
			    label("BGP4ChartUnitSecondsprop")
			.chart(0)
      )._$acceptCArgs("bgpPeerFsmEstablishedTime", "FSM Established Time", parent.owner.sIpAddressIndex)
    });
  }
}
