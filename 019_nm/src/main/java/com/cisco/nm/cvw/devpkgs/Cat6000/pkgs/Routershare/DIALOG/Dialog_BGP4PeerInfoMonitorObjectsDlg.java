/*
 * Builds the BGP4 peer monitor dialog for one peer, identified by the index string passed to
 * create or to the constructor. The constructor stores that index in sIpAddressIndex and marks the
 * dialog as a monitor. m$construct then titles the dialog with the device address and the index,
 * and installs two categories whose inline groups read the index back through their owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public
class Dialog_BGP4PeerInfoMonitorObjectsDlg extends DialogDD implements GeneratedIf {
  public static DialogDD create(DeviceContext dc, String ipAddressIndex) throws Exception {
    return Device.getEffDialogDD(
      new Dialog_BGP4PeerInfoMonitorObjectsDlg(dc, ipAddressIndex));
  }

  public static DialogDD create(String ipAddressIndex) throws Exception {
    return Device.getEffDialogDD(
      new Dialog_BGP4PeerInfoMonitorObjectsDlg(null, ipAddressIndex));
  }
  
  public Dialog_BGP4PeerInfoMonitorObjectsDlg(DeviceContext dc, String ipAddressIndex) throws Exception {
    super(dc);
    // A null index is stored as is and appears as the text "null" in the title, because string
    // concatenation converts it.
    sIpAddressIndex = ipAddressIndex;	    
    _isMonitor = true;}
  
  protected DialogDD m$construct() throws Exception {
    
    _descriptor = Descriptor._Object;
    _dialog = this;
    _isMonitor = true;

    _title = dc().ipAddress()+" : Monitor BGP4 Traffic for bgpPeerRemoteAddr(Remote IP Address) = "+sIpAddressIndex;

         
    h$setCategories(new CategoryDD[] {
      new Dialog_BGP4PeerInfoMonitorObjectsDlg$1(this, _dialog, "", "BGP4 Messages",
        "Dev:Con:BGP4:PeerInformation:Monitor:Msgs"),
      new Dialog_BGP4PeerInfoMonitorObjectsDlg$3(this, _dialog, "", "BGP4 FSM Transitions",
        "Dev:Con:BGP4:PeerInformation:FSMTrans")
      });
  
    return this;
  }

  // constants generating attribute values
  private static final boolean isADP = false;

  // hidden initialization members
  public String sIpAddressIndex;
}
