/*
 * Lists the names of a device's interfaces in a single sortable column and stores the name the
 * user picks in selIntf. The constructor builds the table, fills it through populateInterfaces
 * from the interface model's _intfTbl, and then creates the OK, Cancel and Help buttons. doOK
 * accepts only when a row is selected.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.SortableIntfCol;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.util.Enumeration;

public class InterfaceListDlg extends DialogBD
{
TableBD _intfTab;
StringColumnBD _intfName;
public String selIntf;



/**
 * parent is not used here.
 */
public InterfaceListDlg(String parent, Device dev)
{
  LayoutConstraints lc = null;

  _title = "Select an Interface";
  setHelpTag(HelpTags.INTERFACE_SELECT);
  setSize(230, 300);
  setSize(ClientType.SOL, 230, 325);
    
  _intfTab = new TableBD()
  {
     public void g$onDisplay()
     {           
        // Selects row 0 when any interface was loaded, otherwise disables OK. This reads
        // _buttons[0], so it relies on constructDialogButtons having run; the constructor calls it
        // after building the table.
        if (_intfTab.getRowCount() > 0)
           _intfTab.setSelectedRow(0);
        else
           _buttons[0].setEnabled(false);
     }
  };     

  // SortableIntfCol supplies the sort used at the end of populateInterfaces.
  _intfName = new SortableIntfCol();        
  _intfName.setLabel("List of Interfaces");    
  _intfTab.add(_intfName);
  add(_intfTab);
  
  populateInterfaces(dev);
  constructDialogButtons();
}

private void constructDialogButtons()
  {
  _buttons = new ButtonBD[3];
  ButtonBD button = null;
  button = new StdButtonBD(ButtonType.OK);
  _buttons[0] = button;
  button = new StdButtonBD(ButtonType.CANCEL);
  _buttons[1] = button;
  button = new StdButtonBD(ButtonType.HELP);
  _buttons[2] = button;  
  }


public void populateInterfaces(com.cisco.nm.dice.Device dev)
  {
    InterfaceModel _intfModel = null;
    Interface intf = null;
    Enumeration e;
    int idx = 0;

    _intfModel = (InterfaceModel) dev.getModel(com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel.class);
    // A missing model or interface table returns early and leaves the column empty, and the
    // display hook then disables OK.
    if ((_intfModel == null) || (_intfModel._intfTbl == null))
    {
        return;
    }

    // Each entry's _name goes into the next row from 0 in hashtable enumeration order; the sort
    // that follows reorders them.
    for (e = _intfModel._intfTbl.keys(); e.hasMoreElements(); idx++)
      {
        intf = (Interface)_intfModel._intfTbl.get(e.nextElement());
        _intfName.setVal(idx, intf._name);
      }

    // Sorts and then refreshes, so the table shows the names in sorted order.
    _intfName.sort(_intfTab, true);
    _intfTab.refresh();
  }


public void doOK()
{
  // Without a selection it shows an error and skips super.doOK, leaving selIntf unset.
  if(_intfTab.getSelectedRowCount() == 0)
  {
     UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), 
                       _title + " " + "Error", 
                       "Select an interface.");
    return;
  }
  selIntf = _intfName.getVal(_intfTab.getSelectedRow());
  super.doOK();
}

}
