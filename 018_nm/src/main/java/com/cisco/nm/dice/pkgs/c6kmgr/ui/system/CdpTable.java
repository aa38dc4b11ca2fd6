/*
 * Turns the SystemModel's CDP neighbour rows into a TableBD of six string columns. Each call to
 * constructTable creates fresh column objects, stores them in the public static fields and fills
 * them row by row, so the statics refer to the columns of the most recently built table.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

//==============================================================
//    CDP TABLE    =======================================
//==============================================================
public class CdpTable {
  //
  // Table columns
  //
  public static StringColumnBD _portIdColumn;
  /**
   * Static, so every caller shares one set of column references; building another table replaces
   * them.
   */
  public static StringColumnBD _deviceIdColumn;
  public static StringColumnBD _localIfColumn;
  public static StringColumnBD _holdTimeColumn;
  public static StringColumnBD _capabilityColumn;
  public static StringColumnBD _platformColumn;
  
  //
  // constructTable method
  //
  public static TableBD constructTable(SystemModel _systemModel) {
    TableBD table = new TableBD();
    // A null table gives a table with six empty columns rather than an error.
    String[][] temp = _systemModel._cdpTable;

    //
    // Headers
    //
    _deviceIdColumn = new StringColumnBD();
    _deviceIdColumn.setLabel("Device ID");
    _localIfColumn = new StringColumnBD();
    _localIfColumn.setLabel("Local Interface");
    _holdTimeColumn = new StringColumnBD();
    _holdTimeColumn.setLabel("Holdtime");
    _capabilityColumn = new StringColumnBD();
    _capabilityColumn.setLabel("Capability");
    _platformColumn = new StringColumnBD();
    _platformColumn.setLabel("Platform");
    _portIdColumn = new StringColumnBD();
    _portIdColumn.setLabel("Port ID");

    //
    // Cells
    //
    if (null != temp)
      for(int i=0; i<temp.length; i++) {
	// Each row is read by position: 0 device ID, 1 local interface, 2 holdtime, 3 capability, 4
	// platform, 5 port ID, so every row needs at least six entries.
	_deviceIdColumn.appVal(temp[i][0]);
	_localIfColumn.appVal(temp[i][1]);
	_holdTimeColumn.appVal(temp[i][2]);
	_capabilityColumn.appVal(temp[i][3]);
	_platformColumn.appVal(temp[i][4]);
	_portIdColumn.appVal(temp[i][5]);
      }
    // Columns appear in this order, so Port ID is shown last even though its field is declared
    // first.
    table.add(_deviceIdColumn);
    table.add(_localIfColumn);
    table.add(_holdTimeColumn);
    table.add(_capabilityColumn);
    table.add(_platformColumn);
    table.add(_portIdColumn);
    return table;
  }
}
