/*
 * Builds a nine-column virtual-server table and fills it from a VServer model. The constructor
 * creates and adds the columns once. populateVserverTable then clears the rows, looks up each key
 * in the model and passes each server it finds to addRow. addRow appends exactly one display value
 * to every column on every branch, so the columns stay the same length. It also turns raw model
 * values into text, with negative sentinels shown as blanks, "ANY", "Local" or "All".
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

/* VServers column Mappings */
public class VserverTable extends TableBD {

  VserverModel _vsModel;
  StringColumnBD _vsName;
  StringColumnBD _vip;
  StringColumnBD _vlanId;
  StringColumnBD _protocol;
  StringColumnBD _port;
  StringColumnBD _sFarm;
  StringColumnBD _bckSFarm;
  StringColumnBD _adminStatus;
  StringColumnBD _operStatus;

  public VserverTable(VserverModel vsmodel) {
    _vsModel = vsmodel;
    constructVserverTable();
  }

  /**
   * Creates each column with a header label and a sample text for setWidth. Only Name and Admin
   * Status get the SORTABLE option, and Oper Status gets no width sample. The order of the add
   * calls fixes the left-to-right column order.
   */
  public void constructVserverTable() {
    _vsName = new StringColumnBD();
    _vsName.setLabel("Name");
    _vsName.setWidth("XXXXXXXXXXXXXXX");
    _vsName._options.incl(ColumnOption.SORTABLE);
    _vip = new StringColumnBD();
    _vip.setLabel("Virtual IP");
    _vip.setWidth("255.255.255.255");
    _vlanId = new StringColumnBD();
    _vlanId.setLabel("VLAN ID");
    _vlanId.setWidth("VLAN ID");
    _protocol = new StringColumnBD();
    _protocol.setLabel("Protocol");
    _protocol.setWidth("Protocol");
    _port = new StringColumnBD();
    _port.setLabel("Port");
    _port.setWidth("Port ");
    _sFarm = new StringColumnBD();
    _sFarm.setLabel("Server Farm");
    _sFarm.setWidth("Server Farm");
    _bckSFarm = new StringColumnBD();
    _bckSFarm.setLabel("Backup Farm");
    _bckSFarm.setWidth("Backup Farm");
    _adminStatus = new StringColumnBD();
    _adminStatus.setLabel("Admin Status");
    _adminStatus.setWidth("Out of Service ");
    _adminStatus._options.incl(ColumnOption.SORTABLE);
    _operStatus = new StringColumnBD();
    _operStatus.setLabel("Oper Status");
    add(_vsName);
    add(_vip);
    add(_vlanId);
    add(_protocol);
    add(_port);
    add(_sFarm);
    add(_bckSFarm);
    add(_adminStatus);
    add(_operStatus);
  }

  public void populateVserverTable(Vector keys) {

    // Old rows are cleared first so a repopulate does not append to the previous contents. Each
    // key must be a String because of the cast, and keys with no matching server are skipped.
    clearRows();
    for (int row = 0; row < keys.size(); row++) {
      VServer vs = _vsModel.getVserver((String) keys.elementAt(row));
      if (vs != null) addRow(vs, row);
    }
    refresh();

  }

  public void addRow(VServer vs, int rw) {
    if (vs == null) return;

    _vsName.appVal(vs.getName());
    // A VIP flagged as deleted, or a null VIP string, shows as an empty cell.
    if (!vs.getVipDeletedFlag()) {
      String vip = "";
      vip = vs.getVipAsStr();
      if (vip != null) _vip.appVal(vip);
      else
        _vip.appVal("");

    } else {
      _vip.appVal("");
    }
    // Example: VLAN 12 on a non-local server shows "12", and -1 on a local server shows "Local".
    // Any other mix, such as -1 on a non-local server, shows "All".
    int vlanid = vs.getVlanID();
    if (vlanid != -1 && !vs.isLocal())
      _vlanId.appVal("" + vlanid);
    else if (vlanid == -1 && vs.isLocal()) _vlanId.appVal("Local");
    else
      _vlanId.appVal("All");

    // Protocol and port are shown only when the VIP cell read back at index rw is non-blank.
    // Protocol 6 shows "TCP", 17 shows "UDP", -2 shows "ANY" and -1 gives an empty cell. Any other
    // number, such as 47, is shown as its digits.
    if (_vip.getVal(rw) != null && _vip.getVal(rw).trim().length() > 0) {
      int proto = 0;
      proto = vs.getProtocol();
      if (proto != -1) {
        if (proto == 6)
          _protocol.appVal("TCP");
        else if (proto == 17)
          _protocol.appVal("UDP");
        else if (proto == -2) _protocol.appVal("ANY");
        else
          _protocol.appVal("" + proto);
      } else
        _protocol.appVal("");
    } else {
      _protocol.appVal("");
    }
    if (_vip.getVal(rw) != null && _vip.getVal(rw).trim().length() > 0) {
      int port = 0;
      port = vs.getPort();
      // Port -1 leaves the cell empty and -2 shows "ANY". Any other port, such as 80, shows as
      // "80".
      if (port != -1) {
        if (port == -2) _port.appVal("ANY");
        else
          _port.appVal("" + port);
      } else
        _port.appVal("");
    } else {
      _port.appVal("");
    }
    _sFarm.appVal(vs.getServerFarm());
    _bckSFarm.appVal(vs.getBackupServerFarm());
    if (vs.isInService()) _adminStatus.appVal("Inservice");
    else
      _adminStatus.appVal("Out of Service");

    _operStatus.appVal(vs.getOperStatus());

  }

}
