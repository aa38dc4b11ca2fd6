package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.util.Vector;

/**
 * This class implements the Table displayed on the 'Ports/Interfaces' panel.
 * It displays 6 columns with information about each one of the ports/ interfaces
 * in the InterfaceModel.
 * <p>
 * The approach used here is as follows: Create individual columns that implement
 * StringColumn and set the attributes for them. Then, in the constructor
 * add each one of them to the table. In refresh, set the values to display.
 * The order in which they are added to the table becomes the order in which they
 * are displayed.
 *
 */
class PortsInterfacesTbl extends TableBD
{
  InterfaceModel _im;

  PortsIntfsEditBtn _editBtn;

  SortableIntfCol _portNameCol;
  StringColumnBD _descrCol;
  StringColumnBD _hwTypeCol;
  StringColumnBD _aStatusCol;
  StringColumnBD _oStatusCol;
  StringColumnBD _portModeCol;

  // Variable to keep track of the last selected interface names
  Vector _selectedIntfNames = new Vector();

  PortsInterfacesTbl(InterfaceModel im)
  {
    _selectionMode = SelectionMode.MULTI_INTERVAL;

    _im = im;

    _editBtn = new PortsIntfsEditBtn(this, _im);

    _portNameCol = new SortableIntfCol();
    _portNameCol.setLabel("Name");
    // The width is measured from a sample string, so the column fits a name of that length.
    _portNameCol.setWidth(" FastEthernet3/20 ");

    _descrCol = createStrCol("Description", null);

    _hwTypeCol = createStrCol("Hardware Type", " 10/100BaseTx ");
    _aStatusCol = createStrCol("Admin Status", "Admin Status");
    _oStatusCol = createStrCol("Oper Status", "Oper Status");
    _portModeCol = createStrCol("Mode", "123456789");

    // Display order follows add order, not creation order, so Hardware Type is created early but
    // shown last. The name column must stay first: PortsIntfsEditBtn reads column 0 as a
    // SortableIntfCol, and the single-row paths read vals[0] as the interface name.
    add(_portNameCol);
    add(_descrCol);
    add(_aStatusCol);
    add(_oStatusCol);
    add(_portModeCol);
    add(_hwTypeCol);
  }

  private StringColumnBD createStrCol(String label, String width)
  {
    StringColumnBD strCol = new StringColumnBD();
    strCol.setLabel(label);
    if (width != null)
    {
      strCol.setWidth(width);
    }
    strCol._options.incl(ColumnOption.SORTABLE);
    return strCol;
  }

  /**
   * Runs the single-row edit path directly, because the Edit button is disabled while no row is
   * selected. With zero or several rows selected, nothing happens here.
   */
  public void m$action() throws Exception
  {
    //call the edit button action code here as the edit button is disabled
    //when no row is selected.
    int c = getSelectedRowCount();
    if(c == 1)
    {
      // if only one interface is selected, then call open edit dialog directly
      // so that they can edit the port(s)/interface(s)
      Object[] vals = getSelectedRowValue();
      Interface intf = _im.getIntf((String)vals[0]);
      // check first whether interface is supported or not
      if (!intf.isEditable())
      {
        new UIDMessageDialog(UIDMessageDialog.INFORMATION,
                             _engine.getMainFrame(),
                             "Ports Unsupported",
                             "The following port(s)/interface(s) are not supported: " + intf._name);
      }
      else
      {
        _editBtn.openEditDlg(intf);
      }
    }
  }

  public void g$onDisplay() throws Exception
  {
    refresh();

    // Restores the selection recorded by g$onSelect. This runs after refresh() so row indexes are
    // looked up in the new data.
    int l = _selectedIntfNames.size();
    if (l == 1)
    {
      String intfName = (String) _selectedIntfNames.elementAt(0);
      setSelectedRow(_portNameCol, intfName);
    }
    else if (l > 1)
    {
      int[] rs = new int[l];
      for(int i = 0; i < l; i++)
      {
        rs[i] = _portNameCol.getRowIndex(_selectedIntfNames.elementAt(i));
      }
      setSelectedRows(rs);
    }
  }

  /**
   * Refresh the data on the table by getting the latest data from the InterfaceModel
   */
  public void refresh()
  {
    // Columns are cleared first because appVal appends; without this, a refresh would add a second
    // set of rows after the old ones.
    clearAllCols();
    updateDataFromIM();
    super.refresh();
  }

  private void clearAllCols()
  {
    _portNameCol.clear();
    _descrCol.clear();
    _hwTypeCol.clear();
    _aStatusCol.clear();
    _oStatusCol.clear();
    _portModeCol.clear();
  }

  /**
   * Rows are built in name order. Every column gets exactly one value per interface, so the
   * columns stay aligned row by row.
   */
  private void updateDataFromIM() 
  {
    Interface[] intfs = _im.getSortedIntfByNameAsArray();
    for (int i = 0; i < intfs.length; i++)
    {
      Interface intf = intfs[i];
      _portNameCol.appVal(intf._name);
      _descrCol.appVal(intf._description);
      _hwTypeCol.appVal(intf._hwType);
      _aStatusCol.appVal(intf.getAdminStatus());
      _oStatusCol.appVal(intf.getStatus());
      PortMode mode = intf.getPortMode();
      if (mode != null)
      {
        _portModeCol.appVal(mode.getLabel());
      }
      else
      {
        // A placeholder keeps the Mode column the same length as the others when there is no port
        // mode.
        _portModeCol.appVal(" ");
      }
    }
  }


  /*
   *  Remember selected interface names, so after refresh (due to user
   *  configuration change) we can select the last selected interfaces again
   */
  public void g$onSelect() throws Exception
  {
    int c = getSelectedRowCount();

    // An empty selection keeps the previous names, so a refresh that drops the selection can still
    // restore it.
    if (c == 0)
    {
      return;
    }

    // Names are stored rather than row indexes, because indexes can shift after a refresh.
    _selectedIntfNames.clear();

    if(c == 1)
    {
      int n = getSelectedRow();
      String intfName = _portNameCol.getVal(n);
      _selectedIntfNames.addElement(intfName);
    }
    else
    {
      int[] n = getSelectedRows();
      for(int i = 0; i < c; i++)
      {
        String intfName = _portNameCol.getVal(n[i]);
        _selectedIntfNames.addElement(intfName);
      }
    }
  }
}
