/*
 * Table of a server farm's reals. constructTable creates five string columns (name, min
 * connections, max connections, weight, admin status) and adds them in that order. populateTable
 * clears the rows, appends one row per real name the farm reports, then calls refresh. addRow
 * appends exactly one value to each of the five columns, which keeps the columns the same length.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.ui;

import com.cisco.nm.dice.pkgs.features.serverfarm.dm.Reals;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class RealsTable extends TableBD
{
  ServerFarm  _sfarm;
  StringColumnBD _rname;
  StringColumnBD _rstate;
  ImgTxtColumnBD _operStatus;
  StringColumnBD _rmin;
  StringColumnBD _rmax;
  StringColumnBD _rwgt;
  boolean     _isLeaf;

  /**
   * Leaf mode switches selection to MULTI_INTERVAL; otherwise the base class's selection mode
   * stays as it is.
   */
  public RealsTable(ServerFarm sfarm, boolean isLeaf)
  {
    _sfarm = sfarm;
    _isLeaf = isLeaf;
    if ( _isLeaf ) {
      _selectionMode = SelectionMode.MULTI_INTERVAL;
    }
    constructTable();
  }

  /**
   * Same as passing false for isLeaf.
   */
  public RealsTable(ServerFarm sfarm )
  {
    _sfarm = sfarm;
    _isLeaf = false;
    constructTable();
  }


  void constructTable()
  {

    _rname = new StringColumnBD();
    _rname.setLabel("Real");
    // Only the real's name and its admin status are made sortable.
    _rname._options.incl(ColumnOption.SORTABLE);

    _rmin = new StringColumnBD();
    _rmin.setLabel("Min. Connections");

    _rmax = new StringColumnBD();
    _rmax.setLabel("Max. Connections");

    _rwgt = new StringColumnBD();
    _rwgt.setLabel("Weight");
    _rwgt.setWidth("Weight");

    _rstate = new StringColumnBD();
    _rstate.setLabel("Admin Status");
    _rstate._options.incl(ColumnOption.SORTABLE);

    add(_rname);
    add(_rmin);
    add(_rmax);
    add(_rwgt);
    add(_rstate);

  }

  /**
   * Fills the table from the given farm rather than _sfarm, for example an edited copy. _sfarm
   * itself is not replaced.
   */
  public void populateTable(ServerFarm _modifiedFarm)
  {
    clearRows();
    String[] rs = _modifiedFarm.getRealsName();
    for(int i=0;i<rs.length;i++) {
      Reals real = _modifiedFarm.getReal(rs[i]);
      addRow(real);
    }
    refresh();
  }

  public void populateTable()
  {
    clearRows();
    String[] rs = _sfarm.getRealsName();
    for(int i=0;i<rs.length;i++) {
      Reals real = _sfarm.getReal(rs[i]);
      addRow(real);
    }
    refresh();
  }

  public void addRow(Reals rs)
  {
    // A name with no matching real yields null here, and it adds no row, leaving the columns
    // aligned.
    if (rs == null) return;
    String name = rs.getName();
    int port = rs.getPort();
    // Port 0 means no port is shown: "web1" with port 80 becomes "web1:80", while port 0 leaves
    // "web1".
    if ( port != 0 ) {
      name = name+":"+port;
    }
    // Each column gets one appended value per row; skipping one would shift every later row in
    // that column.
    _rname.appVal(name);
    _rmin.appVal(""+rs.getMinConns());
    _rmax.appVal(""+rs.getMaxConns());
    _rwgt.appVal(""+rs.getWeight());
    _rstate.appVal(rs.getStatus().getDescr());
  }
}
