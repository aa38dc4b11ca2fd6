package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedInterfacesVector;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Using this class, we implement a button that brings a dialog/window using
 * which the user is able to edit the settings for the selected port/interface.
 * So on clicking the button we look at what row is selected.
 * We should get an array of selected interfaces. The minimum number of selected
 * interfaces can be one (one interface has been selected) and the maximum
 * number of interfaces can be equal to the number of all the interfaces present
 * in the table. If only one interface has been selected, we bring up the edit
 * dialog so that the user can edit the settings for the selected interface.
 * Otherwise we bring up a new class of Multi Edit dialog so that we can edit
 * the settings for all the selected ports/interfaces.
 *
 */
class PortsIntfsEditBtn extends StdButtonBD
{
  InterfaceModel _im;
  TableBD _tbl;
  DialogBD _editDlg;
  PortsIntfsMultiEditDlg _multiEditDlg;

  PortsIntfsEditBtn(TableBD tbl, InterfaceModel im)
  {
    super(ButtonType.EDIT);
    _tbl = tbl;
    _im = im;
  }

  /**
   * Zero selected rows throws a UIDException titled "Edit Ports/Interfaces Error". One row opens
   * the single edit dialog. Several rows go through the supported-port filter below.
   */
  public void m$action() throws Exception
  {
    // Get the number of selected rows
    int c = _tbl.getSelectedRowCount();

    if (c == 0)
    {
     throw new UIDException("You have not selected a port. Please select a row and click Edit.").setTitle("Edit Ports/Interfaces Error");
    }

    if(c == 1)
    {
      // if only one interface is selected, then call open edit dialog directly
      // so that they can edit the port(s)/interface(s)
      Object[] vals = _tbl.getSelectedRowValue();
      // A name not found among regular interfaces is looked up among the service build ports.
      Interface intf = _im.getIntf((String)vals[0]);
      if (intf == null)
      {
        // not a regular interface, look it up among the service build ports
        intf = _im.getSrvcBldPort((String)vals[0]);
      }
      // check first whether interface is supported or not
      if (!intf.isEditable())
        {
          String infoMsg = "The following port(s)/interface(s) are not supported: " + intf._name ;
          new UIDMessageDialog(UIDMessageDialog.INFORMATION,
                               getEngineIf().getMainFrame(),
                               "Ports Unsupported",
                               infoMsg );
        }
      else
      {
        openEditDlg(intf);
      }
    }
    else
    {
      // get the indexes of the selected rows
      int[] selectedRows = _tbl.getSelectedRows();
      String unsupportedIntfs = new String();

      SortedInterfacesVector selectedIntfs = new SortedInterfacesVector();

      int l = selectedRows.length;
      // create a new vector of selected interfaces except unsupported interfaces
      for (int i = 0; i < l; i++)
      {
        // get the interface details for these row numbers
        Interface intf = _im.getIntf(((SortableIntfCol) _tbl._columngroup._columns[0]).getVal(selectedRows[i]));
        if (intf == null)
        {
          // not a regular interface, look it up among the service build ports
          intf = _im.getSrvcBldPort(((SortableIntfCol) _tbl._columngroup._columns[0]).getVal(selectedRows[i]));
        }
        if (intf.isEditable())
           selectedIntfs.addElement(intf);
           else
          {
            unsupportedIntfs = unsupportedIntfs.concat(intf._name + ",");
          }
      }
      // The notice is informational; the supported interfaces in the selection are still edited
      // afterwards.
      if (unsupportedIntfs.length() > 0)
      {
          String infoMsg = "The following port(s)/interface(s) are not supported: "
                           + unsupportedIntfs.substring(0, unsupportedIntfs.length() - 1);
          new UIDMessageDialog(UIDMessageDialog.INFORMATION,
                               getEngineIf().getMainFrame(),
                               "Ports Unsupported",
                               infoMsg );
      }
      int noOfSupportedIntfs = selectedIntfs.size();
      if (noOfSupportedIntfs == 0) {
        // no need to open dialog box
        return;
      } else if (noOfSupportedIntfs == 1) {
        // only one interface is supported, so don't open multi-edit dialog
        openEditDlg((Interface)selectedIntfs.elementAt(0));
      } else {
        // The array handed to the multi-edit dialog is in SortedInterfacesVector's sort order.
        selectedIntfs.sort();
        Interface[] intfsArray = new Interface[selectedIntfs.size()];
        selectedIntfs.copyInto(intfsArray);
        openMultiEditDlg(intfsArray);
      }
    }
  }

  void openEditDlg(Interface intf)
  {
    _editDlg = new PortsIntfsEditDlg(_im, intf);
    _editDlg.open();
    int closeStatus = _editDlg.getAction();
    if (closeStatus == 1)
    // no need to refresh as nothing has changed
    {
      return;
    }
    // After a refresh the row is selected again by name, because its index may have moved.
    _tbl.refresh();
    _tbl.setSelectedRow((SortableIntfCol) _tbl._columngroup._columns[0], intf._name);
  }

  private void openMultiEditDlg(Interface[] intfs)
  {
    _multiEditDlg = new PortsIntfsMultiEditDlg(_im, intfs);
    _multiEditDlg.open();
    int closeStatus = _multiEditDlg.getAction();
    if (closeStatus == 1)
    // no need to refresh as nothing has changed
    {
      return;
    }

    // get the newly edited interfaces
    intfs = _multiEditDlg._intfs;

    // refresh table
    _tbl.refresh();

    int n = intfs.length;
    int[] rs = new int[n];
    for(int i = 0; i < n; i++)
    {
      // Row indexes are looked up by name in the refreshed table.
      rs[i] = ((SortableIntfCol) _tbl._columngroup._columns[0]).getRowIndex(intfs[i]._name);
    }
    // re-select previously selected interfaces
    _tbl.setSelectedRows(rs);
  }
}
