/*
 * Shows the HTTP access rules of a firewall module or context as a sortable table, with Add, Edit
 * and Delete buttons that open a rule dialog or delete rules from the model. construct builds the
 * table and buttons and must run before populate, because populate, readData and addRow write into
 * the columns it creates. The constructor registers for blade changes, and bladeChange only sets a
 * dirty flag. The table's onDisplay hook then reloads every row from the model. Button enabling
 * follows the table selection and whether the module has any interfaces.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwHttpAcl;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

public class FwHttpTable implements BladeChangeListener
{
  /**
   * Module or context whose rules are shown; for a context it is replaced on reload by a fresh
   * lookup of the same name.
   */
  C6KFWSM _fwsm;
  /**
   * Set by bladeChange and cleared only after onDisplay has reloaded the rows.
   */
  boolean _dmDirty=false;

  StdButtonBD _add=null;

  StdButtonBD _edit=null;

  StdButtonBD _delete=null;

  TableBD _table;  

  StringColumnBD _intName;

  StringColumnBD _vlan;

  StringColumnBD _ipAdd;

  StringColumnBD _ipMask;

  public FwHttpTable(C6KFWSM fwsm)
  {
    _fwsm=fwsm;
    // A context's listener goes on its parent module, so changes reported by the parent mark this
    // table dirty.
    if(_fwsm instanceof FwContext)
    {
      FwContext con = (FwContext)_fwsm;
      if (Descr.service) Log.println("Adding blade change Listener");
      con.getFWSM().addChangeListener(this);
    }
    else
    {
      if (Descr.service) Log.println("Adding blade change Listener");
      _fwsm.addChangeListener(this);
    }
  }
  /**
   * Only marks the table stale; the reload waits until the table is next displayed.
   */
  public void bladeChange(Blade blade)
  {
    if(Descr.service) Log.println("blade change detected");
    _dmDirty=true;
  }

  /**
   * A context that is not fully populated is forced to load before its rules are read.
   */
  public void populate()
  {
    if(_fwsm instanceof FwContext)
    {
      FwContext fwCon = (FwContext)_fwsm;
      if (!fwCon.isFullyPopulated())
        fwCon.forcePopulation();
    }
    readData();
    _intName.sort(_table,true);
  }

  public GroupBD construct()
  {
    GroupBD group = new GroupBD();
    group.setHelpTag("fwsm_hacl_view");
    group.setLabel("HTTP Rules");
    _table = new TableBD()
        {
          public void g$onSelect()
          {
            if(Descr.service)Log.println("onSelect called for the table");
            // No selection disables Edit and Delete; one row enables both; several rows enable
            // only Delete, since edit works on one row.
            if(_table.getSelectedRow()==-1)
            {
              _delete.setEnabled(false);
              _edit.setEnabled(false);
            }
            else
            { _delete.setEnabled(true);
              if(_table.getSelectedRowCount()>1)
                _edit.setEnabled(false);
              else
                _edit.setEnabled(true);
            }
          }
          // The table's own action runs the same edit path as the Edit button.
          public void m$action()
          {
            editHttpAcl();
          }

          public void g$onDisplay()
          {
            if(Descr.service)Log.println("onDisplay called");
            if(_dmDirty)
            {
              if(_fwsm instanceof FwContext)
              {
                FwContext con = (FwContext)_fwsm;
                // Looks the context up again by name on its parent, so rows are read from the
                // object the parent now holds.
                _fwsm = con.getFWSM().getFwContext(con.getName());
              }

              // Rows are cleared first because readData writes by index from 0 and would otherwise
              // leave old rows beyond the new count.
              this.clearRows();
              readData();
              _dmDirty=false;
              _intName.sort(this,true);
              this.refresh();
              // Add stays enabled only while the module has at least one interface.
              FwInterface[] fwIntArr = _fwsm.getFwInterfaces();
              if(fwIntArr.length==0)
                _add.setEnabled(false);
              else
                _add.setEnabled(true);

            }
          }

        };
    _table._selectionMode   =  SelectionMode.MULTI_INTERVAL;

    _intName = new StringColumnBD();
    _intName.setLabel("Interface Name");
    _intName._options.incl(ColumnOption.SORTABLE);
    _table.add(_intName);

    _vlan = new StringColumnBD();
    _vlan.setLabel("VLAN ID");
    _table.add(_vlan);

    _ipAdd = new StringColumnBD();
    _ipAdd.setLabel("Allowed IP Address");
    _table.add(_ipAdd);

    _ipMask = new StringColumnBD();
    _ipMask.setLabel("Allowed Network Mask");
    _table.add(_ipMask);

    group.add(_table);
    group.add(constructButtonGroup());
    return group;
  }

  ButtonGroupBD constructButtonGroup()
  {
    _add = new StdButtonBD(ButtonType.ADD)
           {public void m$action() {addHttpAcl();}};
           _add.setLabel("Add");
    // Same interface check as onDisplay, applied when the buttons are built.
    FwInterface[] fwIntArr = _fwsm.getFwInterfaces();
    if(fwIntArr.length==0)
      _add.setEnabled(false);

    _edit = new StdButtonBD(ButtonType.EDIT)
            {public void m$action() {editHttpAcl();}};
            _edit.setLabel("Edit");
            _edit.setEnabled(false);

            _delete = new StdButtonBD(ButtonType.DELETE)
                      {public void m$action() {deleteHttpAcl();}};
                      _delete.setLabel("Delete");
                      _delete.setEnabled(false);
           
    ButtonBD[] buttons = { _add, _edit, _delete };
    ButtonGroupBD buttonGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
          
    buttonGroup.add(buttons);
    return buttonGroup;
  }

  void readData()
  {
    if(Descr.service)Log.println("In readData");
    // A null array is treated as no rules; row i takes rule i, so model order holds until the
    // sort.
    FwHttpAcl[] fwHttp = _fwsm.getHttpAcls();
    if (fwHttp != null)
    {
      for (int i = 0; i < fwHttp.length; i++)
      {addRow(fwHttp[i], i);}
    }
  }

  /**
   * A row equal to the row count appends, and an existing index overwrites, which is how edit
   * replaces the selected row; the VLAN cell comes from the interface named by the rule.
   */
  void addRow(FwHttpAcl fwHttp, int row)
  {
    _intName.setVal(row, fwHttp.getIntName());
    FwInterface fwInt = _fwsm.getFwInterface(fwHttp.getIntName()) ;
    _vlan.setVal(row, String.valueOf(fwInt.getVlanId()));
    _ipAdd.setVal(row, fwHttp.getAllowedIPAddr());
    _ipMask.setVal(row, fwHttp.getAllowedIPMask());
  }

  void addHttpAcl()
  {
    FwHttpAclDlg add = new FwHttpAclDlg(_fwsm,null,false);
    add.open();
    // Only action code 0 updates the table; any other code leaves it untouched.
    if(add.getAction()==0)
    {
      // The new row goes after the last one, e.g. with 3 rows it is written at index 3.
      int curRow=_table.getRowCount();
      addRow(add._newfwHttpAcl,curRow);
      _intName.sort(_table,true);
      _table.refresh();
      // Rows are reordered by the sort, so the new rule is reselected by its displayed values.
      _table.setSelectedRow(getRowIndex(add._newfwHttpAcl));
    }
  }

  void editHttpAcl()
  {
    if(_table.getSelectedRow()==-1)
      return;
    int selRow=_table.getSelectedRow();
    FwHttpAcl acl=null;
    // The rule passed to the dialog is rebuilt from the displayed cells, not fetched from the
    // model.
    String intName = _intName.getVal(selRow);
    String ipAddr = _ipAdd.getVal(selRow);
    String ipMask = _ipMask.getVal(selRow);

    try
    {
      acl = new FwHttpAcl( intName, ipAddr, ipMask);
    }
    catch (DiceException ex)
    {
      // A rule that cannot be built from the cells is reported, and the dialog is not opened.
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"Edit HTTP Rules",ex.getMessage());
      return;
    }

    FwHttpAclDlg edit = new FwHttpAclDlg(_fwsm,acl,true);
    edit.open();
    if(edit.getAction()==0)
    {
      addRow(edit._newfwHttpAcl,_table.getSelectedRow());
      _intName.sort(_table,true);
      _table.refresh();
      _table.setSelectedRow(getRowIndex(edit._newfwHttpAcl));
    }
  }

  /**
   * The row showing the given rule, found by all its displayed values, or -1.
   */
  int getRowIndex(FwHttpAcl acl)
  {
    for (int r = 0; r < _table.getRowCount(); r++)
    {
      // All three text columns must match; the VLAN column is not compared.
      if (acl.getIntName().equals(_intName.getVal(r))
          && acl.getAllowedIPAddr().equals(_ipAdd.getVal(r))
          && acl.getAllowedIPMask().equals(_ipMask.getVal(r)))
        return r;
    }
    return -1;
  }

  void deleteHttpAcl()
  {
    if(_table.getSelectedRow()==-1)
      return;

    try
    {
      int[] rows = _table.getSelectedRows();
      FwHttpAcl[] haclArr = new FwHttpAcl[_table.getSelectedRowCount()];

      for(int i=0;i<rows.length;i++ )
      {
        String intName = _intName.getVal(rows[i]);
        String ipAddr = _ipAdd.getVal(rows[i]);
        String ipMask = _ipMask.getVal(rows[i]);
        haclArr[i]=new FwHttpAcl(intName,ipAddr,ipMask);
      }

      int selectedRow= _table.getSelectedRow();
      // Last valid index after the removal, e.g. 5 rows with 2 selected gives 2.
      int maxRow = _table.getRowCount()- rows.length - 1;

      UIDMessageDialog messagebox=
          new UIDMessageDialog(UIDMessageDialog.QUESTION,null, "Delete selected HTTP Rule(s)","Delete selected HTTP Rule(s) ?");
      // Return value 1 ends here, before anything is deleted.
      if(messagebox.getReturnValue()==1)
        return;

      for(int i=0;i<haclArr.length;i++ )
      {
        // A DiceException from validation or deletion stops the loop, and rules deleted in earlier
        // passes stay removed from both model and table.
        _fwsm.validatedeleteHttpAcl(haclArr[i]);
        _fwsm.deleteHttpAcl(haclArr[i]);
        // each earlier removal shifts the remaining selected rows up by one
        _table.removeRow(rows[i]-i);
      }

      _intName.sort(_table, true);
      _table.refresh();
      // Keeps the first selected index if it still exists, otherwise the last row, e.g. index 4
      // with maxRow 2 selects row 2.
      _table.setSelectedRow(maxRow >= selectedRow ? selectedRow:maxRow);
    }
    catch(DiceException ex)
    {
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,
                                       "Delete HTTP Rules",ex.getMessage());
    }
  }
}
