/*
 * Inline group for the peer monitor's messages category. Its m$construct builds five chart
 * properties, each given a counter name, a display label and the peer index read through
 * parent.owner.sIpAddressIndex, so every property watches the same peer. The update counts and
 * total message counts use the count-unit property class. The last-update elapsed time uses the
 * seconds-unit class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGP4ChartUnitNosprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGP4ChartUnitSecondsprop;

class Dialog_BGP4PeerInfoMonitorObjectsDlg$2 extends GroupDD {
  /**
   * These fields are set only inside m$construct and are null before it runs. Only the first two
   * properties are kept in fields and given labels; the other three are reachable only through the
   * element array.
   */
  public Property_BGP4ChartUnitNosprop BGP4ChartUnitNosprop;
  public Property_BGP4ChartUnitSecondsprop BGP4ChartUnitSecondsprop;
  /**
   * Gives this group access to the peer index through the category's owner.
   */
  private final Dialog_BGP4PeerInfoMonitorObjectsDlg$1 parent;
  
  Dialog_BGP4PeerInfoMonitorObjectsDlg$2(Dialog_BGP4PeerInfoMonitorObjectsDlg$1 parent, ElementDD element) throws Exception {
    super(element);
    this.parent = parent;
  }

  protected void m$construct() throws Exception {
    h$setElements(new ElementDD[] {
      BGP4ChartUnitNosprop = new Property_BGP4ChartUnitNosprop(_thisElement, new ElmtConstrArg().
			    label("BGP4ChartUnitNosprop")
			.chart(0)
      )._$acceptCArgs("bgpPeerInUpdates", "BGP4 Update Rx Count", parent.owner.sIpAddressIndex),
      BGP4ChartUnitSecondsprop = new Property_BGP4ChartUnitSecondsprop(_thisElement, new ElmtConstrArg().
			    label("BGP4ChartUnitSecondsprop")
			.chart(0)
      )._$acceptCArgs("bgpPeerInUpdateElapsedTime", "Last BGP4 Update Rx Elapsed Time", parent.owner.sIpAddressIndex),
      new Property_BGP4ChartUnitNosprop(_thisElement, new ElmtConstrArg().
			    chart(0)
      )._$acceptCArgs("bgpPeerOutUpdates", "BGP4 Update Tx Count", parent.owner.sIpAddressIndex),
      new Property_BGP4ChartUnitNosprop(_thisElement, new ElmtConstrArg().
			    chart(0)
      )._$acceptCArgs("bgpPeerInTotalMessages", "Total Message Rx Count", parent.owner.sIpAddressIndex),
      new Property_BGP4ChartUnitNosprop(_thisElement, new ElmtConstrArg().
			    chart(0)
      )._$acceptCArgs("bgpPeerOutTotalMessages", "Total Message Tx Count", parent.owner.sIpAddressIndex)
    });
  }
}
