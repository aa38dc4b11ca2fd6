/*
 * Builds a five-column table of real servers (name, IP address, location, associated server farms
 * and admin status) and fills it from the two models passed to the constructor. The constructor
 * creates and adds the columns once. populateRealsTable clears the rows, then calls addRow for
 * each server name from the real-server model, then refreshes. For each non-null server, addRow
 * appends one value to each of the five columns, building the farm column by checking entries
 * against the server-farm model.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.Status;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Reals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class RealServerTable extends TableBD {

  RealServerModel _rsModel;

  ServerFarmModel _sfModel;

  StringColumnBD _name;

  StringColumnBD _fname;

  StringColumnBD _loc;

  StringColumnBD _state;

  IPAddressColumnBD _ip;

  String[] _rskeys;

  public RealServerTable(RealServerModel rsModel,
      ServerFarmModel sfModel) {

    _rsModel = rsModel;
    _sfModel = sfModel;
    constructRealsTable();
  }

  /** To construct the RealServer table */
  public void constructRealsTable() {

    _name = new StringColumnBD();
    _name.setLabel("Name");
    _name._options.incl(ColumnOption.SORTABLE);
    _name.setWidth("XXXXXXXXXXXXXXX");

    _ip = new IPAddressColumnBD();
    _ip.setLabel("IP Address");
    _ip.setWidth("255.255.255.255 ");

    _loc = new StringColumnBD();
    _loc.setLabel("Location");
    _loc.setWidth("XXXXXXXXXXXXXXX");

    _fname = new StringColumnBD();
    _fname.setLabel("Associated Server Farms");

    _state = new StringColumnBD();
    _state
        .setLabel("Admin Status");
    _state.setWidth(Status.OOS.getDescr());
    _state._options.incl(ColumnOption.SORTABLE);

    add(_name);
    add(_ip);
    add(_loc);
    add(_fname);
    add(_state);
  }

  /** To populate the RealServer table */
  public void populateRealsTable() {
 
    // Clearing first means repeated calls rebuild the table instead of appending duplicate rows.
    clearRows();
    String[] keys = _rsModel.getRealServerNames();

    for(int row=0;row<keys.length;row++){
      RealServer rs = _rsModel.getRealServer(keys[row]);
      addRow(rs);
    }
    refresh();
  }

  /**
   * To add a row in Real Server Table
   * 
   * @param rs
   *          RealServer
   * 
   */
  public void addRow(RealServer rs) {

    // A null server is skipped before any append, so no column gets a value and all columns stay
    // the same length.
    if (rs == null) {
      return;
    }
  
    _name.appVal(rs.getName());
    _ip.appVal(rs.getIP());
    _loc.appVal(rs.getLocation());

    // Farm names are joined with ", ", and the first flag stops a leading separator; for example,
    // farms A then B give "A, B", and no match leaves the empty string.
    String asstFarms = "";
    boolean first = true;
    // A farm is listed only if it exists in the farm model, contains the port-qualified real, and
    // that real entry is named.
    String[] reals = _rsModel.getAssociatedRealswithPort(rs.getName());

    for (int i = 0; i < reals.length; i++) {
      String[] st = _rsModel.getAssociatedFarms(reals[i]);
      for(int j=0;j<st.length;j++){
        if (_sfModel.isFarmExist(st[j])) {
          ServerFarm sf = _sfModel.getServerFarm(st[j]);
          if (sf.isRealExist(reals[i])) {
            Reals rstemp = sf.getReal(reals[i]);
            if (rstemp.isNamed()) {
              if (first) {
                asstFarms = asstFarms + sf.getName();
                first = false;
              } else {
                asstFarms = asstFarms + ", " + sf.getName();
              }
            }
          }
        }
      }
    }

    _fname.appVal(asstFarms);
    _state.appVal(rs.getStatus().getDescr());
  }
}
