/*
 * Dual-list picker of real server names. The left list is filled from the real server model. The
 * right list is a DeviceDestSelector that also collects port, local and weight for each row.
 * Moving rows to the right removes them from the source list by value, while clear and appVal put
 * names back and re-sort. getSelectedReals validates the right list and encodes each row as
 * name?port?local?weight, which RealsSelectorDlg later splits.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.DualListSelector;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class RealsSelectorGrp extends DualListSelector
{

  Device _device;

  TableBD _realServerTbl;

  StringColumnBD _rlName;

  protected ButtonBD[] _extraBtns;

  protected String _destTblColName;

  RealServerModel _rsModel;

  Containment _contModel;

  DeviceDestSelector _realDestSel;

  String _srcTitle;

  String _dstTitle;

  String[] _selectedReals;

  boolean _iscsms;
  
  public RealsSelectorGrp(Device device, RealServerModel rsModel, String srcTitle, String dstTitle, ButtonBD[] extraBtns)
  {
    super(srcTitle, dstTitle);
    _device = device;
    _srcTitle = srcTitle;
    _dstTitle = dstTitle;
    _rsModel = rsModel;
    _extraBtns = extraBtns;
    // Whether the device is CSMS must be known before init, which passes it to DeviceDestSelector;
    // if reading the containment model throws, _iscsms keeps its default false.
    try {
      _contModel = (Containment)_device.getModel(Containment.class);
      _contModel.waitForState(ModelState.CONSTRUCTED);
      _iscsms = _contModel.isCSMS();
    } catch (Exception ex) {

    }
    init();

  }

  public void init()
  {
    super.init();
    // Swaps the default destination selector for a DeviceDestSelector, then removes both panes so
    // setConstraints can add them back with a 30/70 width split.
    _realDestSel = new DeviceDestSelector(_srcSelector, _dstTitle, _extraBtns, "Name", _iscsms);
    replace(_destSelector, _realDestSel);
    _destSelector = _realDestSel;
    remove(_srcSelector);
    remove(_destSelector);
    setConstraints();
    refresh();
  }

  public void setConstraints()
  {
    _layoutMode = Orientation.HORIZONTAL;

    add(_srcSelector,
	new LayoutConstraints().
	setGridx(0).
	setGridy(0).
	setGridwidth(1).
	setGridheight(1).
	setWeightx(0.30).
	setWeighty(1).
	setFill(FillType.BOTH).
	setAnchor(AnchorType.NORTHWEST));

    add(_destSelector,
	new LayoutConstraints().
	setGridx(1).
	setGridy(0).
	setGridwidth(1).
	setGridheight(1).
	setWeightx(0.70).
	setWeighty(1).
	setFill(FillType.BOTH).
	setAnchor(AnchorType.NORTHWEST));
  }

  /**
   * Fills the source table: a single Name column that allows several separate ranges of rows to be
   * selected, then one row per real server name from the model.
   */
  public void populate(TableBD table)
  {
    _realServerTbl = table;
    _rlName = new StringColumnBD();
    _rlName.setAlias("Name");
    _rlName.setLabel("Name");
    table.add(_rlName);
    _realServerTbl._selectionMode = SelectionMode.MULTI_INTERVAL;
    populateTableRows();
  }

  public void populateTableRows()
  {

    String[] keys = _rsModel.getRealServerNames();

    for (int row = 0; row < keys.length; row++) {
      addRow(keys[row]);
    }

    _realServerTbl.refresh();
  }

  public void addRow(String rs)
  {
    _rlName.appVal(rs);

  }

  public void removeVal(int row)
  {
    _realServerTbl.removeRow(row);
  }

  /**
   * All names are read before any row is removed, and removal goes by name, so deleting one row
   * cannot shift the indices still to be read.
   */
  public void removeVal(int[] rows)
  {
    String[] vals = new String[rows.length];
    for (int count = 0; count < rows.length; count++)
      vals[count] = _rlName.getVal(rows[count]);

    removeEntry(vals);
    _realDestSel.setSelectedValues(vals);

  }

  /**
   * Only the first row whose Name equals the value is removed.
   */
  private void removeEntry(String val)
  {
    int[] rIndex = _rlName.getRowIndices(val);
    _realServerTbl.removeRow(rIndex[0]);
  }

  private void removeEntry(String[] vals)
  {
    if ((vals == null) || (vals.length == 0))
      return;

    int devLen = vals.length;
    for (int rIdx = 0; rIdx < devLen; rIdx++)
      removeEntry(vals[rIdx]);
  }

  public void appVal(String name)
  {

    _rlName.appVal(name);
    _rlName.sort(_realServerTbl, true);

    _realServerTbl.refresh();
  }

  /**
   * Appends every name in the destination column back to the source column and re-sorts it; the
   * destination list itself is not emptied here.
   */
  public void clear(TableBD table)
  {

    int noOfRows = _destSelector._destCol.length();

    for (int row = 0; row < noOfRows; row++) {

      String name = _destSelector._destCol.getVal(row);
      _rlName.appVal(name);
    }

    _rlName.sort(_realServerTbl, true);

    _realServerTbl.refresh();
  }

  /**
   * Example: on a CSMS device, a row with name web1, port 80, local checked and weight 5 gives
   * web1?80?true?5. An empty port becomes 0, and local is always false when the device is not
   * CSMS.
   */
  public String[] getSelectedReals()
    throws Exception
  {
     
    
    int noOfRows = _destSelector._destCol.length();
    
    _selectedReals = new String[noOfRows];
    
    for (int row = 0; row < noOfRows; row++) { 
      _selectedReals[row] = _destSelector._destCol.getVal(row);
      
      Integer port = _realDestSel._portCol.getVal(row);
	  

      if (port == null) {
	if (_iscsms) {
	  _selectedReals[row] += "?0?" + (_realDestSel._localCol.getVal(row) ? "true" : "false");
	}
	else {
	  _selectedReals[row] += "?0?false";
	}
      } 
      else {
	int temp = port;
	// A port outside 1 to 65535 fails the whole call, and the message names the zero-based row.
	if (temp < 1 || 65535 < temp) {
	  throw new DiceException("Port number in row {0} is not valid.",""+row);
	}
	if (_iscsms) {
	  _selectedReals[row] += "?" + temp + "?" + (_realDestSel._localCol.getVal(row) ? "true" : "false");
	}
	else {
	  _selectedReals[row] += "?" + temp + "?false";
	}
      }
      
      // add the weight value
      Integer wgt = _realDestSel._weightCol.getVal(row);
     
      // A missing weight also fails the whole call, so the caller gets either every row or an
      // exception.
      if (wgt == null) {
	throw new DiceException("You have not entered a valid weight value.");
      } else {
	_selectedReals[row] += "?" + wgt.intValue();
      }
    } 
    return _selectedReals;
    
  }


  public void updateDestTbl(String val) 
    throws DiceException 
  {

    int selCount = _destSelector._outputDestTable.getRowCount();

    // A null name is ignored; any other name is appended to the destination selector and the
    // output table is redrawn.
    if (val == null)
      return;

    _destSelector.appVal(val);

    _destSelector._outputDestTable.refresh();
  }

 
 

}
