/*
 * Table of a server farm's real servers, showing name, minimum and maximum connections, weight and
 * admin status. Two columns are optional. Local SSL appears only when the device's containment
 * model reports CSMS. Oper Status appears only when the table is built as a leaf, which also
 * allows multi-row selection. addRow checks the same two conditions as constructTable, so each row
 * fills every shown column exactly once.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.OperStatus;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Reals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class RealsTable extends TableBD
{


  ServerFarm _sfarm;


  StringColumnBD _rname;
  StringColumnBD _rstate;
  
  ImgTxtColumnBD _operStatus;

  StringColumnBD _rmin;
  StringColumnBD _rmax;
  StringColumnBD _rwgt;
  
  BooleanColumnBD _local;
  
  Containment _contMod;
  boolean _isLeaf = false;

  public RealsTable(ServerFarm sfarm, boolean isLeaf)
  {
    _sfarm = sfarm;
    _isLeaf = isLeaf;
    // The containment model is fetched before constructTable, which asks it whether to add the
    // Local SSL column.
    _contMod = (Containment)Descr.getInstance()._device.getModel(Containment.class);
    if (_isLeaf)
      _selectionMode = SelectionMode.MULTI_INTERVAL;


    constructTable();
  }

  public RealsTable(ServerFarm sfarm)
{
  _sfarm = sfarm;
  _isLeaf = false;
  _contMod = (Containment)Descr.getInstance()._device.getModel(Containment.class);
  constructTable();
}

  void constructTable()
  {
    _rname = new StringColumnBD();
    _rname.setLabel("Real");
    _rname._options.incl(ColumnOption.SORTABLE);
   
    _local = new BooleanColumnBD();
    _local.setLabel("Local SSL");
    _local.setWidth("Local SSL");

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

    _operStatus = new ImgTxtColumnBD();
    _operStatus.setLabel("Oper Status");
    _operStatus._options.incl(ColumnOption.SORTABLE);
    _operStatus._options.incl(ColumnOption.IMAGE_LEADING);

  

    add(_rname);
    if (_contMod.isCSMS()) {
      add(_local);
    }
    add(_rmin);
    add(_rmax);
    add(_rwgt);
    add(_rstate);
    if (_isLeaf) {
      add(_operStatus);
    }
 

  }


  /**
   * Works like the no-argument form but reads the reals from the given farm instead of _sfarm.
   */
  public void populateTable(ServerFarm _modifiedFarm)
  {
    clearRows();
    String rs[] = _modifiedFarm.getRealsName();

    for (int i=0; i<rs.length; i++) {
      Reals real = _modifiedFarm.getReal(rs[i]);
      addRow(real);
    }

    refresh();
  }

  public void populateTable()
  {
    clearRows();  
    String rs[] = _sfarm.getRealsName();

    for (int i=0; i<rs.length; i++) {
      Reals real = _sfarm.getReal(rs[i]);
      addRow(real);
    }

    refresh();
  }

  public void addRow(Reals rs)
  {
    
    if (rs == null)
      return;

    // A non-zero port is shown after the name, so web1 with port 80 reads web1:80, while port 0
    // shows just web1.
    String name = rs.getName();
    int port = rs.getPort();
    if (port != 0)
      name = name + ":" + port;
    _rname.appVal(name);

    if (_contMod.isCSMS()) {
      _local.appVal(rs.isLocal());
    }

    _rmin.appVal("" + rs.getMinConns());
    _rmax.appVal("" + rs.getMaxConns());
    _rwgt.appVal("" + rs.getWeight());
    _rstate.appVal(rs.getStatus().getDescr());

    if (_isLeaf) {
      
      // check for null
      OperStatus ops = rs.getOperStatus();
      
      if (ops != null) {
	Descr desc = Descr.getInstance();
	ImgTxt st;
	
	// Out of service, failed, DFP throttled and probe failed all use the out-of-service icon.
	// Every other status gets the in-service icon. Each icon is labelled with the status
	// description.
	if (ops.equals(OperStatus.OUTOFSERVICE) || 
	    ops.equals(OperStatus.FAILED) ||
	    ops.equals(OperStatus.DFP_THROTTLED) ||
	    ops.equals(OperStatus.PROBE_FAILED))
	  st = new ImgTxt( desc.getResource("images/setup/serverfarm/outofservice.gif"), ops.getDescr());
	else
	  st = new ImgTxt( desc.getResource("images/setup/serverfarm/inservice.gif"), ops.getDescr());
	
	_operStatus.appVal(st);
      } else {
	// A null status still appends an empty cell, so the Oper Status column keeps one value per
	// row.
	_operStatus.appVal(new ImgTxt(""));
      }
    }
    
  }


}
