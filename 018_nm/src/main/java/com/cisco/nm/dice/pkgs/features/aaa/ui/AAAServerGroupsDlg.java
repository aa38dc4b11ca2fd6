/*
 * Edits an AAA server group in a dialog with a name field, a VRF selector and a table of RADIUS
 * servers with Add, Edit and Delete buttons, plus OK, Cancel and Help. When an existing group is
 * opened, the dialog works on a deep clone and removes the original from the group collection, so
 * OK can store the clone and Cancel puts the original back. Each table row is matched to an
 * AAAServer by a key built from the address, both ports and a private flag. In global mode that
 * lookup goes to the server collection instead of a group. With the commit-later flag set, OK
 * leaves the group collection alone and the caller must call commit to add the group.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServer;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroup;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerGroupCollection;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.dice.pkgs.features.vrf.ui.VRFSelector;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;

import java.util.Enumeration;
import java.util.Hashtable;

public class AAAServerGroupsDlg extends DialogBD
{
    /**
     * Indexes into _srvrBtns; createServerButtons fills each slot by switching on these same
     * values, so they must stay 0 to 2.
     */
    private static final int ADD_BTN = 0;
    private static final int EDIT_BTN = 1;
    private static final int DELETE_BTN = 2;

    /**
     * Sample string handed to setWidth to size the name field; BTN_WIDTH does the same for the
     * server buttons.
     */
    private static final String FLD_WIDTH = "12345678901234567890";
    private static final String BTN_WIDTH = "123456789";

    public TableBD _tab;
    GroupBD _tabGrp;
    ButtonGroupBD _srvrBtnGrp;
    public StdButtonBD[] _srvrBtns;
    public StringFieldBD _sgName;
    public VRFSelector _vrfName;
    StringColumnBD _name;
    StringColumnBD _isPrivate;
    StringColumnBD _timeout;
    StringColumnBD _authPort;
    StringColumnBD _acctPort;

    /**
     * Group collection the dialog reads and writes; the edit constructors remove the original
     * group from it and doCancel adds it back.
     */
    private AAAServerGroupCollection _dm = null;
    /**
     * Server collection holding the global server list, used when no group is being edited and
     * handed to the server dialogs.
     */
    private AAAServerCollection _sdm = null;
    /**
     * Working group: a deep clone in edit mode, created by onAdd or doOK in add mode, and null for
     * the global list; many branches test it for null to choose between group and global
     * behaviour.
     */
    AAAServerGroup _sg = null;
    /**
     * Group passed in for editing, kept so doCancel can restore it after the constructor took it
     * out of _dm.
     */
    AAAServerGroup _origSG = null;

    /**
     * When true, doOK does not add the group to _dm, and commit must be called later to do it.
     */
    private boolean _commitLater = false;

    /**
     * Device's VRF model, looked up once; doOK skips the VRF existence check when it is null.
     */
    VrfModel _vrfModel;

    public AAAServerGroupsDlg(String helpTag, Device beDevice, AAAServerGroupCollection dm, AAAServerCollection sdm)
    {
      LayoutConstraints lc = null;

      _title = "Add AAA Server Group";
      // Size is set once for the SOL client type and once more without a client type.
      setSize(ClientType.SOL, 550, 350);

      setSize(550, 350);

      _sgName = StringFieldBD.create("Server Group Name", "");
      _sgName.setWidth(FLD_WIDTH);
      add(_sgName);
      
      // add the vrf area
      _vrfName = new VRFSelector(beDevice);
      add(_vrfName);

      createServerButtons();
      createServerTable();

      _tabGrp = new GroupBD();
      _tabGrp._layoutMode = Orientation.HORIZONTAL;
      _tabGrp._label = "RADIUS Server(s) in the Server Group";
      _tabGrp.add(_tab);

      // The button column gets zero horizontal weight and an east anchor, placing it at the right
      // of the table.
      _srvrBtnGrp = new ButtonGroupBD(Orientation.VERTICAL)
      {
        public void adjustConstraints()
        {
          _layoutConstraints.setWeightx(0.0);
          _layoutConstraints.setAnchor(AnchorType.EAST);
        }
      };
      _srvrBtnGrp.add(_srvrBtns);
      _tabGrp.add(_srvrBtnGrp);
      add(_tabGrp);

      // OK, Cancel and Help are offered; doOK and doCancel override the first two.
      constructDialogButtons();
      _dm = dm;
      _sdm = sdm;

      // look up the device's vrf model
      _vrfModel = (VrfModel)beDevice.getModel(VrfModel.class);
      setHelpTag(helpTag);
    }

    /**
     * Same as the add constructor, but sets the commit-later flag after every field is built.
     */
    public AAAServerGroupsDlg(String helpTag, Device beDevice, AAAServerGroupCollection dm, AAAServerCollection sdm, boolean commitLater)
    {
        this(helpTag, beDevice, dm, sdm);
        _commitLater = commitLater;
    }

    /**
     * Works on a deep clone of sg and takes the original out of _dm, so doOK can add the clone
     * under the same name without a clash and doCancel can put the original back. Any exception
     * from cloning or removal is swallowed. With a null sg, the dialog shows the global server
     * list instead.
     */
    public AAAServerGroupsDlg(String helpTag, Device beDevice, AAAServerGroupCollection dm, AAAServerCollection sdm, AAAServerGroup sg)
    {
      this(helpTag, beDevice, dm, sdm);
      if (sg != null)
      {
        try
        {
          _origSG = sg;
          _sg = (AAAServerGroup)Cloner.deepClone(sg);
          _dm.removeAAAServerGroup(_origSG);
        }
        catch (Exception ex)
        {
        }
      }

      _title = "Edit AAA Server Group";

      // The name is made read-only after filling, so doOK and onAdd skip the name validation and
      // uniqueness checks.
      populateFields();
      _sgName._options.incl(FieldOption.READONLY);
    }

    public AAAServerGroupsDlg(String helpTag, Device beDevice, AAAServerGroupCollection dm, AAAServerCollection sdm, AAAServerGroup sg, boolean commitLater)
    {
        this(helpTag, beDevice, dm, sdm, sg);

        _commitLater = commitLater;
    }

    /**
     * Fills the form from _sg or, when _sg is null, from the global server list under the fixed
     * name Global Server Group with the VRF disabled. Rows are written from row 0 in the
     * hashtable's enumeration order.
     */
    private void populateFields()
    {
    	if (_sg != null) {
	      _sgName.setVal(_sg.getServerGroupName());
        _vrfName.setVal(_sg.getVRFName());

	      Hashtable ht = _sg.getAAAServers();
	      // A group with no server table leaves the table empty.
	      if (ht == null)
	        return;

	      int i = 0;
	      for (Enumeration e = ht.elements(); e.hasMoreElements();)
	      {
	        addServer(i, (AAAServer)e.nextElement());
	        i++;
	      }
      } else
      {
      	// editing the global config, don't allow vrf
      	_sgName.setVal("Global Server Group");
      	_vrfName.setEnabled(false);
      	// find the servers set up on the list
      	if (_sdm.getAAAServers() == null) return;
      	int idx = 0;
      	// Walks the keys and fetches each value, so each global server gets one row.
      	for (Enumeration e = _sdm.getAAAServers().keys(); e.hasMoreElements();)
        {      
	        addServer(idx, (AAAServer)_sdm.getAAAServers().get(e.nextElement()));
	        idx++;
        }
      }      
    }

    /**
     * Builds the server table and its five columns; the anonymous subclass keeps the Edit and
     * Delete buttons in step with the selection.
     */
    private void createServerTable()
    {
        _tab = new TableBD()
        {
            public void g$onDisplay()
            {
                // On display the first row is selected if none is, yet both buttons start disabled
                // until a selection event arrives.
                if (_tab.getRowCount() > 0 && _tab.getSelectedRowCount() == 0)
                    _tab.setSelectedRow(0);

                _srvrBtns[DELETE_BTN].setEnabled(false);
                _srvrBtns[EDIT_BTN].setEnabled(false);
            }

            public void m$action() throws Exception
            {
            }

            public void g$onSelect()
            {
              try
              {
                // Any exception from the base selection handling is dropped, so the button state
                // below is still updated.
                super.g$onSelect(); 
              } catch (Exception exe)
              {
              }

                // Delete needs more than one row, so the last server cannot be removed with the
                // button, which matches doOK's rule that a group holds at least one server; Edit
                // needs exactly one selected row.
                _srvrBtns[DELETE_BTN].setEnabled(_tab.getRowCount() > 1 &&
                                                 _tab.getSelectedRowCount() >= 1);
                _srvrBtns[EDIT_BTN].setEnabled(_tab.getSelectedRowCount() == 1);

            }
        };

        // onDelete reads the selected row values by position, so this column order fixes them: 0
        // address, 1 authentication port, 2 accounting port, 3 private flag.
        _name = Util.createStringColumn("IP Address", true);
        _authPort = Util.createStringColumn("Authentication Port", false);
        _acctPort = Util.createStringColumn("Accounting Port", false);
        _isPrivate = Util.createStringColumn("Private Server", false);
        _timeout = Util.createStringColumn("Timeout (sec)", false);

        _tab.add(_name);
        _tab.add(_authPort);
        _tab.add(_acctPort);
        _tab.add(_isPrivate);
        _tab.add(_timeout);
    }

    void createServerButtons()
    {
        // The switch on i relies on ADD_BTN, EDIT_BTN and DELETE_BTN covering 0 to 2; any
        // uncovered index would leave a null slot and setWidth would fail on it.
        _srvrBtns = new StdButtonBD[3];

        for (int i = 0; i < 3; i++)
        {
            switch (i)
            {
            case ADD_BTN:
                _srvrBtns[i] = new StdButtonBD(ButtonType.ADD)
                {
                    public void m$action() throws Exception
                    {
                        onAdd();
                    }

                    public void adjustConstraints()
                    {
                        _layoutConstraints.setInsets(2, 4, 2, 4);
                    }
                };
                _srvrBtns[i].setEnabled(true);
                break;
            case EDIT_BTN:
                _srvrBtns[i] = new StdButtonBD(ButtonType.EDIT)
                {
                    public void m$action() throws Exception
                    {
                        onEdit();
                    }

                    public void adjustConstraints()
                    {
                        _layoutConstraints.setInsets(2, 4, 2, 4);
                    }
                };
                _srvrBtns[i].setEnabled(true);
                break;
            case DELETE_BTN:
                _srvrBtns[i] = new StdButtonBD(ButtonType.DELETE)
                {
                    public void m$action() throws Exception
                    {
                        onDelete();
                    }

                    public void adjustConstraints()
                    {
                        _layoutConstraints.setInsets(2, 4, 2, 4);
                    }
                };
                _srvrBtns[i].setEnabled(true);
                break;
            }
            _srvrBtns[i].setWidth(BTN_WIDTH);
        }
    }

    private void constructDialogButtons()
    {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                                    new StdButtonBD(ButtonType.CANCEL),
                                    new StdButtonBD(ButtonType.HELP) };
           
    }

    /**
     * The global list is accepted with no validation; rows deleted in that mode were already
     * removed from _sdm by onDelete.
     */
    public void doOK()
    {
	if("Global Server Group".equals(_sgName.getVal())) {
	    super.doOK();
	    return;
	}	
        try
        {
            AAAServerGroupCollection.validateAAAServerGroup(_sgName.getVal());
            // At least one row is required; this pairs with the Delete button staying disabled
            // while only one row remains.
            if (_tab.getRowCount() <= 0)
            {
                throw new DiceException("An AAA server group must contain at least one AAA server.");
            }
            // The VRF selector is committed before its value is read for the existence check
            // below.
            _vrfName.commit();
            
            // A null or empty VRF name means no VRF and skips the lookup; a named VRF must exist
            // in the device's model.
            if (_vrfModel != null && 
            		_vrfName.getVal() != null && 
            		_vrfName.getVal().length() > 0) {
            	if (_vrfModel.getVRF(_vrfName.getStringVal()) == null)
            		throw new DiceException("VRF instance is not present");
            }
            
            // No working group yet: the name must be unused and a new group is created, added to
            // _dm now unless commit-later is set.
            if (_sg == null)
            {
                // Called for its check; a DiceException from it ends in the error dialog below and
                // the dialog stays open.
                _dm.doesAAAServerGroupExist(_sgName.getVal());
                _sg = new AAAServerGroup(_sgName.getVal());
                if (!_commitLater)
                    _dm.addAAAServerGroup(_sg);
            }
            else if (_sg != null)
            {
                // The uniqueness check runs only when the name could have been typed; an edited
                // group's name is read-only.
                if (!_sgName._options.contains(FieldOption.READONLY))
                {
                    _dm.doesAAAServerGroupExist(_sgName.getVal());
                }
                // The group is added only if no group with the trimmed name is in _dm yet; in edit
                // mode the constructor removed the original, so the clone goes in here.
                if (_dm.getAAAServerGroups() == null || _dm.getAAAServerGroup(_sgName.getVal().trim()) == null)
                {
                    _sg.setServerGroupName(_sgName.getVal().trim());
                    if (!_commitLater)
                        _dm.addAAAServerGroup(_sg);
                }
            }
            // Name and VRF are written onto the group in both branches, after it may already be in
            // _dm.
            _sg.setServerGroupName(_sgName.getVal());
            _sg.setVRFName(_vrfName.getVal());

            super.doOK();
        }
        catch (DiceException de)
        {
            // A failure shows an error and skips super.doOK, leaving the dialog open for
            // correction.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title + " " + "Error", de.getMessage());
        }
    }

    /**
     * Puts back the original group removed by the edit constructor; the clone and its changes are
     * dropped.
     */
    public void doCancel()
    {
        if (_origSG != null)
            _dm.addAAAServerGroup(_origSG);

        super.doCancel();
    }

    /**
     * Rows are cleared before the base refresh, so refreshing starts from an empty table.
     */
    public void refresh()
    {
        clearTableColumns();
        super.refresh();
    }

    private void clearTableColumns()
    {
        _tab.clearRows();
    }

    /**
     * Checks the name, creates or renames the working group, then opens the server dialog for _sg
     * and appends the returned server as a new last row.
     */
    void onAdd() throws Exception
    {
        String sgName = _sgName.getVal().trim();
        try
        {
            // A read-only name belongs to the edited group or the global list, so it is not
            // revalidated.
            if (!_sgName._options.contains(FieldOption.READONLY))
            {
                AAAServerGroupCollection.validateAAAServerGroup(sgName);
            }
            //If a new AAA Server Group, need to check to make sure
            //it's name is unique
            if (_sg == null)
            {
                _dm.doesAAAServerGroupExist(sgName);
            }

        }
        catch (DiceException de)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title + " " + "Error", de.getMessage());

            return;
        }

        // The global list keeps _sg null, so new servers there go through _sdm alone; otherwise a
        // newly typed name renames the working group before its servers are edited.
        if (_sg == null)
        {
        	if(!"Global Server Group".equals(sgName)) {
        		_sg = new AAAServerGroup(sgName);
        	}
        }
        else
        {
            if (!_sgName._options.contains(FieldOption.READONLY))
            {
                _sg.setServerGroupName(sgName);
            }
        }

        AAAServerGrpDlg dlg = new AAAServerGrpDlg(null, _sdm, _sg);
        dlg.open();
        int closeStatus = dlg.getAction();

        // Action 0 is taken as the accepted close; any other value leaves the table unchanged.
        if (closeStatus == 0)
        {
            // Writing at the current row count appends the row.
            addServer(_tab.getRowCount(), dlg._as);

            // A sorted column is re-sorted so the new row lands in order; sort state 1 passes true
            // to sort.
            if (_name._sortState != 0)
                _name.sort(_tab, _name._sortState == 1);

            _tab.refresh();

            // Find the index of newly added server
            int[] idx = _name.getRowIndices(dlg._as.getServerName());
            int rowToSel = getRowInTable(idx, dlg._as, null);
            if (rowToSel != -1)
                _tab.setSelectedRow(rowToSel);
        }
    }

    private int getRowInTable(int[] idx, AAAServer as, String pname)
    {
        // Returns -1 when there are no candidates or nothing to match.
        if (idx == null || idx.length == 0 || (as == null && pname == null))
            return -1;

        // A single candidate is resolved by the address alone.
        if (idx.length == 1)
        {
            return _name.getRowIndex(as.getServerName());
        }

        String name = null;
        //Need to lookup the row that mapped to this AAAServer
        if (pname != null)
        {
            name = pname;
        }
        else
        {
            name = new StringBuffer(as.getServerName()).append((new Integer(as.getAuthPort())).toString()).
                                                              append((new Integer(as.getAcctPort())).toString()).
                                                              append(as.isServerPrivate() ? "Yes" : "No").toString();
        }

        // The first matching row wins; -1 if none matches.
        for (int i = 0; i < idx.length; i++)
        {
            String rname = new StringBuffer(_name.getVal(idx[i])).
                      append(_authPort.getVal(idx[i])).
                      append(_acctPort.getVal(idx[i])).append(_isPrivate.getVal(idx[i])).toString();

            if (rname.equals(name))
                return idx[i];
        }
        return -1;
    }

    /**
     * Edits exactly one selected server; zero or several selected rows raise a UIDException with a
     * title for the user.
     */
    void onEdit() throws Exception
    {
        int selectedRow = -1;
        int c = _tab.getSelectedRowCount();

        if (c == 0)
        {
            throw new UIDException("Select an AAA server and click Edit...").setTitle("Edit AAA Server Error");
        }
        else if (c == 1) /* Just one set of parameters selected */
        {
            selectedRow = _tab.getSelectedRow();
            // The global map key is address plus both ports; for a group the private flag is
            // appended as true or false, e.g. 10.0.0.116451646true, not the Yes or No used in the
            // table.
            StringBuffer name = new StringBuffer(_name.getVal(selectedRow)).append(_authPort.getVal(selectedRow)).append(_acctPort.getVal(selectedRow));
            AAAServer as = null;
            // Global mode is recognised here by the name field, not by _sg being null.
            if ("Global Server Group".equals(_sgName.getVal())) {
              as = (AAAServer)_sdm.getAAAServers().get(name.toString());
            } else if (_sg != null)
            {
               name.append(_isPrivate.getVal(selectedRow).equals("Yes"));
              as = _sg.getAAAServer(name.toString());
            }
            // A row that cannot be mapped back to a server is reported like an empty selection.
            if (as == null)
            {
                throw new UIDException("Select an AAA server and click Edit...").setTitle("Edit AAA Server Error");
            }
            /* No edit if server name is a host name */
            if (as != null && (!IPAddress.isLegalIPAddress(as.getServerName())))
                throw new UIDException("You cannot edit/delete an AAA server with a hostname. Only AAA server names with IP addresses are supported.").setTitle("Edit AAA Server Error");

            openEditDlg(as, selectedRow);
        }
        else /* More than one rows of parameters selected */
        {
			throw new UIDException("You cannot edit multiple AAA servers.").setTitle("Edit AAA Server Error");
        }
    }

    /**
     * Opens the server dialog on the existing server and, on action 0, overwrites the same row
     * with the result, re-sorts if needed and reselects the edited server.
     */
    private void openEditDlg(AAAServer as, int selectedRow)
    {
		AAAServerGrpDlg _editDlg = new AAAServerGrpDlg(as, null, _sdm, _sg);
        _editDlg.open();

        int closeStatus = _editDlg.getAction();

        if (closeStatus == 0)
        {
            addServer(selectedRow, _editDlg._as);

            if (_name._sortState != 0)
                _name.sort(_tab, _name._sortState == 1);

            _tab.refresh();
            // Find the index of the edited server
            int[] idx = _name.getRowIndices(_editDlg._as.getServerName());
            int rowToSel = getRowInTable(idx, _editDlg._as, null);
            if (rowToSel != -1)
                _tab.setSelectedRow(rowToSel);
        }
    }

    /**
     * Deletes each selected server after one confirmation, removing it from the table and from _sg
     * or, when _sg is null, from _sdm, then moves the selection near where it was.
     */
    void onDelete() throws Exception
    {
        int c = _tab.getSelectedRowCount();

        if (c == 0)
        {
            throw new UIDException("Select an AAA Server and click Delete.").setTitle("Delete AAA Server Error");
        }
        else if (c >= 1)
        {
            int[] rows;
            Object[][] selectedRow = _tab.getSelectedRowValues();

            if (confirmServerDelete("Delete AAA Server(s)", selectedRow))
            {
                rows = _tab.getSelectedRows();
                // Save the last row selected by user
                int lastRow = rows[rows.length - 1];
                for (int i = 0; i < selectedRow.length; i++)
                {
                    AAAServer as = null;
                    // Same key scheme as onEdit, built from the row values at positions 0 to 3.
                    StringBuffer name = new StringBuffer((String)selectedRow[i][0]).append((String)selectedRow[i][1]).append((String)selectedRow[i][2]);
                    if (_sg == null) {
                      as = (AAAServer)_sdm.getAAAServers().get(name.toString());
                    } else
                    {
                      name.append(((String)selectedRow[i][3]).equals("Yes"));
                      as = _sg.getAAAServer(name.toString());
                    }


                    /* No delete if server name is a host name */
                    if (as != null && (!IPAddress.isLegalIPAddress(as.getServerName())))
                    {
                        new UIDMessageDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
                                            "Delete AAA Server Error", "You cannot edit/delete an AAA server with a hostname. Only AAA server names with IP addresses are supported.");
                    }
                    else if (as != null)
                    {
                        // Each row is located again by key, because earlier removals shift row
                        // indices.
                        int[] idx = _name.getRowIndices(as.getServerName());
                        int rowToDel = getRowInTable(idx, as, null);
                        if (rowToDel != -1)
                            _tab.removeRow(rowToDel);
                        if (_sg == null)
                            _sdm.removeAAAServer(as);
                        else
                            _sg.removeAAAServer(as);
                    } // if (as != null)
                } //for

                _tab.refresh();

                // Selection moves to the row now at lastRow, or to the last row when lastRow is
                // past the end; e.g. with 3 servers left and lastRow 4, row 2 is selected.
                if (_sg == null && _sdm.getAAAServers().size() > 0)
                {
                    if (_sdm.getAAAServers().size() <= lastRow)
                        _tab.setSelectedRow(_sdm.getAAAServers().size() - 1);
                    else
                        _tab.setSelectedRow(lastRow);
                }
                else if (_sg != null && _sg.getAAAServers().size() > 0)
                {
                    if (_sg.getAAAServers().size() <= lastRow)
                        _tab.setSelectedRow(_sg.getAAAServers().size() - 1);
                    else
                        _tab.setSelectedRow(lastRow);
                }
                else if (_tab.getRowCount() == 0)
                {
                    // With no rows left, both buttons are disabled.
                    _srvrBtns[DELETE_BTN].setEnabled(false);
                    _srvrBtns[EDIT_BTN].setEnabled(false);
                }
            }
        }
    }

    /**
     * Asks the user to confirm deleting the servers listed by their column-0 addresses joined with
     * commas. Returns true only when Yes is clicked, and false without asking when there are no
     * rows.
     */
    private boolean confirmServerDelete(String title, Object[][] rows) throws DiceException
    {
        try
        {
            if (rows == null || rows.length == 0)
            {
                return false;
            }
            StringBuffer buff = new StringBuffer((String)rows[0][0]);
            for (int i = 1; i < rows.length; i++)
            {
                buff.append(", ");
                buff.append((String)rows[i][0]);
            }
            // the exception formats the confirmation text for the dialog below
            throw new DiceException("Are you sure you want to delete {0} ?", buff.toString());
        }
        catch (DiceException de)
        {
            UIDMessageDialog dlg = new UIDMessageDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), title, de.getMessage());

            return dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED;
        }
    }

    /**
     * Writes a server's five fields into a row; onAdd passes the row count to append, openEditDlg
     * passes an existing row to overwrite, and a negative row or null server is ignored.
     */
    public void addServer(int row, AAAServer server)
    {
        if (row < 0)
            return;
        if (server == null)
            return;

        _name.setVal(row, server.getServerName());
        // The private flag is stored as Yes or No, the text that getRowInTable and the Yes checks
        // in onEdit and onDelete compare against.
        _isPrivate.setVal(row, server.isServerPrivate() ? "Yes" : "No");
        _authPort.setVal(row, (new Integer(server.getAuthPort())).toString());
        _acctPort.setVal(row, (new Integer(server.getAcctPort())).toString());
        _timeout.setVal(row, (new Integer(server.getTimeout())).toString());
    }

    /**
     * For commit-later use: adds the working group to _dm when the caller decides; does nothing
     * for the global list or when no group exists.
     */
    public void commit()
    {
    	if (_dm != null && _sg != null) {
          _dm.addAAAServerGroup(_sg);
      	}
    }
}
