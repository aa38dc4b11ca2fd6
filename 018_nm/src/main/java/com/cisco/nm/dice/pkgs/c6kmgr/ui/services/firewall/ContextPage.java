/*
 * Builds and keeps current a details page for one firewall context on a service module. The page
 * has a header with setup and device-manager launch buttons, a read-only summary of the context's
 * settings, and a table of the VLANs allocated to the context with per-VLAN error icons and
 * Add/Edit/Delete buttons. The page registers itself as a change listener on both the module and
 * the context. Any change only sets a dirty flag, and the main group repopulates from the context
 * the next time it is displayed. construct() must run before any populate or table method, because
 * it creates the table, columns and fields those methods write to.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards.FirewallContextSetup_Wizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards.FirewallSetup_Wizard;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

public class ContextPage implements BladeChangeListener{

        C6KFWSM               _fwsm;
        Device                _device;
        FwContext             _context;
        ButtonBD              _editBtn = null;
        ButtonBD              _pdmBtn = null;
        ButtonBD              _setupBtn = null;
        StdButtonBD           _edit = null;
        StdButtonBD           _add = null;
        StdButtonBD           _delete = null;
        GroupBD               _mainGroup;
        GroupBD               _modGroup;
        /**
         * Set by bladeChange and cleared after the next display-time repopulation; while false,
         * g$onDisplay skips reloading.
         */
        boolean               _dmDirty = false;

        // service context
        StringFieldBD         _cName = new StringFieldBD();
        /**
         * These initial field objects are replaced by new ones in constructServiceDetails, and
         * only the replacements are placed on the page and filled by populateServiceDetails.
         */
        StringFieldBD         _cURL = new StringFieldBD();
        StringFieldBD         _cDescr = new StringFieldBD();
        StringFieldBD         _admin = new StringFieldBD();
        StringFieldBD         _hName = new StringFieldBD();
        StringFieldBD         _dName = new StringFieldBD();
        StringFieldBD         _noOfFwInt = new StringFieldBD();
        StringFieldBD         _mgmtIP    = new StringFieldBD();
        StringFieldBD         _noOfVlan = new StringFieldBD();
        StringFieldBD         _httpServer = new StringFieldBD();
        StringFieldBD         _fwMode = new StringFieldBD();

        // table component
        TableBD               _table;
        IntegerColumnBD       _vlan;
        StringColumnBD        _vlanName;
        ImgTxtColumnBD        _errorCondition;
        StringColumnBD        _alias;
        /**
         * Legend label for misconfigured VLANs; constructLowerGroup replaces this instance, and
         * the table selection handler and updateError act on the replacement.
         */
        LabelBD               _error = new LabelBD();
        /**
         * VLAN IDs of table rows that currently have an error; updateError shows the legend only
         * while this set is non-empty.
         */
        IntSet                _errSet = new IntSet();

        /**
         * Registers on both the module and the context, so a change to either ends in bladeChange.
         * The owner must remove both registrations when discarding the page, as ContextTreeNodeBD
         * does before building a new page.
         */
        public ContextPage(Device device, C6KFWSM fwsm, FwContext context) {
            _device = device;
            _fwsm = fwsm;
            _context = context;
	    if (Descr.service)
               Log.println("Added Blade Change Listener");
            _fwsm.addChangeListener(this);
            if (Descr.service)
               Log.println("Added Firewall Context Change Listener");
            _context.addChangeListener(this);
        }
        
        public void bladeChange(Blade blade){
           if (Descr.service)
              Log.println("Blade Change detected");
           // Only marks the page stale; the reload waits for the next g$onDisplay, so nothing is
           // reloaded while the page is not displayed.
           _dmDirty = true;
        }
        
        public  ButtonBD constructEditBtn(){
            _editBtn = new StdGroupButtonBD(ButtonType.EDIT){
                    public void m$action(){
                        // The dialog is given a clone of the context, and the fields are reloaded
                        // only when the dialog returns action 0, which is OK.
                        ContextEditDlg dlg = new ContextEditDlg(_fwsm, _context.cloneContext());
                        dlg.open();
                        if (dlg.getAction() == 0) {
                            populateServiceDetails();
                        }
                    }
            };
            return _editBtn;
        }
        
       public  ButtonBD constructSetupBtn(){
            _setupBtn = new ButtonBD(){
                public void m$action(){
                // The wizard is built against the live context; after open returns, details and
                // the main group are refreshed whatever the wizard's outcome.
                FirewallSetup_Wizard fsw = new FirewallContextSetup_Wizard(_device, _fwsm, _context);
                        fsw.construct();
                        fsw.open();
                        populateServiceDetails();                
                        _mainGroup.refresh();
                }
             };
        _setupBtn.setLabel("Setup Wizard");
        return _setupBtn;
    }
        
       public  ButtonBD constructPDMBtn(){
            _pdmBtn = new ButtonBD(){
                    public void m$action(){
                        try {
                                // A DiceException from the launch is reported in an error dialog
                                // instead of being propagated out of the button action.
                                Util.launchDeviceManager(_context, "Launch Pix Device Manager Warning");
                        }
                        catch(DiceException ex) {
                            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Launch Pix Device Manager Error", ex.getMessage());
                            return;
                        }
                    }
                };
                _pdmBtn.setLabel("Launch PDM");
                return _pdmBtn;
        }
        
        void constructUpperButtons() {
            // The setup button in column 0 takes all extra width (weightx 1.0) and anchors
            // northeast, so both buttons end up together at the top right; the device-manager
            // button follows in column 1 with no extra width.
            _mainGroup.add(
                 constructSetupBtn(),
                   new LayoutConstraints().
                     setGridx(0).
                     setGridy(0).
                     setGridheight(1).
                     setGridwidth(1).
                     setWeighty(0.0).
                     setWeightx(1.0).
                     setAnchor(AnchorType.NORTHEAST).
                     setFill(FillType.NONE).
                     setInsets(5,5,0,5));
            _mainGroup.add(
                  constructPDMBtn(),
                  new LayoutConstraints().
                      setGridx(1).
                      setGridy(0).
                      setGridheight(1).
                      setGridwidth(1).
                      setWeighty(0.0).
                      setWeightx(0.0).
                      setAnchor(AnchorType.NORTHEAST).
                      setFill(FillType.NONE).
                      setInsets(5,5,0,5));
         }
        
        /**
         * Lays the page out in three grid rows: buttons in row 0, context details in row 1 and the
         * VLAN table in row 2. Only the table row has weighty 1.0, so it absorbs the extra
         * vertical space. populateServiceDetails is called last because it writes into the fields
         * and table created by the builders above.
         */
        public GroupBD construct() throws Exception{
           _mainGroup = new GroupBD(){
                             public void g$onDisplay(){
                                if (Descr.service)
                                  Log.println("onDisplay called"); 
                                    // Skips the reload when nothing has changed since the last
                                    // one; otherwise it reloads, refreshes, and only then clears
                                    // the flag.
                                    if(!_dmDirty){
                                        return;          
                                    } 
                                    populateServiceDetails();
                                    _mainGroup.refresh();
                                    _dmDirty = false;
                                }
            };
           _mainGroup.setHelpTag("fwsm_context_details");
           constructUpperButtons();
            _mainGroup.add(
                  constructUpperGroup(),
                  new LayoutConstraints().
                      setGridx(0).
                      setGridy(1).
                      setGridwidthRemainder().
                      setGridheight(1).
                      setWeightx(1.0).
                      setWeighty(0.0).
                      setAnchor(AnchorType.NORTH).
                      setFill(FillType.HORIZONTAL));

          _mainGroup.add(
                  constructVlanTable(),
                  new LayoutConstraints().
                      setGridx(0).
                      setGridy(2).
                      setGridwidthRemainder().
                      setGridheight(1).
                      setWeightx(1.0).
                      setWeighty(1.0).
                      setAnchor(AnchorType.NORTHWEST).
                      setFill(FillType.BOTH) );
           populateServiceDetails();
           return _mainGroup;
        }
        
        GroupBD constructLowerGroup(){
            GroupBD legend = new GroupBD() {
	      public void adjustConstraints() {
		// Keep weighty at 0 for the legend row.
		_layoutConstraints.setWeighty(0.0);
	      }
	    };
            GroupBD labelGroup = new GroupBD();
            // Replaces the field's label, so the selection handler and updateError act on the
            // label placed in this legend.
            _error = new LabelBD();
            _error.setImage(Descr.getInstance().getResource("images/warning10.gif"));
            _error.setText("Misconfigured VLAN\n");
            // The width is given as a sample string longer than the default text, while the text
            // itself changes with the selected VLAN's error message.
            _error.setWidth("Misconfigured VLANXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
            legend._layoutMode = Orientation.HORIZONTAL;
            labelGroup.add(_error,
                             new LayoutConstraints().
                                 setGridx(0).
                                 setGridy(0).
                                 setGridwidth(1).
                                 setGridheight(1).
                                 setWeightx(1.0).
                                 setWeighty(0.0).
                                 setAnchor(AnchorType.NORTHWEST).
                                 setFill(FillType.HORIZONTAL));
            legend.add(labelGroup,
                            new LayoutConstraints().
                                 setGridx(0).
                                 setGridy(0).
                                 setGridwidth(1).
                                 setGridheight(1).
                                 setWeightx(1.0).
                                 setWeighty(0.0).
                                 setAnchor(AnchorType.NORTHWEST).
                                 setFill(FillType.HORIZONTAL));
	    
             // The buttons sit in column 1 with no extra width, so the label column takes the
             // remaining space.
             legend.add(constructButtonsGroup(),
                            new LayoutConstraints().
                                 setGridx(1).
                                 setGridy(0).
                                 setGridwidth(1).
                                 setGridheight(1).
                                 setWeightx(0.0).
                                 setWeighty(0.0).
                                 setAnchor(AnchorType.NORTHEAST).
                                 setFill(FillType.NONE));
            return legend;
	}

        //Constructs the Add/Edit/Delete Buttons for context
        ButtonGroupBD constructButtonsGroup() {
            _add = new StdButtonBD(ButtonType.ADD){
                   public void m$action(){allocateVlans();}};
            _add.setLabel("Add...");
            _edit = new StdButtonBD(ButtonType.EDIT){
                    public void m$action(){ 
                            editAllocateVlans();
                    }
            };
             _edit.setLabel("Edit...");
             // Edit and Delete start disabled; the table's g$onSelect enables them once rows are
             // selected, and Edit only for a single row.
             _edit.setEnabled(false);
             _delete = new StdButtonBD(ButtonType.DELETE){
                     public void m$action(){unAllocateVlans();}
            };
             _delete.setLabel("Delete");
             _delete.setEnabled(false);
  
	    ButtonBD btns[] = {_add, _edit, _delete};

	    ButtonGroupBD btnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
	    btnGroup.add(btns);
	    return btnGroup;
	}

        /**
         * Edits the allocation of the selected VLAN. It reads the VLAN ID from the selected row,
         * opens the allocation dialog in edit mode for that ID, and on OK rewrites that same row.
         * Sorting may move the row, so it is reselected by VLAN value: VLAN 30 at row 0 is found
         * again at whatever index it sorts to.
         */
        void editAllocateVlans() {
                Integer v;
                int vlan;
                
                // The row index comes from getSelectedRow, so with several rows selected only that
                // one row would be edited; Edit is disabled for multi-selection for this reason.
                v = _vlan.getVal(_table.getSelectedRow());
                vlan = v.intValue();
                AllocateVlanDlg edit = new AllocateVlanDlg(_fwsm.getServices()._device, _context, vlan, true, true);
                edit.open();
                if (edit.getAction() == 0) {  /* OK was pressed */
                addRow(vlan,  _table.getSelectedRow());
                _vlan.sort(_table, true);
                _table.refresh();
                updateError();
                _table.setSelectedRow(_vlan.getRowIndex(v));
                }
    }
        
        void allocateVlans() {
            // Opens the allocation dialog with VLAN 0 in add mode. On OK the chosen VLAN string is
            // parsed to an int and written as a new row at index getRowCount, one past the last
            // row. After sorting, the row is selected by its VLAN value, and
            // populateServiceDetails then reloads the counts and rebuilds the table from the
            // context.
            AllocateVlanDlg add = new AllocateVlanDlg(_fwsm.getServices()._device, _context, 0, true, false);
            add.open();
            if (add.getAction() == 0) {  /* OK was pressed */
                int curRow = _table.getRowCount();
                addRow(Integer.parseInt(add._vlan.getSelectedVLAN()), curRow);
                _vlan.sort(_table, true);
                _table.refresh();
                _table.setSelectedRow(_vlan.getRowIndex(new Integer(add._vlan.getSelectedVLAN())));
                updateError();
                populateServiceDetails();
            }
        }
        
        void unAllocateVlans() {
            // A selected row of -1 means nothing is selected, so there is nothing to unallocate.
            if (_table.getSelectedRow() == -1)
                return;
            int[] rows = _table.getSelectedRows();
            
            int[] selVlans = new int[_table.getSelectedRowCount()];
            String vlans = new String("");
            // collect the selected VLANs
            for (int i = 0; i < rows.length; ++i) {
                Integer tempVlan =   _vlan.getVal(rows[i]);
                selVlans[i] = tempVlan.intValue();
                if (i != 0)
                   vlans = vlans + ", " + selVlans[i]; 
                else 
                   vlans = "" + selVlans[i];  
            }
            UIDMessageDialog messagebox = new UIDMessageDialog(UIDMessageDialog.QUESTION, null, 
                     "Unallocate VLAN(s)", 
                     "Unallocating VLANs from a Firewall Context will also remove interfaces " 
                            + "for these VLANs from within the context. Are you sure, you want to unallocate VLAN(s) "+ vlans+" ?");
            if (messagebox.getReturnValue() == UIDMessageDialog.NO_CLICKED){
                return;
            }
            // Remembered before removal so the selection can stay near the same place after rows
            // shift.
            int selectedRow = _table.getSelectedRow();
            // Index of the last row left after removal: 6 rows with 2 removed gives 3. It keeps
            // the restored selection in range.
            int maxRow = _table.getRowCount() - rows.length - 1;
            for (int i = 0; i < selVlans.length; ++i) {
                try {
                    _context.unAllocateVlan(selVlans[i]);
                    _errSet.remove(selVlans[i]);
                    // Subtracting i corrects for rows already removed. With selected rows {2, 5},
                    // row 2 is removed first, so the second VLAN now sits at row 4. This holds
                    // only while rows is in ascending order.
                    _table.removeRow(rows[i] - i);
                } catch (DiceException ex) {
                    // On failure the loop stops: VLANs already unallocated stay out of the table,
                    // the later ones are left as they are, and no re-sort or refresh follows.
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,  "Unallocate VLAN Error", ex.getMessage());
                    return;
                } 
            }
            // Re-sorts and refreshes before restoring the selection, so the chosen index refers to
            // the final row order.
            _vlan.sort(_table, true);
            _table.refresh();
            updateError();
            // Select the next row or the last row when multiple rows are removed.
            _table.setSelectedRow( (maxRow < selectedRow ? maxRow : selectedRow));
            // Reloads the details and rebuilds the table from the context, so the counts reflect
            // the removal.
            populateServiceDetails();
        }
        
      GroupBD constructVlanTable() {        
            GroupBD group =  new GroupBD();
            group.setLabel("Allocated VLANs");
            
            //to construct a context table for VLAN allocations 
            _table = new TableBD() {
                    // Keeps the buttons and legend in step with the selection. With nothing
                    // selected, Edit and Delete are disabled and the legend text is reset; with
                    // several rows selected, only Delete is enabled. The legend then shows the
                    // error text of the VLAN at getSelectedRow, or the default text when that VLAN
                    // has no error.
                    public void g$onSelect() {
                        if (_table.getSelectedRow() == -1) {
                            _delete.setEnabled(false);
                            _edit.setEnabled(false);
                            _error.setText("Misconfigured VLAN\n");
                            return;
                        }
                        _delete.setEnabled(true);
                        if (_table.getSelectedRowCount() > 1) {
                            _edit.setEnabled(false);
                        } else {
                            _edit.setEnabled(true);
                        }
                        int vlanID =  _vlan.getVal(getSelectedRow()).intValue();
                        
                        String errStr = getErrString(vlanID);
                        if (errStr.length() != 0)
                            _error.setText(errStr);
                        else
                            _error.setText("Misconfigured VLAN\n");
                        }
            //Double click edits the VLAN allocation
            public void m$action(){
                    // A double-click on a row takes the same path as the Edit button.
                    editAllocateVlans();
            }

            
                    };
            // Multiple, non-contiguous selection lets several VLANs be deleted at once; editing
            // needs exactly one.
            _table._selectionMode = SelectionMode.MULTI_INTERVAL;
            
            //The column for holding icon
            _errorCondition = new ImgTxtColumnBD();
            // Untitled icon column; addRow fills it with a warning image and tooltip only for
            // VLANs that have an error.
            _errorCondition.setLabel("");
            _errorCondition.setWidth("12345");
            _table.add(_errorCondition);
            
            // The column for showing VLAN ID
            _vlan = new IntegerColumnBD();
            _vlan.setLabel("VLAN ID");
            _vlan.setWidth("VLAN ID ");
            // Only the VLAN ID column is sortable, and every reload, add, edit and delete re-sorts
            // the table on it.
            _vlan._options.incl(ColumnOption.SORTABLE);
            _table.add(_vlan);
            
            //The column for VLAN Name 
            _vlanName = new StringColumnBD();
            _vlanName.setLabel("VLAN Name");
            _vlanName.setWidth("VLAN Name VLAN Name VLAN Name");
            _table.add(_vlanName);

            //The column for Vlan alias
            _alias = new StringColumnBD();
            _alias.setLabel("Alias");
            _table.add(_alias);
            
            group.add(_table);
            // The legend and the Add/Edit/Delete buttons sit under the table in the same labelled
            // group.
            group.add(constructLowerGroup());
            return group;
       }
            
           GroupBD constructUpperGroup(){
               _modGroup = constructServiceDetails();
               return _modGroup;
            } 
        
           void populateServiceDetails() {
               // If the context is only partly populated, a full load is forced before anything is
               // read from it.
               if (!_context.isFullyPopulated())
                   _context.forcePopulation();
                _cName.setVal(_context.getName());
                _cURL.setVal(_context.getConfigUrl());
                _cDescr.setVal(_context.getDescr());
                if (_context.isAdmin()) {
                    _admin.setVal("Yes");
                } else {
                    _admin.setVal("No");
                }
                _hName.setVal(_context.getHostName());
                _dName.setVal(_context.getDomainName());
                
                // no of FW int in the context
                FwInterface[] fwInt = _context.getFwInterfaces();
                
                // A null interface array is shown as a count of 0, and a null VLAN array below is
                // treated the same way.
                if (fwInt == null) {
                    _noOfFwInt.setVal("0");
                } else {
                    _noOfFwInt.setVal(String.valueOf(fwInt.length));
                }
                
                //HTTP server enabled or not?
                if (_context.getHTTPServerStatus()){
                    _httpServer.setVal("Enabled");
                } else {
                    _httpServer.setVal("Disabled");
                }
        
                 //mgmt IP address
                if(_context.isMgmtIPAddressAllowed()) {    
                    // Written only when allowed, matching constructServiceDetails, which adds this
                    // field to the page only in that same case.
                    _mgmtIP.setVal(_context.getMgmtIPAsStr());
                } 

                 //FW Mode
                _fwMode.setVal(_context.getModeAsStr());
                
                // VLAN allocated in the context
                int[] fwVlan = _context.getAllAssignedVlans();
                
                if (fwVlan == null) {
                  _noOfVlan.setVal("0");
                } else {
                   _noOfVlan.setVal(String.valueOf(fwVlan.length));
                }
                
                // Rebuilds the VLAN table rows from the context, then sorts them by VLAN ID.
                readData();
                _vlan.sort(_table, true);
            }
        
        void readData() {
	     if (Descr.service)
                Log.println("In readData");
	    // Clears all rows and starts a fresh error set, so errors of VLANs no longer allocated do
	    // not keep the legend visible. Rows are then written in the order the context returns
	    // them.
	    _table.clearRows();
	    _errSet = new IntSet();
	    int[] allocVlan = _context.getAllAssignedVlans();
            if (allocVlan != null) {
                for (int i = 0; i < allocVlan.length; ++i) {
                    addRow(allocVlan[i], i);
                }
            }
	    updateError();
	}
        
        void updateError() {
            // The legend is shown only while at least one row has an error.
            if( _errSet.size() == 0) {
                _error.setVisible(false);
            } else {
                _error.setVisible(true);
            }
        }
        
       /**
        * Writes every cell of one row for the given VLAN at the given index and keeps _errSet in
        * step. A VLAN with an error gets the warning icon and its message as tooltip, and is added
        * to the set; otherwise the icon and tooltip are cleared and the VLAN is removed. Callers
        * must call updateError afterwards for the legend to follow.
        */
       void addRow(int vlan, int row) {
            
            _vlan.setVal(row, new Integer(vlan));
            
            // The name comes from the module's VLAN model; a VLAN the model does not know gets an
            // empty name.
            if (_fwsm.getVModel().getVlan(vlan) != null) {
                _vlanName.setVal(row, _fwsm.getVModel().getVlan(vlan)._name);
            } else {
                _vlanName.setVal(row,"");
            }
            
            String toolTip = getErrString(vlan);
            if(toolTip.length() != 0) {
                ImgTxt img = new ImgTxt(Descr.getInstance().getResource("images/warning10.gif"));
                _errorCondition.setVal(row, img);
                _errorCondition.setToolTip(row, toolTip);
                _errSet.add(vlan);
            }else {
                _errorCondition.setVal(row, null);
                _errorCondition.setToolTip(row, "");
                _errSet.remove(vlan);
            }
            
            // The alias is whatever the context maps to this VLAN.
            _alias.setVal(row, _context.getAliasFromVlan(vlan));
    }
        
        
        /** gets the Error string by sub system*/
        String getErrString(int vlan){
            // Runs three checks in order: whether the VLAN exists on the supervisor, whether it is
            // assigned to this module, and whether the context has a firewall interface for it.
            // Each failing check overwrites the text with a message naming all failures so far; a
            // VLAN that exists and has an interface but is not assigned gives only the module
            // message. An empty string means no error, which callers test by length.
            String toolTip = "";
            boolean error1 = false,  error2 = false,  error3 = false;
            
            if(!_fwsm.getVModel().isVlanExists(vlan)) {
                error1 = true;
                toolTip =  "The VLAN does not exist on the supervisor.";
            }
            FwInterface fwInt = _context.getFwInterface(vlan);
            if (!_fwsm.isVlanAssigned(vlan)) {
                error2 = true;
                if(error1)
                    toolTip = "The VLAN does not exist on the supervisor and is not assigned to this module.";
                else
                    toolTip =  "The VLAN is not assigned to this module.";
            }
            if (fwInt == null) {
                error3 = true;
                if (error1 && error2) {
                        toolTip =  "The VLAN does not exist on the supervisor, is not assigned to this module,"+
                        " and does not have a firewall interface.";
                }else if(error1){
                    toolTip =  "The VLAN does not exist on the supervisor and does not have a firewall interface.";
                }else if (error2){
                    toolTip =  "The VLAN is not assigned to this module and does not have a firewall interface.";
                }else{
                    toolTip =  "The VLAN does not have a firewall interface.";
                }
            }
            return toolTip;
    }
        
    /**
     * Builds the read-only details box as two column groups in horizontal layout mode. The first
     * group holds name, config URL, admin and description; the second holds the remaining settings
     * and the Edit button.
     */
    GroupBD constructServiceDetails(){
        // bounding box for service details
        GroupBD mainGroup = new GroupBD();
        mainGroup.setLabel("Context Details");
        mainGroup._layoutMode = Orientation.HORIZONTAL;
        
        // right group
        GroupBD rightGroup = new GroupBD();
        
        _cName = new StringFieldBD();
        _cName.setAlias("Context Name:");
        _cName._options.incl(FieldOption.READONLY);
        rightGroup.add(_cName);
        
        _cURL = new StringFieldBD();
        _cURL.setAlias("Config URL:");
        _cURL._options.incl(FieldOption.READONLY);
        rightGroup.add(_cURL);
        
        _admin = new StringFieldBD();
        _admin.setAlias("Admin:");
        _admin._options.incl(FieldOption.READONLY);
        rightGroup.add(_admin);
        
        _cDescr = new StringFieldBD();
        _cDescr.setAlias("Description:");
        _cDescr._options.incl(FieldOption.READONLY);
        rightGroup.add(_cDescr);
        
        // left group
        
        GroupBD leftGroup = new GroupBD();
        
        
        _hName = new StringFieldBD();
        _hName.setAlias("Host Name:");
        _hName._options.incl(FieldOption.READONLY);
        leftGroup.add(_hName);
        
        _dName = new StringFieldBD();
        _dName.setAlias("Domain Name:");
        _dName._options.incl(FieldOption.READONLY);
        leftGroup.add(_dName);
        
        _noOfFwInt = new StringFieldBD();
        _noOfFwInt.setAlias("Number of Firewall Interfaces:");
        _noOfFwInt._options.incl(FieldOption.READONLY);
        leftGroup.add(_noOfFwInt);
        
        // The management IP field exists only when the context allows it, so otherwise the second
        // group has one field fewer.
        if(_context.isMgmtIPAddressAllowed()) {
           _mgmtIP = new StringFieldBD();
           _mgmtIP.setAlias("Management IP Address:");
           _mgmtIP._options.incl(FieldOption.READONLY);
           leftGroup.add(_mgmtIP);
        }
        
        _noOfVlan = new StringFieldBD();
        _noOfVlan.setAlias("Number of Allocated VLANs:");
        _noOfVlan._options.incl(FieldOption.READONLY);
        leftGroup.add(_noOfVlan);
        
        
        _httpServer = new StringFieldBD();
        _httpServer.setAlias("HTTP Server:");
        _httpServer._options.incl(FieldOption.READONLY);
        leftGroup.add(_httpServer);
	    
       _fwMode = new StringFieldBD();
        _fwMode.setAlias("Firewall Mode:");
        _fwMode._options.incl(FieldOption.READONLY);
        leftGroup.add(_fwMode);
	    
        // The Edit button is placed at grid row 8 with weighty 1.0, so it takes the group's extra
        // height below the fields.
        leftGroup.add (constructEditBtn(),
                            new LayoutConstraints().
                                 setGridx(1).
                                 setGridy(8).
                                 setGridheight(1).
                                 setGridwidthRemainder().
                                 setWeighty(1.0).
                                 setWeightx(1.0).
                                 setAnchor(AnchorType.NORTHEAST).
                                 setFill(FillType.NONE).
                                 setInsets(2,2,2,2));
        
        mainGroup.add(rightGroup);
        mainGroup.add(leftGroup);
        return mainGroup;
    }
}
